/*
 * Base for verification screens that cancel the verification when the app goes to the background,
 * then leave on return. An observer on the activity lifecycle sets a shared flag on stop. Unless a
 * configuration change caused the stop, it also calls cancelVerification on the view model.
 * onStart reads the flag, navigates to the canceled destination if needed, and clears it.
 */
package com.dalsavio.android.flow.ui.common

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.NavHostFragment
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.noconnection.NoConnectionFragment
import unnamed.BaseViewModel

abstract class SecureVerificationBaseFragment<VM : BaseViewModel> : NoConnectionFragment<VM>() {

    private var sentToBackground = false
    private val lifecycleObserver = AppLifecycleObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onStart() {
        if (sentToBackground && !requireActivity().isChangingConfigurations) {
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_verificationCanceled)
        }
        // Clearing the flag after the check means one trip to the background causes at most one
        // navigation.
        sentToBackground = false
        super.onStart()
    }

    inner class AppLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onEnterBackground() {
            sentToBackground = true
            if (activity?.isChangingConfigurations != true) {
                viewModel.cancelVerification()
            }
        }

    }
}
