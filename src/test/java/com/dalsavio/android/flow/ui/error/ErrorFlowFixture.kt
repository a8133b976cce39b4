package com.dalsavio.android.flow.ui.error

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.identification.IdentificationActivity
import org.robolectric.Shadows.shadowOf

/** Starts the identification flow the way a host app does, against the stand-in server. */
object ErrorFlowFixture {
    fun startIdentification(endpoint: String): IdentificationActivity {
        val activity = HostRun.identification(endpoint)
        val nav = nav(activity)
        for (i in 1..200) { // until the loader has moved on or shows the no-connection overlay (bounded)
            settle(100)
            if (nav.currentDestination?.id != nav.graph.startDestination ||
                activity.window.decorView.findViewWithTag<View>("tagNoConnection") != null) break
        }
        return activity
    }

    /** Lets io-thread work (server calls, timers) finish and runs what it posted to the main thread. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    fun nav(activity: Activity): NavController = Navigation.findNavController(activity, R.id.nav_fragment)

    /** Follows [actionId] as the graph declares it on the destination [ownerId]. */
    fun open(activity: Activity, ownerId: Int, actionId: Int): NavController {
        val nav = nav(activity)
        fun find(graph: NavGraph): NavDestination? = graph.findNode(ownerId) ?: graph.filterIsInstance<NavGraph>().firstNotNullOfOrNull(::find)
        nav.navigate(find(nav.graph)!!.getAction(actionId)!!.destinationId)
        shadowOf(Looper.getMainLooper()).idle()
        return nav
    }

}
