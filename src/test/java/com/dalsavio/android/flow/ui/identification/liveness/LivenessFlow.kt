package com.dalsavio.android.flow.ui.identification.liveness

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dalsavio.android.flow.FlowCore
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.dagger.DaggerFlowComponent
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type
import com.dalsavio.android.flow.ui.identification.IdentificationActivity
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.flow.ui.identification.IdentificationParamsWithClientSecret
import com.dalsavio.android.flow.ui.identification.liveness.intro.LivenessIntroFragmentArgs
import com.dalsavio.android.sdk.DocumentScans
import com.dalsavio.android.sdk.VerificationClient
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.jalvolia.zoom.sdk.SessionResults
import com.jalvolia.zoom.sdk.ZoomSessionStatus
import com.karumi.dexter.DexterActivity
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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
        server = VerificationServer(settingsFile, personFile).apply { start() }
        System.setProperty("dalsavio.analytics.url", server.baseUrl())
        activity = HostRun.launch { host ->
            IdentificationActivity.startForResult(host, 1, IdentificationParamsWithClientSecret("demo-client", "demo-secret",
                arrayOf(arrayOf(Type.PASSPORT))).apply { serverEndpoint = server.baseUrl() })
        } as IdentificationActivity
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
    fun start(granted: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA) else shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.fr_lvit_intro_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        if (!granted) dexter.onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The session the liveness screen started ends as a success, with an audit-trail image and a face map. */
    fun succeedSession() {
        start(granted = true)
        val started = shadowOf(activity).nextStartedActivityForResult
        val selfie = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, SessionResults.intent(
            ZoomSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, listOf(selfie), byteArrayOf(7, 1, 4, 2), "session-1"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper and waits for the io threads until the flow is at [id] (bounded to 15 s). */
    fun await(id: Int) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (nav.currentDestination?.id == id || activity.isFinishing) return
            Thread.sleep(20)
        }
    }

    companion object {
        fun jpeg(color: Int, width: Int, height: Int): File = File.createTempFile("image", ".jpg").apply {
            deleteOnExit()
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }
}
