package com.dalsavio.android.flow.ui.identification.verification.canceled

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
 * Shown when the verification was cancelled because the app went to the background. Restart
 * requests a retry and then follows the cancelled-restart action.
 */
class VerificationCancelledFragment : ErrorBaseFragment<ErrorViewModel>() {

    /**
     * The action that opens this screen carries no arguments, so the error is built here.
     */
    override fun getThrowableArg(): Throwable = SdkException("Verification Canceled")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_verification_canceled, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.fr_vncl_button_restart).setOnClickListener {
            viewModel.retryVerification()
            navigateTo(VerificationCanceledDirections.toRestartVerification())
        }
    }
}
