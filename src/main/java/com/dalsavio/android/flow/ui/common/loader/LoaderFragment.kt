/*
 * Base screen for a loading step. It inflates the shared loader layout, asks its LoaderViewModel
 * to load, and sends each LoaderState to a subclass hook or to the no-connection screen. If the
 * user picks try again on the no-connection screen, the fragment reloads. If they close it, the
 * fragment exits without a result. Back calls the view model's reset.
 */
package com.dalsavio.android.flow.ui.common.loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.noconnection.NoConnectionFragment

abstract class LoaderFragment<T : LoaderViewModel> : NoConnectionFragment<T>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_loader, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observer is attached. The observer is tied to
        // viewLifecycleOwner, so it stops with the view.
        viewModel.load()
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when(state) {
                AuthSuccess -> authSuccess()
                NoConnection -> showNoConnection()
                is CriticalError -> criticalError(state.throwable)
            }
        }
    }

    override fun onBackPressed() {
        viewModel.reset()
    }

    override fun onNoConnectionClose() {
        viewModel.closeNoConnection()
        onExitWithoutResult()
    }

    override fun onNoConnectionTryAgain() {
        viewModel.reload()
    }

    abstract fun authSuccess()
    abstract fun criticalError(throwable: Throwable)
}
