/*
 * Tests how the liveness step ends, starting from a LivenessFlow that has already scanned a
 * passport and opened the liveness intro. One test builds the session activity from the intent the
 * flow started and feeds its result back to the flow. The other stops the server before a
 * successful session, so the upload that follows it fails into the no-connection overlay.
 */
package com.dalsavio.android.flow.ui.identification.liveness

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.jalvolia.zoom.sdk.ZoomVerificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LivenessCaptureTest {
    private var flow: LivenessFlow? = null

    @After
    fun stop() { flow?.server?.stop() }

    /** The liveness SDK was never initialized with a verified licence, so its session ends refused. */
    @Test
    fun sessionWithoutVerifiedLicenceEndsOnTheCriticalErrorScreen() {
        val flow = LivenessFlow().also { flow = it }
        flow.start(granted = true)
        val started = shadowOf(flow.activity).nextStartedActivityForResult
        // setup() runs the session through its lifecycle and it finishes there. Its result code
        // and intent are then delivered to the flow activity as the answer to the intent it
        // started.
        val session = Robolectric.buildActivity(ZoomVerificationActivity::class.java, started.intent).setup().get()
        assertEquals(true, session.isFinishing)
        shadowOf(flow.activity).receiveResult(started.intent, shadowOf(session).resultCode, shadowOf(session).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // Although the session's result code is RESULT_OK, the flow must land on the critical
        // error screen.
        assertEquals(Activity.RESULT_OK, shadowOf(session).resultCode)
        assertEquals(R.id.errorCriticalFragment, flow.nav.currentDestination!!.id)
    }

    @Test
    fun uploadWithoutConnectionShowsNoConnectionAndCloseExits() {
        val flow = LivenessFlow().also { flow = it }
        // Stopped before the session succeeds, so the upload after it cannot reach the server.
        flow.server.stop()
        flow.succeedSession()
        val content = flow.activity.findViewById<ViewGroup>(android.R.id.content)
        repeat(200) { if (content.findViewWithTag<View>("tagNoConnection") == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        HostRun.click(flow.activity, R.id.in_nocn_close)
        assertTrue(flow.activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flow.activity).resultCode)
    }
}
