/*
 * Uploads the selected document's scans for server verification and reports the outcome as
 * DocumatchState values through a LiveData that the fragment observes. start stores the
 * identification data and must come before retry can act. Each run uploads on the IO scheduler,
 * waits for a two-second timer and delivers on the main thread. Success writes the uploaded
 * document and portrait back into that same IdentificationData, and failures become states, often
 * after setting its status.
 */
package com.dalsavio.android.flow.ui.identification.documatch

import androidx.lifecycle.LiveData
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.VerificationErrorCode
import com.dalsavio.android.sdk.exception.ApiErrorException
import com.dalsavio.android.sdk.exception.ApiNoConnectionException
import com.dalsavio.android.sdk.exception.DocumentTypeNotSupportedSdkException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.SingleEventLiveData

class DocumatchViewModel @Inject constructor(
    dalsavioApi: VerificationClient,
    eventTracker: EventTracker,
) : BaseViewModel(eventTracker = eventTracker, dalsavioApi = dalsavioApi) {

    /**
     * Stays null until start runs; retry checks it, but verifyDocument assumes it is set.
     */
    private var identificationData: IdentificationData? = null
    private val documatchStates = SingleEventLiveData<DocumatchState>()

    fun getDocumatchStates(): LiveData<DocumatchState> {
        return documatchStates
    }

    fun start(data: IdentificationData) {
        identificationData = data
        verifyDocument()
    }

    private fun verifyDocument(){
        with(identificationData!!){
            // Deferring keeps the blocking upload from running until subscription, so it runs on
            // the IO thread chosen below and runs again on each call.
            val uploadDocumentObservable = Observable.defer {
                // Type and front file must be set, or the resulting NPE maps to ErrorRestart;
                // the back file may be null.
                val uploadResult = dalsavioApi.uploadDocument(
                    selectedDocumentType!!,
                    currentDocumentFrontFile!!,
                    currentDocumentBackFile,
                )
                currentDocument = uploadResult.document
                currentPortraitFile = uploadResult.portrait
                Observable.just(true)
            }

            // Zip waits for both sources, so a fast upload still completes after two seconds,
            // while an upload error ends the stream at once without waiting.
            val compositeDisposable = uploadDocumentObservable
                .zipWith(Observable.timer(2000, TimeUnit.MILLISECONDS), TimerZipFunction)    //the result is emitted no sooner than the timer fires
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Here this is the IdentificationData from with, which now carries the
                    // uploaded document and portrait.
                    documatchStates.value = DocumatchComplete(this)
                }) { e ->
                    documatchStates.value =
                        if (e is ApiErrorException) {
                            // The server error code picks the state: for example,
                            // DOC_TYPE_MISMATCH sets status DOC_WRONG_SCANNED and emits
                            // VerificationFailed, which the fragment sends to the
                            // verification-failed screen along with this data.
                            when (e.errorCode) {
                                VerificationErrorCode.BLACKLISTED_DOC,
                                VerificationErrorCode.DOC_REQUIRED_FIELD_MISSING,
                                VerificationErrorCode.DOC_VERIFICATION_FAILED,
                                VerificationErrorCode.DOC_UNSUPPORTED -> {
                                    status = IdentificationData.IdentificationStatus.DOC_UNSUPPORTED
                                    VerificationFailed(this, e)
                                }

                                VerificationErrorCode.DOC_TYPE_MISMATCH -> {
                                    status =
                                        IdentificationData.IdentificationStatus.DOC_WRONG_SCANNED
                                    VerificationFailed(this, e)
                                }

                                VerificationErrorCode.FACE_MATCH_FAILED -> {
                                    status =
                                        IdentificationData.IdentificationStatus.FACE_MATCH_FAILED
                                    VerificationFailed(this, e)
                                }

                                VerificationErrorCode.DOC_EXPIRED -> {
                                    status = IdentificationData.IdentificationStatus.DOC_EXPIRED
                                    VerificationFailed(this, e)
                                }

                                VerificationErrorCode.DOC_INVALID -> {
                                    status = IdentificationData.IdentificationStatus.DOC_INVALID
                                    VerificationFailed(this, e)
                                }

                                // This is the only server code that produces DocumentScanFailed,
                                // which carries the error but not the data.
                                VerificationErrorCode.DOC_SCAN_FAILED -> {
                                    status = IdentificationData.IdentificationStatus.DOC_SCAN_FAILED
                                    DocumentScanFailed(e)
                                }

                                VerificationErrorCode.DOC_PORTRAIT_MISSING,
                                VerificationErrorCode.FACE_MATCH_NO_FACE -> {
                                    status = IdentificationData.IdentificationStatus.MISSING_FACE
                                    VerificationFailed(this, e)
                                }

                                VerificationErrorCode.GLOBAL_PROCESS_TIMER_EXCEEDED -> Idle

                                VerificationErrorCode.VERIFICATION_UNEXPECTED_STATUS -> Idle

                                else -> {
                                    // Any other server error code ends in ErrorCritical without
                                    // changing the status.
                                    ErrorCritical(e)
                                }
                            }
                        } else {
                            // For errors that are not server errors, an SDK unsupported-type error
                            // is handled like a DOC_UNSUPPORTED server code, a lost connection
                            // gives Completed, and anything else gives ErrorRestart.
                            if (e is DocumentTypeNotSupportedSdkException) {
                                status = IdentificationData.IdentificationStatus.DOC_UNSUPPORTED
                                VerificationFailed(this, e)
                            }else if(e is ApiNoConnectionException){
                                Completed
                            }
                            else ErrorRestart(e)
                        }

                }
            // Each run adds its own subscription to the inherited disposables, and a retry does
            // not remove the earlier one.
            disposables.add(compositeDisposable)
        }
    }

    /**
     * Reruns the whole upload with the stored data; before start it does nothing.
     */
    fun retry(){
        if(identificationData != null){
            verifyDocument()
        }
    }

    fun dismiss(){
    }

    /**
     * Keeps the upload's value and drops the timer's tick count, so the zip only adds the delay.
     */
    private object TimerZipFunction :
        BiFunction<Boolean, Long, Boolean> {
        override fun apply(
            it: Boolean,
            it2: Long
        ): Boolean {
            return it
        }
    }

}
