/*
 * Hosts the liveness capture screen of the identification flow. It supplies the progress and
 * success texts and maps each outcome reported by the base liveness fragment to a navigation
 * action. On init it hands the incoming identification data to the view model. It then observes
 * the view model's data stream and moves forward with whatever data that stream emits. Failure,
 * timeout, cancellation, lockout and the various errors each lead to a different destination.
 */
package com.dalsavio.android.flow.ui.identification.liveness

import androidx.lifecycle.Observer
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.liveness.LivenessFragment
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.flow.ui.identification.verification.finalverification.FinalVerificationFragmentDirections
import unnamed.navigateTo

class IdentificationLivenessFragment : LivenessFragment<IdentificationLivenessViewModel>() {
    override fun init() {
        val args = IdentificationLivenessFragmentArgs.fromBundle(requireArguments())
        // The view model's lateinit data is read by its upload and delay callbacks, so it is
        // assigned here from the navigation arguments.
        viewModel.data = args.idData

        viewModel.dataLiveData.observe(
            this, Observer { data: IdentificationData ->
                navigateTo(IdentificationLivenessFragmentDirections.actionLiveness(data))
            }
        )
    }

    override fun livenessProgressString(): String = getString(R.string.fr_ls_desc)

    override fun livenessSuccessString(): String = getString(R.string.fr_ls_success)

    override fun livenessFailed(throwable: Throwable) {
        navigateTo(IdentificationLivenessFragmentDirections.actionLivenessFailed(throwable))
    }

    override fun livenessTimeout() {
        navigateTo(IdentificationLivenessFragmentDirections.actionGoBack())
    }

    override fun verificationCanceled() {
        navigateTo(IdentificationLivenessFragmentDirections.actionStartOver())
    }

    override fun livenessLockout() {
        navigateTo(IdentificationLivenessFragmentDirections.actionZoomLockout())
    }

    override fun livenessCriticalError(throwable: Throwable) {
        navigateTo(IdentificationLivenessFragmentDirections.toErrorRetry(throwable))
    }

    override fun livenessErrorRetry(throwable: Throwable) {
        // The error-with-code destination receives this intro screen's id together with the error.
        val idFragmentId = R.id.livenessIntroFragment
        navigateTo(
            IdentificationLivenessFragmentDirections.toErrorWithCode(throwable, idFragmentId)
        )
    }

    override fun livenessErrorRestart(throwable: Throwable) {
        navigateTo(FinalVerificationFragmentDirections.actionFallback())
    }
}
