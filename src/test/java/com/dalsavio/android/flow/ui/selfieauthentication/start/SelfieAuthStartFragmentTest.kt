/*
 * Checks the start screen's three ways out. With the camera granted it opens liveness with the
 * user id in its arguments, and those arguments survive being parcelled. With the camera denied it
 * opens the camera-denied screen. Back finishes the activity with RESULT_CANCELED.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.start

import android.app.Activity
import android.os.Parcel
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthData
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthFlow
import com.dalsavio.android.flow.ui.selfieauthentication.liveness.SelfieAuthLivenessFragmentArgs
import androidx.navigation.Navigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelfieAuthStartFragmentTest {
    private val server = HostRun.server()

    @After
    fun stop() = server.stop()

    @Test
    fun grantedCameraOpensLivenessWithTheUser() {
        val flow = SelfieAuthFlow(server, "user-1")
        flow.start(granted = true)
        assertEquals(R.id.selfieAuthLivenessFragment, flow.screen())
        // These are the arguments the liveness destination was navigated with. The !! fails the
        // test if either is missing.
        val args = Navigation.findNavController(flow.activity, R.id.nav_fragment).currentBackStackEntry!!.arguments!!
        assertEquals("user-1", SelfieAuthLivenessFragmentArgs.fromBundle(args).selfieAuthData.userId)

        // the app goes to the background before the selfie: its saved navigation state is parcelled
        val parcel = Parcel.obtain().apply { writeBundle(args); setDataPosition(0) }
        // Reading the bundle needs SelfieAuthData's class loader so the parcelled argument type
        // can be found when the bundle is unparcelled. The assert then proves the user id came
        // through the round trip.
        val restored = parcel.readBundle(SelfieAuthData::class.java.classLoader)!!
        assertEquals("user-1", SelfieAuthLivenessFragmentArgs.fromBundle(restored).selfieAuthData.userId)
    }

    @Test
    fun deniedCameraOpensCameraDenied() {
        val flow = SelfieAuthFlow(server, "user-1")
        flow.start(granted = false)
        assertEquals(R.id.cameraDeniedFragment, flow.screen())
    }

    @Test
    fun backExitsWithoutResult() {
        val flow = SelfieAuthFlow(server, "user-1")
        assertEquals(R.id.selfieAuthStartFragment, flow.screen())
        // The idle runs the main-looper work the back press posted before finishing is checked.
        flow.activity.onBackPressed(); flow.idle()
        assertTrue(flow.activity.isFinishing)
        // RESULT_CANCELED is also what an activity returns when no result was set, so this proves
        // only that no RESULT_OK was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flow.activity).resultCode)
    }
}
