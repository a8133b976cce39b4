package com.dalsavio.android.flow

import android.app.Activity
import android.provider.Settings
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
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
     * The device is an emulator image with an android_id, as every Android device has one
     * (Robolectric gives none and calls its device "robolectric"). Then hands the host activity to
     * start, and launches the activity it started.
     */
    fun launch(start: (Activity) -> Unit): Activity {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5d1e7a0c93b2f468")
        ShadowBuild.setDevice("generic_x86_64")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val intent = shadowOf(host).nextStartedActivity
        val flow = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(flow, intent).setup().get()
    }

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
}
