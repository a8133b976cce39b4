package com.dalsavio.android.flow.ui.identification.liveness

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dalsavio.android.flow.FlowCore
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.dagger.DaggerFlowComponent
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type
import com.dalsavio.android.flow.ui.identification.IdentificationActivity
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.flow.ui.identification.liveness.intro.LivenessIntroFragmentArgs
import com.dalsavio.android.sdk.DocumentScans
import com.dalsavio.android.sdk.VerificationClient
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import standin.server.VerificationServer

/** The identification flow started by a host, its passport scanned at the stand-in server, opened at the liveness intro.
 * [settings] edits a temp copy of the stand-in server's settings; [person] stays last for callers' trailing lambdas. */
class LivenessFlow(settings: (ObjectNode) -> Unit = {}, person: (ObjectNode) -> Unit = {}) {
    val server: VerificationServer
    val activity: IdentificationActivity
    val nav: NavController get() = Navigation.findNavController(activity, R.id.nav_fragment)

    init {
        val data = ObjectMapper().readTree(File("src/test/resources/standin/person.json")) as ObjectNode
        person(data)
        val personFile = File.createTempFile("person", ".json").apply { deleteOnExit(); ObjectMapper().writeValue(this, data) }
        val settingsData = ObjectMapper().readTree(File("src/test/resources/standin/settings.json")) as ObjectNode
        settings(settingsData)
        val settingsFile = File.createTempFile("settings", ".json").apply { deleteOnExit(); ObjectMapper().writeValue(this, settingsData) }
        server = HostRun.server(settingsFile, personFile)
        activity = HostRun.identification(server.baseUrl())
        HostRun.screen(activity)
        // The document step's own client call, on an io thread as DocumatchViewModel makes it, so the server
        // holds a scanned passport for this verification
        val front = jpeg(Color.BLUE, 320, 200)
        val scan = Executors.newSingleThreadExecutor().submit<DocumentScans.DocumentScanResult> {
            client().uploadDocument(Type.PASSPORT, front, null)
        }.get(20, TimeUnit.SECONDS)
        val idData = IdentificationData(arrayOf(arrayOf(Type.PASSPORT))).apply {
            selectedDocumentType = Type.PASSPORT
            currentDocumentFrontFile = front
            currentDocument = scan.document
            currentPortraitFile = scan.portrait
        }
        nav.navigate(R.id.action_global_livenessNavigation, LivenessIntroFragmentArgs.Builder(idData).build().toBundle())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.livenessIntroFragment, nav.currentDestination!!.id)
    }

    @Suppress("UNCHECKED_CAST")
    private fun client(): VerificationClient = DaggerFlowComponent::class.java.getDeclaredField("sdkProvider")
        .apply { isAccessible = true }.get(FlowCore.component).let { (it as Provider<VerificationClient>).get() }

    /** Taps start on the intro and answers Dexter's CAMERA request. */
    fun start(granted: Boolean) = HostRun.tapAskingCamera(activity, R.id.fr_lvit_intro_button, granted)

    /** The session the liveness screen started ends as a success, with an audit-trail image and a face map. */
    fun succeedSession() = HostRun.succeedLiveness(activity)

    /** Runs the main looper and waits for the io threads until the flow is at [id] (bounded to 15 s). */
    fun await(id: Int) = HostRun.await(activity, id)

    companion object {
        fun jpeg(color: Int, width: Int, height: Int): File = File.createTempFile("image", ".jpg").apply {
            deleteOnExit()
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }
}
