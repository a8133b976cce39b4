/*
 * Runs the selfie-authentication step of the liveness flow. The capture result from the base view
 * model is uploaded with the user id held in data, and later callbacks record a true or false
 * outcome on that same data object. Outcomes the fragment must act on are published as
 * LivenessState values through stateLiveData. Because data is shared mutable state, it must be
 * assigned before any callback runs.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.liveness

import android.content.Context
import androidx.lifecycle.LiveData
import com.dalsavio.android.flow.result.SelfieAuthenticationResult
import com.dalsavio.android.flow.ui.common.liveness.LivenessViewModel
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthData
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.VerificationErrorCode
import com.dalsavio.android.sdk.exception.ApiErrorException
import com.dalsavio.android.sdk.exception.UserDisabledException
import com.dalsavio.android.sdk.exception.UserNotFoundException
import javax.inject.Inject
import unnamed.EventTracker
import unnamed.ExitWithResult
import unnamed.LivenessResult
import unnamed.SingleEventLiveData
import unnamed.VerificationEvent

class SelfieAuthLivenessViewModel @Inject constructor(
    dalsavioApi: VerificationClient,
    context: Context,
    eventTracker: EventTracker
) : LivenessViewModel(context, eventTracker, dalsavioApi) {

    private val _stateLiveData = SingleEventLiveData<LivenessState>()
    val stateLiveData: LiveData<LivenessState>
        get() = _stateLiveData

    /**
     * Set by the fragment's init; any callback that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: SelfieAuthData

    override fun verifyLiveness(result: LivenessResult): Boolean {
        data.apply {
            // Stored first so that the upload below reads the new file from data.
            selfieFile = result.file
        }
        data.run {
            dalsavioApi.uploadSelfieForUser(userId, selfieFile, result.sessionId, result.faceMap)
        }
        // Returns true whenever the upload call returns without throwing.
        return true
    }

    override fun onDelayComplete() {
        // This is the only success path: result is set to true and wrapped for the exit.
        data.result = true
        _stateLiveData.value = VerificationSuccessful(ExitWithResult(SelfieAuthenticationResult(data.result)))
    }

    override fun onNotProcessed() {
        data.result = false
    }

    override fun handleError(throwable: Throwable): Boolean {
        // Cleared up front so that every error, handled or not, leaves result false.
        data.result = false
        // True means a state was published; false leaves the error to the caller.
        return when (throwable) {
            is ApiErrorException -> {
                when (throwable.errorCode) {
                    VerificationErrorCode.SELFIE_AUTHENTICATION_FACEMATCH_FAILED -> {
                        // Only the face-match failure is reported to the event tracker.
                        eventTracker.track(VerificationEvent.VERIFICATION_ERROR, eventTracker.errorProperties(throwable))
                        _stateLiveData.value = FaceMatchFailed
                        true
                    }
                    VerificationErrorCode.SELFIE_AUTHENTICATION_LIVENESS_FAILED,
                    VerificationErrorCode.SELFIE_AUTHENTICATION_IMAGE_NOT_FOUND -> {
                        _stateLiveData.value = LivenessFailed(throwable)
                        true
                    }
                    else -> false
                }
            }
            is UserDisabledException, is UserNotFoundException -> {
                _stateLiveData.value = LivenessAccountDeactivated(throwable)
                true
            }
            else -> false
        }
    }
}
