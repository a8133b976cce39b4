/*
 * Exercises the error destinations of the flow graph: camera denied, liveness lockout, critical
 * error, verification timeout and restartable error. One server is shared by the whole class, and
 * each test launches the flow against it and jumps straight to one screen. Each test then presses
 * the screen's button or back and checks where the flow went. A restart shows as the server
 * gaining a new verification id. An exit shows as the activity finishing canceled with an error
 * whose message is compared.
 */
package com.dalsavio.android.flow.ui.error

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import com.dalsavio.android.flow.FlowNavDirections
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ShadowZoomLockoutRecord
import com.dalsavio.android.flow.ui.error.ErrorFlowFixture.nav
import com.dalsavio.android.flow.ui.error.ErrorFlowFixture.open
import com.dalsavio.android.flow.ui.error.ErrorFlowFixture.startIdentification
import com.dalsavio.android.flow.ui.identification.IdentificationActivity
import com.dalsavio.android.sdk.exception.SdkException
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ErrorScreensTest {
    companion object {
        /**
         * Started once for the class and stopped in stop(). Because ids from earlier tests remain,
         * a restart check counts ids just before the click rather than expecting an absolute
         * number.
         */
        private val server = HostRun.server()
        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(activity: Activity, id: Int) = HostRun.click(activity, id)

    /** The flow went back to its start: the loader began a new verification at the server (bounded wait). */
    private fun assertRestarted(before: Int) {
        // Polls up to 100 times with 100 ms sleeps, about 10 s. Main-looper tasks run between
        // polls so the loader's posted work can reach the server.
        for (i in 1..100) { if (server.verificationIds().size > before) return; Thread.sleep(100); idle() }
        fail("the flow did not restart")
    }

    private fun assertExitedWith(activity: IdentificationActivity, message: String) {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The error travels in the result intent's extraError extra as a serializable Throwable,
        // and only its message is compared.
        assertEquals(message, (shadowOf(activity).resultIntent.getSerializableExtra("extraError") as Throwable).message)
    }

    @Test
    fun cameraDeniedGoToSettingsOpensTheAppDetails() {
        val activity = startIdentification(server.baseUrl())
        // open follows the action as declared on documentInstructionsFragment, so this fails if
        // the graph stops declaring action_cameraDenied there.
        val nav = open(activity, R.id.documentInstructionsFragment, R.id.action_cameraDenied)
        assertEquals(R.id.cameraDeniedFragment, nav.currentDestination!!.id)
        click(activity, R.id.fr_cadd_button_go_to_settings)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
        // The click must also navigate away from the camera-denied destination, not only start the
        // settings screen.
        assertTrue(nav.currentDestination!!.id != R.id.cameraDeniedFragment)
    }

    @Test
    @Config(shadows = [ShadowZoomLockoutRecord::class])
    fun lockoutCountsDownThenTryAgainRestartsTheFlow() {
        val activity = startIdentification(server.baseUrl())
        // An end 61 s from now reads 01:00 right after opening. Idling 62 s of looper time passes
        // that end, so the timer reads 00:00.
        ShadowZoomLockoutRecord.endTime = System.currentTimeMillis() + 61_000
        open(activity, R.id.livenessIntroFragment, R.id.action_zoomLockout)
        val timer = activity.findViewById<TextView>(R.id.fr_zmlt_timer)
        val tryAgain = activity.findViewById<Button>(R.id.fr_zmlt_button_try_again)
        assertEquals("01:00", timer.text.toString())
        assertFalse(tryAgain.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62))
        assertEquals("00:00", timer.text.toString())
        val before = server.verificationIds().size
        tryAgain.performClick(); idle()
        assertRestarted(before)
        // endTime is set through the shadow class rather than an instance, so it is reset to keep
        // the lockout out of other tests.
        ShadowZoomLockoutRecord.endTime = 0
    }

    @Test
    fun criticalErrorCloseExitsWithItsError() {
        val activity = startIdentification(server.baseUrl())
        // errorCritical carries the exception, and the close button must return that same
        // exception as the activity's error.
        nav(activity).navigate(FlowNavDirections.errorCritical(SdkException("critical")))
        idle()
        click(activity, R.id.close_button)
        assertExitedWith(activity, "critical")
    }

    @Test
    fun timeoutBackExitsWithTheTimeoutError() {
        val activity = startIdentification(server.baseUrl())
        nav(activity).navigate(FlowNavDirections.verificationTimeout())
        idle()
        // Back on the timeout screen exits the activity instead of popping to the previous
        // destination. The error message is one the flow chooses, since none is passed in.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertExitedWith(activity, "Verification Timeout")
    }

    @Test
    fun timeoutRestartGoesBackToTheFlowStart() {
        val activity = startIdentification(server.baseUrl())
        val nav = nav(activity)
        nav.navigate(FlowNavDirections.verificationTimeout())
        idle()
        val before = server.verificationIds().size
        click(activity, R.id.fr_vntt_button_restart)
        assertRestarted(before)
    }

    @Test
    fun errorRestartPopsBackToTheTryAgainDestination() {
        val activity = startIdentification(server.baseUrl())
        val nav = nav(activity)
        val screen = nav.currentDestination!!.id
        // The second argument names the destination to return to. Here it is whatever the loader
        // had reached, so restart must pop back to exactly that screen.
        nav.navigate(FlowNavDirections.errorRestart(SdkException("restart"), screen))
        idle()
        assertEquals(R.id.errorRestartFragment, nav.currentDestination!!.id)
        click(activity, R.id.fr_errt_button_restart)
        assertEquals(screen, nav.currentDestination!!.id)
        assertFalse(activity.isFinishing)
    }
}
