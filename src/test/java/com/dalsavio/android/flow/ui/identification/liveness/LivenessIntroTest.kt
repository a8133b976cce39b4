/*
 * Covers the three outcomes of the liveness intro's start button, each on a fresh LivenessFlow.
 * With the camera granted, the liveness screen opens and starts the session activity for result.
 * With a lockout recorded, the flow goes to the lockout screen. With the camera denied, it goes to
 * the camera-denied screen.
 */
package com.dalsavio.android.flow.ui.identification.liveness

import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ShadowZoomLockoutRecord
import com.jalvolia.zoom.sdk.ZoomVerificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LivenessIntroTest {
    private var flow: LivenessFlow? = null

    /**
     * endTime is set through the shadow class, so it is reset after every test to keep a lockout
     * out of the next one.
     */
    @After
    fun stop() { flow?.server?.stop(); ShadowZoomLockoutRecord.endTime = 0 }

    @Test
    fun grantedCameraOpensTheLivenessScreenWhichStartsTheSession() {
        val flow = LivenessFlow().also { flow = it }
        flow.start(granted = true)
        assertEquals(R.id.identificationLivenessFragment, flow.nav.currentDestination!!.id)
        val session = shadowOf(flow.activity).nextStartedActivityForResult
        // Only the class name of the started intent's component is compared.
        assertEquals(ZoomVerificationActivity::class.java.name, session.intent.component!!.className)
    }

    @Test
    @Config(shadows = [ShadowZoomLockoutRecord::class])
    fun lockedOutDeviceShowsTheLockout() {
        val flow = LivenessFlow().also { flow = it }
        // An end 300 s ahead keeps the device locked out for the whole test. It is set after the
        // flow is built and before start is tapped.
        ShadowZoomLockoutRecord.endTime = System.currentTimeMillis() + 300_000
        flow.start(granted = true)
        assertEquals(R.id.zoomLockoutFragment, flow.nav.currentDestination!!.id)
    }

    @Test
    fun deniedCameraShowsCameraDenied() {
        val flow = LivenessFlow().also { flow = it }
        flow.start(granted = false)
        assertEquals(R.id.cameraDeniedFragment, flow.nav.currentDestination!!.id)
    }
}
