/*
 * Keeps the identification data for the review screen, exposes its proof image and uploads it on
 * request. submitProof runs the upload on an io thread and posts the outcome to states as a
 * ReviewState, which the fragment observes; rescan posts its state directly.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.VerificationErrorCode
import com.dalsavio.android.sdk.exception.ApiErrorException
import com.dalsavio.android.sdk.exception.SdkException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.SingleEventLiveData

class ProofReviewViewModel @Inject constructor(
        eventTracker: EventTracker,
        dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {

    var identificationData: IdentificationData? = null

    val states = SingleEventLiveData<ReviewState>()

    /**
     * Decoded from disk on every read; it is null when there is no proof file or the file cannot
     * be decoded.
     */
    val proofBitmap: Bitmap?
        get() {
            val absolutePath = identificationData?.proofOfAddressFile?.absolutePath
            return if (absolutePath != null) BitmapFactory.decodeFile(absolutePath) else null
        }

    fun submitProof() {
        // Deferred so the null check and the upload run at subscription time on the io scheduler,
        // and any exception thrown reaches the error handler.
        Observable.defer {
            val idData = identificationData
            if (idData == null || idData.proofOfAddressFile == null) {
                throw SdkException("Captured image is null")
            }
            dalsavioApi.uploadDocumentPhoto(identificationData!!.proofOfAddressFile!!)
            Observable.just(true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { states.value = FinalIdentificationState },
                {
                    // An unexpected-status API error is reported as a timeout; every other
                    // failure, including the missing-image SdkException, becomes a
                    // ProofReviewError.
                    if (it is ApiErrorException && it.errorCode == VerificationErrorCode.VERIFICATION_UNEXPECTED_STATUS) {
                        states.value = VerificationTimeoutState
                    } else {
                        states.value = ProofReviewError(it)
                    }
                }
            ).also { disposables.add(it) }
    }

    fun rescan() {
        states.value = RescanState
    }
}
