/*
 * Drives the proof-of-address steps that follow a successful face match, using a LivenessFlow
 * whose server has addressProofingState set per test. Helpers reach the instructions, the source
 * choice or the review screen, and pick() answers the file picker with a content URI backed by a
 * local file. Each test then checks the screen shown, the steps and status the server recorded,
 * and what was uploaded. The server is stopped after each test, and one test stops it early so the
 * upload fails.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.identification.liveness.LivenessFlow
import com.dalsavio.android.flow.ui.identification.proofofaddress.instructions.ProofOfAddressInstructionsFragmentArgs
import com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm.ProofReviewFragmentArgs
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProofOfAddressTest {
    private var flow: LivenessFlow? = null

    @After
    fun stop() { flow?.server?.stop() }

    /** The flow past a successful face match, with the server's address proofing set to [state], at the instructions. */
    private fun atInstructions(state: String): LivenessFlow {
        // The settings lambda edits the server's settings before the flow starts, here only the
        // address proofing state.
        val flow = LivenessFlow(settings = { it.put("addressProofingState", state) }).also { flow = it }
        flow.succeedSession()
        flow.await(R.id.proofOfAddressInstructionsFragment)
        assertEquals(R.id.proofOfAddressInstructionsFragment, flow.nav.currentDestination!!.id)
        return flow
    }

    private fun click(flow: LivenessFlow, id: Int) = HostRun.click(flow.activity, id)

    /**
     * Uses REQUIRED, under which startLeadsToTheSourceChoice expects the skip button to be hidden.
     */
    private fun atSourceChoice(): LivenessFlow = atInstructions("REQUIRED").also {
        click(it, R.id.fr_poa_ins_button)
        assertEquals(R.id.proofSourceTypeFragment, it.nav.currentDestination!!.id)
    }

    /** Taps [button] and answers the picker it opened with a content URI of [file]. */
    private fun pick(flow: LivenessFlow, button: Int, file: File) {
        click(flow, button)
        // Takes the picker intent the tap started, so the result below is delivered as its answer.
        val started = shadowOf(flow.activity).nextStartedActivityForResult
        val uri = Uri.parse("content://proof.test/" + file.name)
        // Registers the file's stream so reading the URI through the content resolver yields the
        // file's bytes.
        shadowOf(flow.activity.contentResolver).registerInputStream(uri, file.inputStream())
        shadowOf(flow.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * single() fails the test if the flow made more than one verification.
     */
    private fun id(flow: LivenessFlow) = flow.server.verificationIds().single()

    @Test
    fun startLeadsToTheSourceChoice() {
        val flow = atSourceChoice()
        assertEquals(View.INVISIBLE, flow.activity.findViewById<View>(R.id.fr_poa_source_skip).visibility)
    }

    @Test
    fun skipWhenOptionalFinishesWithoutAddressProof() {
        val flow = atInstructions("OPTIONAL")
        click(flow, R.id.fr_poa_ins_skip)
        // await(-1) waits until the flow exits.
        flow.await(-1)
        // Without an address proof the steps go from face-match straight to retry, and the
        // verification still finishes.
        assertEquals(listOf("document-scan", "liveness-check", "face-match", "retry"), flow.server.steps(id(flow)))
        assertEquals("FINISHED", flow.server.status(id(flow)))
    }

    @Test
    fun aGalleryImageIsUploadedAsJpeg() {
        val flow = atSourceChoice()
        // A white 640 × 480 JPEG, whose upload must be typed image/jpeg.
        pick(flow, R.id.fr_poa_source_gallery, LivenessFlow.jpeg(Color.WHITE, 640, 480))
        flow.await(-1)
        assertEquals(listOf("document-scan", "liveness-check", "face-match", "address-proof", "retry"), flow.server.steps(id(flow)))
        val upload = flow.server.uploads(id(flow)).single { it.step == "address-proof" }
        assertEquals("addressProofDocument", upload.field)
        assertEquals("image/jpeg", upload.contentType)
    }

    @Test
    fun aPdfDocumentIsUploadedAsItIs() {
        val flow = atSourceChoice()
        // A minimal PDF body, whose bytes must reach the server unchanged.
        val pdf = File.createTempFile("proof", ".pdf").apply { deleteOnExit(); writeText("%PDF-1.4\n1 0 obj << >> endobj\n%%EOF\n") }
        pick(flow, R.id.fr_poa_source_document, pdf)
        flow.await(-1)
        assertEquals(listOf("document-scan", "liveness-check", "face-match", "address-proof", "retry"), flow.server.steps(id(flow)))
        val upload = flow.server.uploads(id(flow)).single { it.step == "address-proof" }
        assertEquals("application/pdf", upload.contentType)
        assertTrue(upload.bytes.contentEquals(pdf.readBytes()))
    }

    @Test
    fun aPickThatIsNeitherImageNorPdfIsRefused() {
        val flow = atSourceChoice()
        val text = File.createTempFile("proof", ".txt").apply { deleteOnExit(); writeText("not a proof of address") }
        pick(flow, R.id.fr_poa_source_document, text)
        // There is no new destination to await, so a fixed wait gives any background handling of
        // the pick time to finish before the checks.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.proofSourceTypeFragment, flow.nav.currentDestination!!.id)
        // No address-proof step reached the server, so the refused file was never uploaded.
        assertEquals(listOf("document-scan", "liveness-check", "face-match"), flow.server.steps(id(flow)))
    }

    /** The flow at the review of a page, as the scanner hands it on. */
    private fun atReview(): LivenessFlow = atInstructions("REQUIRED").also { flow ->
        val idData = ProofOfAddressInstructionsFragmentArgs.fromBundle(flow.nav.currentBackStackEntry!!.arguments!!).idData
        // Sets the page the scanner would have saved, then opens the review with the same data.
        idData.proofOfAddressFile = LivenessFlow.jpeg(Color.WHITE, 600, 800)
        flow.nav.navigate(R.id.proofReviewFragment, ProofReviewFragmentArgs.Builder(idData).build().toBundle())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.proofReviewFragment, flow.nav.currentDestination!!.id)
    }

    @Test
    fun anUploadThatFailsShowsVerificationFailed() {
        val flow = atReview()
        // The server is stopped before confirm, so the upload cannot connect.
        flow.server.stop()
        click(flow, R.id.fr_dcrv_button_confirm)
        flow.await(R.id.verificationFailedFragment)
        assertEquals(R.id.verificationFailedFragment, flow.nav.currentDestination!!.id)
    }
}
