/*
 * Drives the document part of the identification flow end to end. Each test writes edited copies
 * of the server's settings and person data to temp files and starts a server on them. It then
 * launches the activity through startForResult with the given document steps and waits for the
 * overview. From there, taps, camera permission answers and pictures queued on the camera shadow
 * move the flow forward. await checks each destination by its resource name while letting
 * io-thread work finish. After every test the server is stopped and the shadow's picture list is
 * cleared.
 */
package com.dalsavio.android.flow.ui.identification

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type
import com.dalsavio.android.flow.ui.identification.liveness.LivenessFlow
import com.dalsavio.android.flow.ui.identification.verification.scanfailed.ScanFailedFragmentArgs
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.camera.ShadowCameraBaseEngine
import standin.camera.ShadowCameraEngine
import standin.server.VerificationServer

/** The document steps of the identification flow, from the activity's start, against the stand-in server and camera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowCameraEngine::class, ShadowCameraBaseEngine::class])
class DocumentStepsTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Nullable so a test can stop the server itself and set it to null, which makes stopServer
     * skip a second stop.
     */
    private var server: VerificationServer? = null
    private lateinit var activity: Activity
    /**
     * A getter, so every read asks the nav controller again as the flow moves.
     */
    private val destination get() = Navigation.findNavController(activity, R.id.nav_fragment).currentDestination?.id

    @After
    fun stopServer() {
        server?.stop()
        // PICTURES is reached through the shadow class rather than an instance, so it is cleared
        // here so that each test starts with an empty list.
        ShadowCameraBaseEngine.PICTURES.clear()
    }

    /** Starts the flow as a host does; NFC never, address proofing optional (which shows the overview). */
    private fun start(vararg documents: Array<Type>, person: (ObjectNode) -> Unit = {}) {
        val mapper = ObjectMapper()
        // These two states override whatever the settings file holds. With address proofing
        // optional the loader lands on the overview, which start waits for.
        val settings = (mapper.readTree(File("src/test/resources/standin/settings.json")) as ObjectNode)
            .put("nfcScanningState", "NEVER").put("addressProofingState", "OPTIONAL")
        val data = mapper.readTree(File("src/test/resources/standin/person.json")) as ObjectNode
        // The lambda edits the parsed data in place before it is written. For example, the
        // expired-passport test sets the passport's dateOfExpiry.
        person(data)
        server = HostRun.server(folder.newFile().apply { mapper.writeValue(this, settings) }, folder.newFile().apply { mapper.writeValue(this, data) })
        // Each vararg array becomes one step of the flow, passed on as an array of arrays.
        // passportThenIdCardReachLivenessIntro uses a one-type passport step and a two-type card
        // step.
        activity = HostRun.launch { IdentificationActivity.startForResult(it, 1, server!!.baseUrl(), "demo-client", "demo-secret", arrayOf(*documents)) }
        await(R.id.overviewFragment)
    }

    /** Starts with a passport step and goes from the overview to its instructions. */
    private fun atPassportInstructions(person: (ObjectNode) -> Unit = {}) {
        start(arrayOf(Type.PASSPORT), person = person)
        click(R.id.fr_overview_button)
        await(R.id.documentInstructionsFragment)
    }

    /** Runs the main looper and waits for the io threads until the flow shows the destination. */
    private fun await(id: Int) {
        HostRun.await(activity, id)
        // Compares entry names rather than ids so a failure prints readable destination names. A
        // null current destination fails as a mismatch against null.
        assertEquals(activity.resources.getResourceEntryName(id), destination?.let { activity.resources.getResourceEntryName(it) })
    }

    private fun click(id: Int) = HostRun.click(activity, id)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The values the review lists, as the server read them. */
    private fun reviewValues(): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.fr_dcrv_list)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds one fresh view holder per row outside any layout, so every row is read
        // even if the RecyclerView never laid it out. View type 0 is used for all rows.
        return (0 until adapter.itemCount).map { row ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, row) }.itemView
                .findViewById<TextView>(R.id.doc_review_value).text.toString()
        }
    }

    /**
     * A solid-colour 320x200 JPEG in a temp file, made by the same helper the liveness tests use.
     */
    private fun jpeg(color: Int) = LivenessFlow.jpeg(color, 320, 200)

    /** Taps scan on the instructions and answers Dexter's permission request. */
    private fun scanWithCamera(granted: Boolean) = HostRun.tapAskingCamera(activity, R.id.fr_stdt_scan_button, granted)

    private fun takePictures(vararg files: File) = HostRun.takePictures(activity, *files)

    @Test
    fun passportThenIdCardReachLivenessIntro() {
        val passport = jpeg(Color.BLUE)
        val card = jpeg(Color.RED)
        // A one-type passport step, followed by a step offering national id or driving licence.
        start(arrayOf(Type.PASSPORT), arrayOf(Type.NATIONAL_ID, Type.DRIVERS_LICENSE))
        assertEquals(" • " + activity.getString(R.string.doc_type_passport), text(R.id.fr_overview_document_description))
        click(R.id.fr_overview_button)
        await(R.id.documentInstructionsFragment) // the only type of the step is chosen by itself
        assertEquals(activity.getString(R.string.fr_stdt_scan_passport_title), text(R.id.fr_stdt_title))
        scanWithCamera(granted = true)
        await(R.id.scannerFragment)
        click(R.id.fr_scan_flash)
        // The flash button must switch the camera to TORCH, read back from the CameraView itself.
        assertEquals(Flash.TORCH, activity.findViewById<CameraView>(R.id.fr_scan_camera).flash)
        takePictures(passport)
        await(R.id.documentReviewFragment)
        assertTrue(reviewValues().contains("NX4821937"))
        click(R.id.support_button) // the review's support link, as the server's configuration names it
        assertEquals(server!!.baseUrl() + "/support", shadowOf(activity).nextStartedActivity.dataString)
        // Rescan returns to the instructions, so the camera has to be requested and the picture
        // taken again before confirming.
        click(R.id.fr_dcrv_button_rescan)
        await(R.id.documentInstructionsFragment)
        scanWithCamera(granted = true)
        takePictures(passport)
        await(R.id.documentReviewFragment)
        click(R.id.fr_dcrv_button_confirm)
        await(R.id.selectDocumentFragment)
        // The selection screen for the second step hides the passport button, since that step
        // offers only the two card types.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fr_stdt_passport).visibility)
        click(R.id.fr_stdt_national_id)
        await(R.id.documentInstructionsFragment)
        assertEquals(activity.getString(R.string.fr_stdt_scan_nid_title), text(R.id.fr_stdt_title))
        scanWithCamera(granted = true)
        // Two pictures are taken for the card. The upload check below looks for a back image among
        // this verification's uploads.
        takePictures(card, card)
        await(R.id.documentReviewFragment)
        assertTrue(reviewValues().contains("IE7730215"))
        // single() also requires that the whole run, rescan included, used exactly one
        // verification at the server.
        assertTrue(server!!.uploads(server!!.verificationIds().single()).any { it.field == "documentBackImage" })
        click(R.id.fr_dcrv_button_confirm)
        await(R.id.livenessIntroFragment)
    }

    @Test
    fun overviewCloseExitsWithoutResult() {
        start(arrayOf(Type.PASSPORT))
        // Close on the overview finishes canceled before any document is scanned.
        click(R.id.fr_stdt_close)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun scanWithoutConnectionShowsNoConnectionAndCloseExits() {
        atPassportInstructions()
        scanWithCamera(granted = true)
        // Stopped after the camera was granted but before the picture, so only the scan's upload
        // fails. Setting it to null keeps stopServer from stopping it twice.
        server!!.stop()
        server = null
        takePictures(jpeg(Color.BLUE))
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Polls up to 200 times with 50 ms sleeps, about 10 s, while the overlay is missing. Once
        // it is found, the remaining iterations do nothing.
        repeat(200) { if (content.findViewWithTag<View>("tagNoConnection") == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        click(R.id.in_nocn_close)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun deniedCameraShowsCameraDenied() {
        atPassportInstructions()
        scanWithCamera(granted = false)
        await(R.id.cameraDeniedFragment)
    }

    @Test
    fun expiredPassportShowsVerificationFailedAndRestarts() {
        // The past expiry date reaches the server through the person file. The flow then shows the
        // failure screen with the document-expired reason title.
        atPassportInstructions { (it.path("documents").path("PP") as ObjectNode).put("dateOfExpiry", "2001-01-01") }
        scanWithCamera(granted = true)
        takePictures(jpeg(Color.GREEN))
        await(R.id.verificationFailedFragment)
        assertEquals(activity.getString(R.string.fr_vnfd_reason_document_expired_title), text(R.id.fr_vnfd_reason_title))
        click(R.id.fr_vnfd_button_restart)
        await(R.id.documentInstructionsFragment) // back to the choice, which picks the only type again
    }

    @Test
    fun scanFailedRetryReturnsToInstructions() {
        atPassportInstructions()
        // The stand-in server's scan failure (an image that does not decode) cannot come from the camera, whose
        // pictures the client decodes and encodes again; the screen is opened as DocumatchFragment opens it.
        Navigation.findNavController(activity, R.id.nav_fragment).navigate(R.id.scanFailedFragment,
            ScanFailedFragmentArgs.Builder(RuntimeException("scan failed")).build().toBundle())
        await(R.id.scanFailedFragment)
        click(R.id.fr_scfl_button_retry)
        // Retry returns to the instructions of the current step, not to the overview.
        await(R.id.documentInstructionsFragment)
    }
}
