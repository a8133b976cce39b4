/*
 * Shows the failed face-match screen with a button labeled with the host application's name.
 * Pressing the button follows the restart action, while the back key resets the view model.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.failed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import unnamed.navigateTo

/**
 * Authentication failed fragment. Allow selfie authentication restart.
 */
class SelfieAuthFailedFragment :
    ErrorBaseFragment<SelfieAuthFailedViewModel>() {
    /**
     * This screen has no error object to show, so it always returns null.
     */
    override fun getThrowableArg(): Throwable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_selfie_authentication_failed_facematch, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A labelRes of 0 means the app label is not a string resource, so the plain
        // nonLocalizedLabel text is used instead.
        val applicationName: String = requireContext().applicationInfo.labelRes.takeIf { it != 0 }
            ?.let { requireContext().getString(it) }
            ?: requireContext().applicationInfo.nonLocalizedLabel.toString()
        val buttonText = requireContext().getString(R.string.fr_anfdf_button_back_to_template, applicationName)
        requireView().findViewById<Button>(R.id.fr_anfdf_button_back_to).apply {
            text = buttonText
        }
        // The same button configured above is looked up again to attach the restart navigation.
        requireView().findViewById<Button>(R.id.fr_anfdf_button_back_to).setOnClickListener {
            navigateTo(SelfieAuthFailedFragmentDirections.actionSelfieAuthFailedRestart())
        }
    }

    /**
     * Back is handled by resetting the view model rather than following the restart action.
     */
    override fun onBackPressed() {
        viewModel.reset()
    }
}
