package example

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.reactnative.DalsavioFlowModule
import com.dalsavio.reactnative.DalsavioFlowPackage
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeArray
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A React Native host's part: JavaScript calls RNDalsavioFlow.identification("demo-client",
 * "demo-secret", [["PP"], ["NID", "DL"]]) and the module starts IdentificationActivity on the current
 * activity. React Native passes no server endpoint, so the flow calls the SDK's fixed default host,
 * which is not reachable here: the loader shows its no-connection screen, the user closes it, the
 * activity finishes canceled, the host hands that result to React Native and the promise is settled.
 */
@RunWith(RobolectricTestRunner::class)
class ReactNativeExample {
    @Test
    fun identification() {
        var settled = "pending"
        val promise = object : Promise {
            override fun resolve(value: Any?) { settled = "resolved with $value" }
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
        val content = flow.findViewById<ViewGroup>(android.R.id.content)
        for (i in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (content.findViewWithTag<View>("tagNoConnection") != null) break
            Thread.sleep(100)
        }
        println("${flow.javaClass.simpleName} shows the no-connection screen: ${content.findViewWithTag<View>("tagNoConnection") != null}")
        content.findViewWithTag<View>("tagNoConnection").findViewById<View>(R.id.in_nocn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("finishing: ${flow.isFinishing}, canceled: ${shadowOf(flow).resultCode == Activity.RESULT_CANCELED}")
        context.onActivityResult(host, 1001, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        println("promise $settled")
    }
}
