/*
 * Uploads scanned NFC data groups through the verification client on an IO thread, merges the
 * returned document and portrait into the shared identification data, and posts the outcome as an
 * UploadState. startUpload must run first, since it stores the data that uploadNfcData and retry
 * read. Success is held back until at least two seconds have passed, and failures are sorted by
 * exception type and API error code into restart, critical, timeout, no-connection or
 * document-failure states.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload

import androidx.lifecycle.LiveData
import com.dalsavio.android.flow.result.IdCardIdentificationResult
import com.dalsavio.android.flow.result.PassportIdentificationResult
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.flow.ui.identification.IdentificationData.IdentificationStatus
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.VerificationErrorCode
import com.dalsavio.android.sdk.exception.ApiErrorException
import com.dalsavio.android.sdk.exception.ApiNoConnectionException
import com.dalsavio.android.sdk.exception.DocumentTypeNotSupportedSdkException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.SingleEventLiveData

internal class NfcUploadViewModel @Inject constructor(
    dalsavioApi: VerificationClient,
    eventTracker: EventTracker
) : BaseViewModel(eventTracker, dalsavioApi) {

    private val state = SingleEventLiveData<UploadState>()
    val stateLiveData: LiveData<UploadState> = state

    /**
     * Null until startUpload; while null, retry does nothing.
     */
    private var identificationData: IdentificationData? = null

    fun startUpload(identificationData: IdentificationData) {
        this.identificationData = identificationData
        uploadNfcData()
    }

    private fun uploadNfcData() {

        // Throws if called before startUpload; the local copy fixes which data this subscription
        // updates.
        val identificationData = identificationData!!

        // Deferred so the blocking upload and merging run at subscription time on the io
        // scheduler.
        val disposable = Observable.defer {
            // A missing value throws inside defer, so it reaches the error handler and becomes
            // ErrorRestart.
            val nfcData = identificationData.currentNfcDataGroups!!
            val nfcScanResult = dalsavioApi.uploadNfcData(nfcData)

            val doc = identificationData.currentDocument
            val scanDoc = nfcScanResult.document
            // Fields are copied only when both documents share a type; a passport paired with an
            // ID card result is left unchanged.
            if (doc is PassportIdentificationResult && scanDoc is PassportIdentificationResult) {
                doc.load(scanDoc)
            }
            if (doc is IdCardIdentificationResult && scanDoc is IdCardIdentificationResult) {
                doc.load(scanDoc)
            }

            identificationData.currentPortraitFile = nfcScanResult.portrait
            // Zip waits for both sources: a 500 ms upload completes at 2000 ms and a 3 s upload at
            // 3 s, while errors pass through at once.
            Observable.just(true)
        }.zipWith(Observable.timer(2000, TimeUnit.MILLISECONDS), BooleanCombiner) // report no sooner than 2 seconds
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Runs on the main thread because of observeOn.
                state.value = NfcUploadComplete(identificationData)

            }, { error ->
                val uploadState: UploadState = if (error is ApiErrorException) {
                    // The three NFC scan codes set a document status and report NfcUploadFailed,
                    // the process-timer and unexpected-status codes both become
                    // VerificationTimeout, and any other code is critical.
                    when (error.errorCode) {
                        VerificationErrorCode.NFC_SCAN_UNSUPPORTED -> {
                            identificationData.status = IdentificationStatus.DOC_UNSUPPORTED
                            NfcUploadFailed(identificationData, error)
                        }
                        VerificationErrorCode.NFC_SCAN_MISMATCH -> {
                            identificationData.status = IdentificationStatus.DOC_WRONG_SCANNED
                            NfcUploadFailed(identificationData, error)
                        }
                        VerificationErrorCode.NFC_SCAN_INVALID_DATA -> {
                            identificationData.status = IdentificationStatus.DOC_SCAN_FAILED
                            NfcUploadFailed(identificationData, error)
                        }
                        VerificationErrorCode.GLOBAL_PROCESS_TIMER_EXCEEDED -> {
                            VerificationTimeout
                        }
                        VerificationErrorCode.VERIFICATION_UNEXPECTED_STATUS -> {
                            VerificationTimeout
                        }
                        else -> {
                            ErrorCritical(error)
                        }
                    }
                } else if (error is DocumentTypeNotSupportedSdkException) {
                    // Handled the same way as NFC_SCAN_UNSUPPORTED.
                    identificationData.status = IdentificationStatus.DOC_UNSUPPORTED
                    NfcUploadFailed(identificationData, error)
                } else if (error is ApiNoConnectionException) {
                    NoConnection
                } else {
                    // Any other throwable, including the null assertions above, ends here.
                    ErrorRestart(error)
                }

                state.value = uploadState
            })
        // Kept in the inherited disposables; each retry adds another subscription.
        disposables.add(disposable)
    }

    /**
     * Reruns the whole upload, including the two-second minimum.
     */
    fun retry() {
        if (identificationData != null) {
            uploadNfcData()
        }
    }

    fun clearError() {
    }
}
