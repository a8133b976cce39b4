package com.dalsavio.android.flow.ui.error

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import com.dalsavio.android.flow.ui.identification.IdentificationActivity
import com.dalsavio.android.flow.ui.identification.IdentificationParamsWithClientSecret
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Starts the identification flow the way a host app does, against the stand-in server. */
object ErrorFlowFixture {
    fun server(settings: File = File("src/test/resources/standin/settings.json")) = HostRun.server(settings)

    fun startIdentification(endpoint: String): IdentificationActivity {
        val activity = HostRun.launch { host ->
            IdentificationActivity.startForResult(host, 1, IdentificationParamsWithClientSecret("demo-client", "demo-secret",
                arrayOf(arrayOf(DocumentIdentificationResult.Type.PASSPORT))).apply { serverEndpoint = endpoint })
        } as IdentificationActivity
        val nav = nav(activity)
        for (i in 1..200) { // until the loader has moved on or shows the no-connection overlay (bounded)
            settle(100)
            if (nav.currentDestination?.id != nav.graph.startDestination ||
                activity.window.decorView.findViewWithTag<View>("tagNoConnection") != null) break
        }
        return activity
    }

    /** Lets io-thread work (server calls, timers) finish and runs what it posted to the main thread. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    fun nav(activity: Activity): NavController = Navigation.findNavController(activity, R.id.nav_fragment)

    /** Follows [actionId] as the graph declares it on [ownerId] (a destination, or the graph for global actions). */
    fun open(activity: Activity, ownerId: Int, actionId: Int, args: Bundle? = null): NavController {
        val nav = nav(activity)
        fun find(graph: NavGraph): NavDestination? = graph.findNode(ownerId) ?: graph.filterIsInstance<NavGraph>().firstNotNullOfOrNull(::find)
        val owner = if (ownerId == nav.graph.id) nav.graph else find(nav.graph)!!
        nav.navigate(owner.getAction(actionId)!!.destinationId, args)
        shadowOf(Looper.getMainLooper()).idle()
        return nav
    }

}
