/*
 * Base for error screens. When the view is created it hands the screen's throwable to the view
 * model, then wires the close and support buttons of the error toolbar if the layout has one. Back
 * exits after reset, close exits after release, and support opens the contact form with the same
 * throwable. Subclasses supply the throwable and may override close and support handling.
 */
package com.dalsavio.android.flow.ui.error.base

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportFragment
import com.dalsavio.android.flow.ui.common.widget.ErrorToolbar
import unnamed.BaseFlowFragment

abstract class ErrorBaseFragment<T : ErrorViewModel> : BaseFlowFragment<T>() {

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Assigning the error also records a tracking event in ErrorViewModel's setter.
        viewModel.error = getThrowableArg()

        val toolbar = view.findViewById<ErrorToolbar>(R.id.fr_error_toolbar)

        // Layouts without this toolbar id skip the button wiring.
        toolbar?.let {
            toolbar.setOnCloseButtonClickListener(object : ErrorToolbar.OnCloseButtonClickListener {
                override fun onClick() {
                    onCloseClicked()
                }
            })
            toolbar.setOnSupportButtonClickListener(object : ErrorToolbar.OnSupportButtonClickListener {
                override fun onClick() {
                    contactSupport()
                }
            })
        }
    }

    override fun onBackPressed() {
        viewModel.reset()
        onExitWithoutResult(viewModel.error)
    }

    /**
     * release runs first; onExitWithoutResult then receives the current error.
     */
    protected open fun onCloseClicked() = viewModel.release().run {
        onExitWithoutResult(viewModel.error)
    }

    /**
     * Opens the in-app contact-support form with this screen's error.
     */
    protected open fun contactSupport() {
        NavHostFragment.findNavController(this).navigate(R.id.action_contactSupport, ContactSupportFragment.createBundle(getThrowableArg()))
    }

    protected abstract fun getThrowableArg(): Throwable?
}
