/*
 * Completes a session for a user the server answers with failure, waits for the failed screen, and
 * then checks that screen. Its back-to button carries the host's name and leads to the start
 * screen. Close finishes with RESULT_CANCELED and puts no error in the result intent.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.failed

import android.app.Activity
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthFlow
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthenticationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelfieAuthFailedFragmentTest {
    private val server = HostRun.server()

    @After
    fun stop() = server.stop()

    /**
     * The session gets the same picture that "user-1" passes with in the liveness tests, so only
     * the user id differs, and the failed screen follows from the server's answer for this user.
     */
    private fun failed() = SelfieAuthFlow(server, "user-other-face").apply {
        start(granted = true)
        succeedSession()
        // The result is reached only after io-thread work. The loop polls up to 200 times at 50
        // ms, and if it runs out, the assert below reports the screen mismatch.
        await { screen() == R.id.selfieAuthFailedFragment }
        assertEquals(R.id.selfieAuthFailedFragment, screen())
    }

    @Test
    fun restartGoesBackToStart() {
        val flow = failed()
        // The label is the template string formatted with "Host App".
        assertEquals(flow.activity.getString(R.string.fr_anfdf_button_back_to_template, "Host App"),
            flow.activity.findViewById<android.widget.Button>(R.id.fr_anfdf_button_back_to).text.toString())
        flow.click(R.id.fr_anfdf_button_back_to)
        assertEquals(R.id.selfieAuthStartFragment, flow.screen())
    }

    @Test
    fun closeExitsWithoutResultOrError() {
        val flow = failed()
        flow.click(R.id.close_button)
        assertTrue(flow.activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flow.activity).resultCode)
        // Unlike the canceled screen, close here leaves no error in the result intent.
        assertNull(SelfieAuthenticationActivity.getError(shadowOf(flow.activity).resultIntent))
    }
}
