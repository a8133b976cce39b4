/*
 * Runs a verification with NFC scanning off and a server that reports non-matching faces, and
 * expects the failure screen. It then restarts and goes through document scan, review and liveness
 * again. The first verification ends RETRIED with its steps kept, and the second, created on
 * restart, fails at face match too.
 */
package com.dalsavio.android.flow.ui.identification.verification

import android.graphics.Color
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.identification.liveness.LivenessFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.camera.ShadowCameraBaseEngine
import standin.camera.ShadowCameraEngine

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowCameraEngine::class, ShadowCameraBaseEngine::class])
class FaceMatchTest {
    private var flow: LivenessFlow? = null

    @After
    fun stop() { flow?.server?.stop() }

    @Test
    fun facesThatDoNotMatchShowVerificationFailedAndRestartStartsANewVerification() {
        // The first lambda edits the server settings as in the other tests, and the trailing one
        // sets facesMatch to false.
        val flow = LivenessFlow({ it.put("nfcScanningState", "NEVER") }) { it.put("facesMatch", false) }.also { flow = it }
        flow.succeedSession()
        flow.await(R.id.verificationFailedFragment)
        assertEquals(R.id.verificationFailedFragment, flow.nav.currentDestination!!.id)
        val first = flow.server.verificationIds().single()
        assertEquals("FACE_MATCH_FAILED", flow.server.status(first))

        HostRun.click(flow.activity, R.id.fr_vnfd_button_restart)
        flow.await(R.id.documentInstructionsFragment) // the loader's new verification, then the only type chosen by itself
        // granted = true answers the camera permission request so the scanner opens.
        HostRun.tapAskingCamera(flow.activity, R.id.fr_stdt_scan_button, granted = true)
        HostRun.takePictures(flow.activity, LivenessFlow.jpeg(Color.BLUE, 320, 200))
        flow.await(R.id.documentReviewFragment)
        HostRun.click(flow.activity, R.id.fr_dcrv_button_confirm)
        flow.await(R.id.livenessIntroFragment)
        flow.succeedSession()
        flow.await(R.id.verificationFailedFragment)
        assertEquals(R.id.verificationFailedFragment, flow.nav.currentDestination!!.id)
        assertEquals("RETRIED", flow.server.status(first))
        // The first verification has retry, recorded on restart, after its two steps, and no
        // face-match step.
        assertEquals(listOf("document-scan", "liveness-check", "retry"), flow.server.steps(first))
        // last() is the newest verification, the one the restart created.
        val second = flow.server.verificationIds().last()
        assertEquals("FACE_MATCH_FAILED", flow.server.status(second)) // the new verification reached face match
        assertEquals(listOf("document-scan", "liveness-check"), flow.server.steps(second))
    }
}
