package com.dalsavio.android.flow.ui.identification.verification

import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.identification.liveness.LivenessFlow
import com.dalsavio.android.flow.ShadowZoomLockoutRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowZoomLockoutRecord::class])
class FaceMatchTest {
    private var flow: LivenessFlow? = null

    @After
    fun stop() { flow?.server?.stop() }

    @Test
    fun facesThatDoNotMatchShowVerificationFailed() {
        val flow = LivenessFlow { it.put("facesMatch", false) }.also { flow = it }
        flow.succeedSession()
        flow.await(R.id.verificationFailedFragment)
        assertEquals(R.id.verificationFailedFragment, flow.nav.currentDestination!!.id)
        val id = flow.server.verificationIds().single()
        assertEquals("FACE_MATCH_FAILED", flow.server.status(id))
        assertEquals(listOf("document-scan", "liveness-check"), flow.server.steps(id))
    }
}
