package example

import android.app.Activity
import android.graphics.Color
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.identification.liveness.LivenessFlow
import com.dalsavio.reactnative.DalsavioFlowModule
import com.dalsavio.reactnative.DalsavioFlowPackage
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.camera.ShadowCameraBaseEngine
import standin.camera.ShadowCameraEngine

/**
 * A React Native host's part: JavaScript calls RNDalsavioFlow.identification("demo-client",
 * "demo-secret", [["PP"], ["NID", "DL"]]) and the module starts IdentificationActivity on the current
 * activity. React Native passes no server endpoint, so the flow calls the SDK's fixed default host; the
 * JVM's proxy setting points that host at the stand-in server's tunnel on this machine. The user closes
 * the flow once, then goes through it (passport, identity card, liveness) to its result; each time the
 * host hands the activity's result to React Native and the promise is settled.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowCameraEngine::class, ShadowCameraBaseEngine::class])
class ReactNativeExample {
    @Test
    fun identification() {
        val server = HostRun.server()
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", server.startTunnel().toString())
        try {
            println("closed by the user: promise " + identification { flow -> HostRun.click(flow, R.id.fr_stdt_close) })
            println("completed: promise " + identification { flow ->
                HostRun.click(flow, R.id.fr_cnfcdoc_button_no) // no chip: the passport is only scanned
                HostRun.await(flow, R.id.documentInstructionsFragment)
                HostRun.tapAskingCamera(flow, R.id.fr_stdt_scan_button, granted = true)
                HostRun.takePictures(flow, LivenessFlow.jpeg(Color.BLUE, 320, 200))
                HostRun.await(flow, R.id.documentReviewFragment)
                HostRun.click(flow, R.id.fr_dcrv_button_confirm)
                HostRun.await(flow, R.id.selectDocumentFragment)
                HostRun.click(flow, R.id.fr_stdt_national_id)
                HostRun.await(flow, R.id.documentInstructionsFragment)
                HostRun.tapAskingCamera(flow, R.id.fr_stdt_scan_button, granted = true)
                val card = LivenessFlow.jpeg(Color.RED, 320, 200)
                HostRun.takePictures(flow, card, card)
                HostRun.await(flow, R.id.documentReviewFragment)
                HostRun.click(flow, R.id.fr_dcrv_button_confirm)
                HostRun.await(flow, R.id.livenessIntroFragment)
                HostRun.succeedLiveness(flow)
                HostRun.await(flow, -1) // until the flow exits
            })
        } finally {
            server.stop()
        }
    }

    /** Calls identification as JavaScript does, lets the user act on the flow, then hands its result to React Native. */
    private fun identification(user: (Activity) -> Unit): String {
        var settled = "pending"
        val promise = object : Promise {
            override fun resolve(value: Any?) { settled = "resolved with ${(value as ReadableMap).toHashMap()}" }
            override fun reject(throwable: Throwable?) { settled = "rejected with $throwable" }
            override fun reject(code: String?, message: String?) { settled = "rejected: code=$code message=$message" }
        }
        lateinit var host: Activity
        lateinit var context: ReactApplicationContext
        val flow = HostRun.launch { activity ->
            host = activity
            context = ReactApplicationContext(activity.application).apply { onHostResume(activity) }
            val module = DalsavioFlowPackage().createNativeModules(context).single() as DalsavioFlowModule
            val steps = WritableNativeArray().apply {
                pushArray(WritableNativeArray().apply { pushString("PP") })
                pushArray(WritableNativeArray().apply { pushString("NID"); pushString("DL") })
            }
            module.identification("demo-client", "demo-secret", steps, promise)
        }
        println("${flow.javaClass.simpleName} shows ${HostRun.screen(flow)?.let { flow.resources.getResourceEntryName(it.id) }}")
        user(flow)
        context.onActivityResult(host, 1001, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        return settled
    }
}
