/*
 * Runs the camera path of proof of address, with camera shadows whose PICTURES list supplies the
 * photo the engine returns. The test grants camera permission, reaches the scanner and checks that
 * the shutter pulse is visible. It then queues a synthetic photo of a light square on a dark
 * ground. It expects the review to hold the page cropped to that square, and the confirmed upload
 * to finish the verification. stop() clears the list so a leftover picture cannot reach a later
 * test.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.identification.liveness.LivenessFlow
import com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm.ProofReviewFragmentArgs
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.camera.ShadowCameraBaseEngine
import standin.camera.ShadowCameraEngine

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowCameraEngine::class, ShadowCameraBaseEngine::class])
class ProofScanTest {
    private var flow: LivenessFlow? = null

    @After
    fun stop() {
        flow?.server?.stop()
        ShadowCameraBaseEngine.PICTURES.clear()
    }

    private fun click(flow: LivenessFlow, id: Int) = HostRun.click(flow.activity, id)

    @Test
    fun aPhotographedPageIsStraightenedReviewedAndUploaded() {
        val flow = LivenessFlow(settings = { it.put("addressProofingState", "REQUIRED") }).also { flow = it }
        // Granted before the camera screen opens so no permission request stands in the way of the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        flow.succeedSession()
        flow.await(R.id.proofOfAddressInstructionsFragment)
        click(flow, R.id.fr_poa_ins_button)
        click(flow, R.id.fr_poa_source_camera)
        assertEquals(R.id.proofOfAddressScannerFragment, flow.nav.currentDestination!!.id)
        // The pulse around the shutter button is shown, with a size to be seen in
        val pulse = flow.activity.findViewById<ViewGroup>(R.id.fr_scan_pulsing_animation).getChildAt(0)
        assertEquals(View.VISIBLE, pulse.visibility)
        assertTrue(pulse.layoutParams.width > 0)

        // A light 400 x 400 page on a dark 800 x 600 background
        val photo = File.createTempFile("page", ".jpg").apply { deleteOnExit() }
        // The page spans 200 to 600 across and 100 to 500 down, a 400 × 400 square whose gray 235
        // stands far from the background's 40.
        val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.rgb(40, 40, 40))
            Canvas(this).drawRect(200f, 100f, 600f, 500f, Paint().apply { color = Color.rgb(235, 235, 235) })
        }
        // Quality 95 keeps JPEG noise within the 20-level color tolerance checked below.
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        ShadowCameraBaseEngine.PICTURES.add(photo)
        click(flow, R.id.fr_scan_button_take_picture)
        flow.await(R.id.proofReviewFragment)
        assertEquals(R.id.proofReviewFragment, flow.nav.currentDestination!!.id)

        val saved = ProofReviewFragmentArgs.fromBundle(flow.nav.currentBackStackEntry!!.arguments!!).idData.proofOfAddressFile!!
        val page = BitmapFactory.decodeFile(saved.path)
        // The 10-pixel tolerance lets the crop land slightly off the square's edges.
        assertEquals(400f, page.width.toFloat(), 10f)
        assertEquals(400f, page.height.toFloat(), 10f)
        // Pixel 200,200 of the 400-pixel page is its middle, which must still have the light page
        // color.
        assertEquals(235f, Color.red(page.getPixel(200, 200)).toFloat(), 20f)

        click(flow, R.id.fr_dcrv_button_confirm)
        flow.await(-1)
        val id = flow.server.verificationIds().single()
        // Once the page is confirmed, address-proof appears between face-match and retry.
        assertEquals(listOf("document-scan", "liveness-check", "face-match", "address-proof", "retry"), flow.server.steps(id))
    }
}
