/*
 * Checks the no-connection overlay that the identification flow shows when its server does not
 * answer. A server is started only to learn an address and then stopped, so the flow is launched
 * against an address with nothing behind it. The test then presses the overlay's two buttons. Try
 * again must replace the overlay with a new one. Close must remove it and finish the activity as
 * canceled.
 */
package com.dalsavio.android.flow.ui.error

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.ErrorFlowFixture.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ErrorNoConnectionTest {
    @Test
    fun overlaySitsOverTheScreenAndTryAgainAndCloseRemoveIt() {
        // An address where the server no longer answers.
        val server = HostRun.server()
        val endpoint = server.baseUrl()
        server.stop()
        // Every call the loader makes fails, so startIdentification stops waiting as soon as the
        // overlay tag is found.
        val activity = ErrorFlowFixture.startIdentification(endpoint)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val overlay = content.findViewWithTag<View>("tagNoConnection")
        assertNotNull(overlay)
        assertNotNull(activity.findViewById(R.id.nav_fragment))
        // Two children: the activity's own layout plus the overlay added on top of it, not in
        // place of it.
        assertEquals(2, content.childCount)

        // Still no server: try again removes this overlay and the reload shows a new one.
        overlay.findViewById<View>(R.id.in_nocn_button_try_again).performClick()
        // The reload runs on io threads against the closed address. Settling for 2.5 s gives it
        // time to fail and post the next overlay.
        settle(2500)
        assertTrue(overlay.parent == null)
        assertEquals(2, content.childCount)

        content.findViewWithTag<View>("tagNoConnection").findViewById<View>(R.id.in_nocn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, content.childCount)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
