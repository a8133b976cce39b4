/*
 * Shows the verification-timeout error screen on top of ErrorBaseFragment. Once the base class has
 * set up the view, the restart button asks the shared view model to retry verification and then
 * navigates along the timeout-restart direction, so the retry is requested before the screen is
 * left. getThrowableArg supplies a fixed SdkException describing the timeout as this screen's
 * error.
 */
package com.dalsavio.android.flow.ui.error.timeout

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

internal class VerificationTimeoutFragment : ErrorBaseFragment<ErrorViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verification_timeout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.fr_vntt_button_restart).setOnClickListener {
            viewModel.retryVerification()
            navigateTo(VerificationTimeoutDirections.verificationTimeoutRestart())
        }
    }

    override fun getThrowableArg(): Throwable {
        return SdkException("Verification Timeout")
    }
}
