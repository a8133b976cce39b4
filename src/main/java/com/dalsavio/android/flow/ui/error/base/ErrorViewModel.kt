/*
 * Holds the throwable behind an error screen and chooses how to leave the verification. Setting a
 * non-null error records a verification error event. cancelVerification and retryVerification read
 * the error to choose between the API cancel call and the base behavior.
 */
package com.dalsavio.android.flow.ui.error.base

import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.VerificationErrorCode
import com.dalsavio.android.sdk.exception.ApiErrorException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.VerificationEvent

open class ErrorViewModel @Inject constructor(
        eventTracker: EventTracker,
        dalsavioApi: VerificationClient
): BaseViewModel(eventTracker, dalsavioApi) {

    var error: Throwable? = null
        set(value) {
            field = value
            // Every non-null assignment tracks again, even for the same throwable; null clears the
            // error without an event.
            if (value != null) {
                eventTracker.track(VerificationEvent.VERIFICATION_ERROR, eventTracker.errorProperties(value))
            }
        }

    override fun release() {
        super.release()
    }

    override fun reset() {
        super.reset()
    }

    override fun cancelVerification() {
        // Only an ApiErrorException with FACE_MATCH_FAILED takes the first branch; any other
        // error, or null, falls to the base class.
        when ((error as? ApiErrorException)?.errorCode) {
            VerificationErrorCode.FACE_MATCH_FAILED -> {
                disposables.add(
                        Observable.defer {
                            dalsavioApi.cancelVerification()
                            Observable.just(true)
                        }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(EmptyBooleanConsumer, LogErrorConsumer)
                )
            }
            else -> super.cancelVerification()
        }
    }

    /**
     * A failed face match is the one error the server retries: the client's cancelVerification
     * posts the retry request (ApiRetryVerification). Other errors keep the verification, so the
     * step the caller goes back to can be repeated.
     */
    fun retryVerification() {
        // Any other code, or an error that is not an ApiErrorException, makes this a no-op.
        if ((error as? ApiErrorException)?.errorCode == VerificationErrorCode.FACE_MATCH_FAILED) cancelVerification()
    }
}
