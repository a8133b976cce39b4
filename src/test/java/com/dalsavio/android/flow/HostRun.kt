package com.dalsavio.android.flow

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type
import com.dalsavio.android.flow.ui.identification.IdentificationActivity
import com.dalsavio.android.flow.ui.identification.IdentificationParamsWithClientSecret
import com.jalvolia.zoom.sdk.SessionResults
import com.jalvolia.zoom.sdk.ZoomSessionStatus
import com.karumi.dexter.DexterActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import standin.camera.ShadowCameraBaseEngine
import standin.server.VerificationServer

/**
 * What surrounds a flow activity under Robolectric: the device, the stand-in server and a host
 * activity that starts the flow through its public companion call.
 */
object HostRun {

    /** The stand-in server, also taking the analytics events (MixpanelEventTracker's setting). */
    fun server(settings: File = File("src/test/resources/standin/settings.json"), data: File = File("src/test/resources/standin/person.json")) =
        VerificationServer(settings, data).apply {
            start()
            System.setProperty("dalsavio.analytics.url", baseUrl())
        }

    /**
     * The device is an emulator image unless [device] names another, with an android_id, as every
     * Android device has one (Robolectric gives none and calls its device "robolectric"); the host app
     * has its label, as every app has one. Then hands the host activity to start, and launches the
     * activity it started.
     */
    fun launch(device: String = "generic_x86_64", start: (Activity) -> Unit): Activity {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5d1e7a0c93b2f468")
        RuntimeEnvironment.getApplication().applicationInfo.nonLocalizedLabel = "Host App"
        ShadowBuild.setDevice(device)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val intent = shadowOf(host).nextStartedActivity
        val flow = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(flow, intent).setup().get()
    }

    /** The host starts the identification flow with one passport step against [endpoint]. */
    fun identification(endpoint: String) = launch { host ->
        IdentificationActivity.startForResult(host, 1, IdentificationParamsWithClientSecret("demo-client", "demo-secret",
            arrayOf(arrayOf(Type.PASSPORT))).apply { serverEndpoint = endpoint })
    } as IdentificationActivity

    /** Runs the main looper until the flow has left its loader (bounded to 20 s) and returns where it is. */
    fun screen(activity: Activity): NavDestination? {
        val nav = Navigation.findNavController(activity, R.id.nav_fragment)
        for (i in 1..200) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing || nav.currentDestination?.id != nav.graph.startDestination) break
            Thread.sleep(100)
        }
        ShadowLooper.idleMainLooper()
        return nav.currentDestination
    }

    /** Runs the main looper and waits for the io threads until the flow shows [id] or exits (bounded to 15 s). */
    fun await(activity: Activity, id: Int) {
        val nav = Navigation.findNavController(activity, R.id.nav_fragment)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (nav.currentDestination?.id == id || activity.isFinishing) return
            Thread.sleep(20)
        }
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [button] and answers Dexter's CAMERA request. */
    fun tapAskingCamera(activity: Activity, button: Int, granted: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA) else shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        click(activity, button)
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        if (!granted) dexter.onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Takes a document step's pictures with the stand-in camera: each is decoded and saved on the io thread before the next. */
    fun takePictures(activity: Activity, vararg files: File) {
        await(activity, R.id.scannerFragment)
        for ((i, file) in files.withIndex()) {
            if (i > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the card flip
            ShadowCameraBaseEngine.PICTURES.add(file)
            click(activity, R.id.fr_scan_button_take_picture)
            val button: View? = activity.findViewById(R.id.fr_scan_button_take_picture)
            repeat(100) { if (button?.isEnabled == false) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        }
    }

    /** Starts on the liveness intro; the session the liveness screen started ends as a success, with an audit-trail image and a face map. */
    fun succeedLiveness(activity: Activity) {
        tapAskingCamera(activity, R.id.fr_lvit_intro_button, granted = true)
        val selfie = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
        finishSession(activity, Activity.RESULT_OK, SessionResults.intent(
            ZoomSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, listOf(selfie), byteArrayOf(7, 1, 4, 2), "session-1"))
    }

    /** The liveness screen's request to ZoomVerificationActivity, answered with [data] through the activity result path. */
    fun finishSession(activity: Activity, resultCode: Int, data: Intent?) {
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
