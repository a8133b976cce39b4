/*
 * Submits the verification for one identification and turns the outcome into a single FlowState on
 * states, which FaceMatchFragment observes. checkFace runs the submit on the io scheduler and
 * switches to the main thread. It then either picks the next step from the address-proofing
 * setting or maps the error to a timeout, a face-match failure, a lost connection or a critical
 * error. The last data passed to checkFace is kept so retry() can submit it again, and each
 * subscription is added to disposables from BaseViewModel.
 */
package com.dalsavio.android.flow.ui.identification.verification.facematch

import androidx.lifecycle.LiveData
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.VerificationErrorCode
import com.dalsavio.android.sdk.exception.ApiErrorException
import com.dalsavio.android.sdk.exception.ApiNoConnectionException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.CriticalError
import unnamed.EventTracker
import unnamed.FaceMatchSuccess
import unnamed.FlowState
import unnamed.NoConnection
import unnamed.ShowProofOfAddress
import unnamed.SingleEventLiveData
import unnamed.VerificationFailed
import unnamed.VerificationTimeout

class FaceMatchViewModel @Inject constructor(
    dalsavioApi: VerificationClient,
    eventTracker: EventTracker
) : BaseViewModel(eventTracker, dalsavioApi) {

    private val stateData = SingleEventLiveData<FlowState>()
    val states: LiveData<FlowState> get() = stateData

    private var pendingData: IdentificationData? = null

    /**
     * True unless addressProofingState is NEVER, so any other state sends a successful match on to
     * proof of address.
     */
    private val isAddressProofingEnabled: Boolean
        get() = dalsavioApi.addressProofingState != VerificationClient.AddressProofingState.NEVER

    fun checkFace(data: IdentificationData) {
        // Kept so that retry() can run the check again
        pendingData = data
        disposables.add(
            Single.defer {
                // Single.defer runs the blocking submit only at subscription, on the io thread,
                // and turns anything it throws into the error branch below.
                dalsavioApi.submitVerification()
                Single.just(true)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        stateData.value =
                            if (isAddressProofingEnabled) ShowProofOfAddress(data)
                            else FaceMatchSuccess(data)
                    },
                    { e ->
                        stateData.value =
                            when (e) {
                                is ApiErrorException -> {
                                    when (e.errorCode) {
                                        VerificationErrorCode.GLOBAL_PROCESS_TIMER_EXCEEDED,
                                        VerificationErrorCode.VERIFICATION_UNEXPECTED_STATUS ->
                                            VerificationTimeout
                                        VerificationErrorCode.FACE_MATCH_FAILED -> {
                                            // The status is written on the data object before it
                                            // is sent on, so the failure screen can pick its
                                            // face-match text and pictures from it.
                                            data.status = IdentificationData.IdentificationStatus.FACE_MATCH_FAILED
                                            VerificationFailed(data, e)
                                        }
                                        else -> CriticalError(e)
                                    }
                                }
                                is ApiNoConnectionException -> NoConnection
                                else -> CriticalError(e)
                            }
                    }
                )
        )
    }

    fun retry() {
        pendingData?.let { checkFace(it) }
    }

    fun onClose() {
        // no-op
    }
}
