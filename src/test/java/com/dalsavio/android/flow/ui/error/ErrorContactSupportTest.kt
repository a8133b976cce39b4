/*
 * Drives the identification flow under Robolectric against a local verification server and opens
 * the critical error screen. It then checks the contact-support form: close returns to the error,
 * and a missing email blocks sending with the required-field error. A complete form reaches the
 * success screen while the server stores the email, the message and the exception text.
 */
package com.dalsavio.android.flow.ui.error

import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import com.dalsavio.android.flow.FlowNavDirections
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.ErrorFlowFixture.nav
import com.dalsavio.android.flow.ui.error.ErrorFlowFixture.settle
import com.dalsavio.android.sdk.exception.SdkException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ErrorContactSupportTest {
    /**
     * Advances the main looper by 100 ms so posted navigation and text changes take effect.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun errorScreenSupportOpensTheFormWhoseMessageReachesTheServerWithTheError() {
        val server = HostRun.server()
        try {
            val activity = ErrorFlowFixture.startIdentification(server.baseUrl())
            val nav = nav(activity)
            nav.navigate(FlowNavDirections.errorCritical(SdkException("why")))
            frame()
            HostRun.click(activity, R.id.support_button)
            assertEquals(R.id.contactSupportFragment, nav.currentDestination!!.id)
            HostRun.click(activity, R.id.fr_ctsp_close)
            assertEquals(R.id.errorCriticalFragment, nav.currentDestination!!.id)
            HostRun.click(activity, R.id.support_button); frame()
            val form = activity.findViewById<android.view.View>(R.id.fr_ctsp_send).parent as ViewGroup
            // The form's EditText children are destructured in layout order as name, email and
            // message, so reordering the layout changes which field each assertion touches.
            val (name, email, message) = (0 until form.childCount).map { form.getChildAt(it) }.filterIsInstance<EditText>()
            name.setText("Anna"); message.setText("The scan fails"); frame()
            activity.findViewById<android.view.View>(R.id.fr_ctsp_send).performClick(); frame()
            assertEquals(activity.getString(R.string.fr_ctsp_error_required), email.error?.toString())
            assertEquals(R.id.contactSupportFragment, nav.currentDestination!!.id)

            email.setText("anna@example.com"); frame()
            activity.findViewById<android.view.View>(R.id.fr_ctsp_send).performClick(); frame()
            // Gives the send time to reach the server, and the success screen time to show, before
            // the checks below.
            settle(2500)
            assertEquals(R.id.contactSupportSuccessFragment, nav.currentDestination!!.id)
            val stored = server.supportMessages().single()
            assertEquals("anna@example.com", stored["email"].asText())
            assertEquals("The scan fails", stored["message"].asText())
            // The stored text begins like Throwable.toString, with the class name, a colon and the
            // message; startsWith allows more text after it.
            assertTrue(stored["exception"].asText().startsWith(SdkException::class.java.name + ": why"))
            activity.findViewById<android.view.View>(R.id.fr_ctss_button_close).performClick(); frame()
            assertEquals(R.id.errorCriticalFragment, nav.currentDestination!!.id)
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop()
        }
    }
}
