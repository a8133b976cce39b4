/*
 * Starts one of two flows against a local server and prints the first screen shown once the loader
 * has answered. The system property example.activity chooses between them: "selfie" starts
 * SelfieAuthenticationActivity for "user-1", and anything else starts IdentificationActivity with
 * one step accepting passport, national ID or driver's licence.
 */
package example

import android.app.Activity
import androidx.navigation.fragment.FragmentNavigator
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type
import com.dalsavio.android.flow.ui.identification.IdentificationActivity
import com.dalsavio.android.flow.ui.identification.IdentificationParamsWithClientSecret
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthenticationActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A host app's part: start a flow against the stand-in verification server and show the screen the
 * user sees once the loader has answered. -Dexample.activity=identification|selfie picks the flow.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val server = HostRun.server()
        try {
            val activity = HostRun.launch { host: Activity ->
                if (System.getProperty("example.activity", "identification") == "selfie")
                    SelfieAuthenticationActivity.startForResult(host, 1, server.baseUrl(), "demo-client", "demo-secret", "user-1")
                else
                    IdentificationActivity.startForResult(host, 1, IdentificationParamsWithClientSecret("demo-client", "demo-secret",
                        arrayOf(arrayOf(Type.PASSPORT, Type.NATIONAL_ID, Type.DRIVERS_LICENSE))).apply { serverEndpoint = server.baseUrl() })
            }
            val screen = HostRun.screen(activity)
            // The screen's !! fails if nothing is shown. The class name prints null when the
            // destination is not a fragment destination.
            println("${activity.javaClass.simpleName} shows ${activity.resources.getResourceEntryName(screen!!.id)}" +
                " (${(screen as? FragmentNavigator.Destination)?.className})")
        } finally {
            // The server is stopped even when launching or printing throws.
            server.stop()
        }
    }
}
