/*
 * Drives the screen shown after a liveness session ends with the CONTEXT_SWITCH status and checks
 * its two buttons: restart navigates back to the start screen, and close finishes the activity
 * with RESULT_CANCELED and an error whose message is "Verification Canceled". Each test builds its
 * flow through canceled() against its own server, which stop() shuts after the test.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.canceled

import android.app.Activity
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthFlow
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthenticationActivity
import com.jalvolia.zoom.sdk.ZoomSessionStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The session ended by the app leaving the foreground (CONTEXT_SWITCH). */
@RunWith(RobolectricTestRunner::class)
class SelfieAuthCanceledFragmentTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own server.
     */
    private val server = HostRun.server()

    @After
    fun stop() = server.stop()

    /**
     * The session ends right after start with no picture in its audit trail, because endSession's
     * image defaults to null. The result code is still RESULT_OK, so the canceled screen is
     * reached through the session status.
     */
    private fun canceled() = SelfieAuthFlow(server, "user-1").apply {
        start(granted = true)
        endSession(ZoomSessionStatus.CONTEXT_SWITCH)
    }

    @Test
    fun restartGoesBackToStart() {
        val flow = canceled()
        // This is checked straight after endSession, without the await that the failed flow needs.
        assertEquals(R.id.selfieAuthCanceledFragment, flow.screen())
        flow.click(R.id.fr_vncl_button_restart)
        assertEquals(R.id.selfieAuthStartFragment, flow.screen())
    }

    @Test
    fun closeExitsWithTheCancelError() {
        val flow = canceled()
        flow.click(R.id.close_button)
        assertTrue(flow.activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flow.activity).resultCode)
        // The !! makes a missing error fail the test with a NullPointerException.
        assertEquals("Verification Canceled", SelfieAuthenticationActivity.getError(shadowOf(flow.activity).resultIntent)!!.message)
    }
}
