/*
 * Checks how the liveness screen hands a session's outcome on. A matched face finishes the
 * activity with a successful result after one recorded server call. A deactivated account reaches
 * its own screen. When the real ZoomVerificationActivity runs and returns at once, the flow shows
 * the critical error screen without calling the server.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.liveness

import android.app.Activity
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthFlow
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthenticationActivity
import com.jalvolia.zoom.sdk.ZoomVerificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Behind the licence check: the session's result is handed back as ZoomVerificationActivity returns it. */
@RunWith(RobolectricTestRunner::class)
class SelfieAuthLivenessFragmentTest {
    private val server = HostRun.server()

    @After
    fun stop() = server.stop()

    /**
     * Starting with the camera granted leaves the flow on the liveness screen, which starts
     * ZoomVerificationActivity for a result.
     */
    private fun liveness(userId: String) = SelfieAuthFlow(server, userId).apply { start(granted = true) }

    @Test
    fun matchedFaceReturnsSuccessfulResult() {
        val flow = liveness("user-1")
        flow.succeedSession()
        // The activity finishes only after the server round trip, so the test polls for it.
        flow.await { flow.activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(flow.activity).resultCode)
        assertTrue(SelfieAuthenticationActivity.getResult(shadowOf(flow.activity).resultIntent)!!.isSuccessful)
        // single() fails unless the server recorded exactly one selfie authentication.
        assertEquals("OK", server.selfieAuthentications().single().path("result").asText())
    }

    @Test
    fun deactivatedAccountReachesItsScreen() {
        val flow = liveness("user-deactivated")
        flow.succeedSession()
        flow.await { flow.screen() == R.id.accountDeactivatedFragment }
        assertEquals(R.id.accountDeactivatedFragment, flow.screen())
    }

    @Test
    fun unlicensedSdkSessionEndsInCriticalError() {
        val flow = liveness("user-1")
        // Instead of a made-up result, the request the liveness screen made is run through the
        // real activity. That activity finishes straight away here, and its own result code and
        // intent are handed back through receiveResult.
        val request = shadowOf(flow.activity).nextStartedActivityForResult
        val zoom = Robolectric.buildActivity(ZoomVerificationActivity::class.java, request.intent).setup().get()
        assertTrue(zoom.isFinishing)
        shadowOf(flow.activity).receiveResult(request.intent, shadowOf(zoom).resultCode, shadowOf(zoom).resultIntent)
        // Idling lets the main looper process the delivered result before the screen is read.
        flow.idle()
        assertEquals(R.id.errorCriticalFragment, flow.screen())
        // The critical error is reached without any request reaching the server.
        assertTrue(server.selfieAuthentications().isEmpty())
    }
}
