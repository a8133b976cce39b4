/*
 * Shows a no-connection overlay on top of the hosting activity's content and passes the user's
 * choice on to subclasses. `showNoConnection` adds the overlay once. Its retry button checks
 * connectivity through one Rx subscription kept in a field. Its close button removes the overlay.
 * Each path ends in one of the two abstract callbacks.
 */
package com.dalsavio.android.flow.ui.common.noconnection

import android.view.View
import android.view.ViewGroup
import com.dalsavio.android.flow.R
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.BaseFlowFragment
import unnamed.BaseViewModel
import unnamed.getLifecycleActivity

/**
 * This is abstract no connection fragment class.
 *
 * @see BaseFlowFragment
 * @see BaseViewModel
 **/
abstract class NoConnectionFragment<T : BaseViewModel> : BaseFlowFragment<T>() {

    companion object {
        private const val TAG_NO_CONNECTION = "tagNoConnection"
    }

    /**
     * Holds the connectivity check that the retry button started. At most one check is live,
     * because each tap disposes the previous one first.
     */
    private var subscribe: Disposable? = null

    fun showNoConnection() {
        val rootView = view ?: return
        // The overlay goes into the activity's content frame, over the current screen.
        val rootContainer = getLifecycleActivity()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        // The tag marks an overlay that is already shown, so repeated calls never stack a second
        // copy.
        if (rootContainer.findViewWithTag<View>(TAG_NO_CONNECTION) != null) {
            return
        }
        val context = context ?: return
        val noConnectionView = View.inflate(context, R.layout.include_no_connection, null)
        noConnectionView.tag = TAG_NO_CONNECTION
        noConnectionView.findViewById<View>(R.id.in_nocn_button_try_again).setOnClickListener { view: View ->
            subscribe?.dispose()
            // Connectivity is observed on an IO thread and handled on the main thread, where it is
            // allowed to remove views.
            subscribe = context.let { ReactiveNetwork.observeNetworkConnectivity(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.available()) {
                        rootContainer.removeView(noConnectionView)
                        onNoConnectionTryAgain()
                    }
                    // The subscription is dropped after the first state it handles, whatever that
                    // state is, so each tap checks only once. When offline, the overlay stays and
                    // the user must tap again.
                    if (subscribe != null) {
                        subscribe?.dispose()
                        subscribe = null
                    }
                }
        }
        noConnectionView.findViewById<View>(R.id.in_nocn_close).setOnClickListener { view: View ->
            rootContainer.removeView(noConnectionView)
            onNoConnectionClose()
        }
        rootContainer.addView(noConnectionView)
    }

    protected abstract fun onNoConnectionClose()

    protected abstract fun onNoConnectionTryAgain()
}
