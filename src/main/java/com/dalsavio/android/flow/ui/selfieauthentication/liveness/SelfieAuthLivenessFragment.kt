/*
 * Drives the selfie-authentication liveness screen: it gives the view model the selfie data from
 * the navigation arguments, then observes the view model's states and turns each one into an exit
 * with result or a navigation action. The base liveness fragment calls the other overrides for its
 * own outcomes, such as timeout, cancel, lockout and errors, and each one navigates to a matching
 * destination. The view model reads its lateinit data, so init has to assign it before any capture
 * is verified.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.liveness

import androidx.lifecycle.Observer
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.liveness.LivenessFragment
import unnamed.navigateTo

class SelfieAuthLivenessFragment : LivenessFragment<SelfieAuthLivenessViewModel>() {

    override fun init() {
        viewModel.data = SelfieAuthLivenessFragmentArgs.fromBundle(requireArguments()).selfieAuthData
        viewModel.stateLiveData.observe(this, Observer {
            when (it) {
                is VerificationSuccessful -> onExitWithResult(it.result)
                // FaceMatchFailed is an object, so it is matched by equality rather than by type.
                FaceMatchFailed -> navigateTo(SelfieAuthLivenessFragmentDirections.actionSelfieAuthFailed())
                is LivenessFailed -> livenessFailed(it.throwable)
                is LivenessAccountDeactivated -> navigateTo(SelfieAuthLivenessFragmentDirections.actionAccountDeactivated(it.throwable))
            }
        })
    }

    override fun livenessProgressString(): String = getString(R.string.fr_ls_desc)
    override fun livenessSuccessString(): String = getString(R.string.fr_ance_thank_you)

    override fun livenessFailed(throwable: Throwable) {
        navigateTo(SelfieAuthLivenessFragmentDirections.actionSelfieAuthLivenessFailed())
    }

    override fun livenessTimeout() {
        navigateTo(SelfieAuthLivenessFragmentDirections.actionSelfieAuthTimeout())
    }

    override fun verificationCanceled() {
        navigateTo(SelfieAuthLivenessFragmentDirections.actionSelfieAuthVerificationCanceled())
    }

    override fun livenessLockout() {
        navigateTo(SelfieAuthLivenessFragmentDirections.actionSelfieAuthZoomLockout())
    }

    override fun livenessCriticalError(throwable: Throwable) {
        navigateTo(SelfieAuthLivenessFragmentDirections.actionErrorCritical(throwable))
    }

    /**
     * Retry and restart both send the user back to the selfie start screen with the error.
     */
    override fun livenessErrorRetry(throwable: Throwable) {
        navigateTo(SelfieAuthLivenessFragmentDirections.actionErrorRestart(throwable, R.id.selfieAuthStartFragment))
    }

    override fun livenessErrorRestart(throwable: Throwable) {
        navigateTo(SelfieAuthLivenessFragmentDirections.actionErrorRestart(throwable, R.id.selfieAuthStartFragment))
    }
}
