/*
 * Launches SelfieAuthenticationActivity against a local server and checks that the loader, once it
 * has authenticated, moves on to the selfie start screen.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.loader

import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelfieAuthLoaderFragmentTest {
    @Test
    fun authenticatesAndGoesToSelfieStart() {
        val server = HostRun.server()
        // This class has no @After, so the finally block stops the server even when the assertion
        // fails.
        try {
            val activity = HostRun.launch {
                SelfieAuthenticationActivity.startForResult(it, 1, server.baseUrl(), "demo-client", "demo-secret", "user-1")
            }
            // A null screen makes the ?.id null, which fails the comparison.
            assertEquals(R.id.selfieAuthStartFragment, HostRun.screen(activity)?.id)
        } finally {
            server.stop()
        }
    }
}
