package com.dalsavio.android.flow.ui.selfieauthentication.canceled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.flow.ui.error.base.ErrorViewModel
import com.dalsavio.android.sdk.exception.SdkException
import unnamed.navigateTo

/**
 * Shown when the selfie check was interrupted because the app left the foreground. Restarting
 * requests a retry and then follows the restart action.
 */
class SelfieAuthCanceledFragment : ErrorBaseFragment<ErrorViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verification_canceled, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.fr_vncl_button_restart).setOnClickListener {
            viewModel.retryVerification()
            navigateTo(VerificationCanceledFragmentDirections.actionVerificationCanceledRestart())
        }
    }

    /**
     * The canceled action carries no arguments, so the error is a new cancel SdkException.
     */
    override fun getThrowableArg(): Throwable {
        return SdkException("Verification Canceled")
    }
}
