/*
 * Finishes a verification in the background: it reads the client's verification id, cancels the
 * client's verification, and reports the outcome to the fragment through viewState. A successful
 * run emits Done and, one second later, VerificationComplete; a failed run emits a single error
 * state instead. retry only works after verify has stored data.
 */
package com.dalsavio.android.flow.ui.identification.verification.finalverification

import androidx.lifecycle.LiveData
import com.dalsavio.android.flow.result.IdentificationResult
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.VerificationErrorCode
import com.dalsavio.android.sdk.exception.ApiErrorException
import com.dalsavio.android.sdk.exception.ApiNoConnectionException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.CriticalError
import unnamed.Done
import unnamed.EventTracker
import unnamed.FlowState
import unnamed.Idle
import unnamed.Loading
import unnamed.SingleEventLiveData
import unnamed.VerificationComplete
import unnamed.VerificationEvent

class FinalVerificationViewModel @Inject constructor(
    dalsavioApi: VerificationClient,
    eventTracker: EventTracker
) : BaseViewModel(eventTracker, dalsavioApi) {

    private val stateLiveData: SingleEventLiveData<FlowState> = SingleEventLiveData()
    private var identificationData: IdentificationData? = null
    val viewState: LiveData<FlowState> get() = stateLiveData

    fun verify(data: IdentificationData) {
        // Kept so that a retry after a lost connection can verify again
        identificationData = data

        // Deferring keeps the client calls off the subscribing thread until subscribeOn moves them
        // to the io scheduler, and an exception here, such as a null verification id, reaches the
        // error handler as CriticalError.
        val disposable = Single.defer {
            val verificationId = dalsavioApi.verificationId
            dalsavioApi.cancelVerification()
            Single.just(IdentificationResult(verificationId!!, data))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Set on the main thread because of the observeOn above, before the delay starts.
                stateLiveData.value = Done
                it
            }
            .delay(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                stateLiveData.value = VerificationComplete(result!!)
                // Tracked only on success, after the result state has been set.
                eventTracker.track(VerificationEvent.VERIFICATION_COMPLETE)
            }, { throwable ->
                stateLiveData.value = when (throwable) {
                    is ApiErrorException -> when (throwable.errorCode) {
                        // Timeout-style API errors map to Idle, which the fragment turns into the
                        // timeout screen; any other API error code becomes CriticalError.
                        VerificationErrorCode.GLOBAL_PROCESS_TIMER_EXCEEDED -> Idle
                        VerificationErrorCode.VERIFICATION_UNEXPECTED_STATUS -> Idle
                        else -> CriticalError(throwable)
                    }
                    is ApiNoConnectionException -> Loading
                    else -> CriticalError(throwable)
                }
            })

        // Kept in the base class's disposables so the subscription belongs to this view model.
        disposables.add(disposable)
    }

    fun retry() {
        // Does nothing if verify has never run, because no data has been stored yet.
        identificationData?.let { verify(it) }
    }

    fun onClose() { }
}
