/*
 * Drives a document camera capture: once identificationData is assigned, it derives the passport
 * flags and the frame aspect ratio, and handleAction routes view events to state changes. A
 * captured image is decoded and saved on the io scheduler. It is stored as the front or back file
 * of identificationData, and the outcome is published on the main thread through viewState.
 * Non-passport documents take two captures: after the front succeeds, isCapturingFront turns
 * false, the flags are recomputed and FlipRequested is emitted, and the next capture fills the
 * back file and emits ScanComplete. identificationData must be set before any capture or flag
 * update, because those paths dereference it with !!.
 */
package com.dalsavio.android.flow.ui.identification.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type.NATIONAL_ID
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type.PASSPORT
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.exception.SdkException
import com.otaliastudios.cameraview.CameraUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.TempImageFile
import unnamed.VerificationEvent

class DocumentScanViewModel @Inject constructor(
        eventTracker: EventTracker,
        dalsavioApi: VerificationClient
) :
    BaseViewModel(eventTracker, dalsavioApi) {

    /**
     * True for a passport, or for a national ID once the back side is being captured; recomputed
     * by updateDocumentFlags.
     */
    var isPassportMode = false
        private set

    /**
     * True only when isPassportMode holds because the selected type really is PASSPORT, so it
     * stays false during a national ID back capture.
     */
    var isPassportSelected = false
        private set

    private val _toggleOne = MutableLiveData<Boolean>()
    val toggleOne: LiveData<Boolean>
        get() = _toggleOne

    private val _viewState = MutableLiveData<ScannerState>()
    val viewState: LiveData<ScannerState>
        get() = _viewState

    private val _aspectRatio = MutableLiveData<String>()
    val aspectRatio: LiveData<String>
        get() = _aspectRatio

    private val _toggleTwo = MutableLiveData<Boolean>()
    val toggleTwo: LiveData<Boolean>
        get() = _toggleTwo

    var identificationData: IdentificationData? = null
        set(value) {
            // Checked before the write so DOCUMENT_SCAN is tracked only when a value replaces
            // null; later reassignments just refresh the flags and the ratio.
            val isFirstAssignment = field == null
            field = value
            // Both helpers dereference the new value with !!, so the setter expects a non-null
            // value.
            updateDocumentFlags()
            updateAspectRatio()
            if (isFirstAssignment) {
                eventTracker.track(
                    eventCode = VerificationEvent.DOCUMENT_SCAN,
                    properties = eventTracker.defaultProperties().apply {
                        documentType = value?.selectedDocumentType?.toString()
                    }
                )
            }
        }

    /**
     * Seeds both toggles so the !! negations in handleAction always find a value.
     */
    init {
        _toggleOne.value = false
        _toggleTwo.value = false
    }

    /**
     * Starts true; processCapturedImage sets it false after the first successful capture of a
     * non-passport document, and updateDocumentFlags reads it.
     */
    private var isCapturingFront = true

    infix fun handleAction(action: ScannerEvent) {
        when (action) {
            is CaptureImage -> processCapturedImage(action.dalsavioFile, action.capturedImage)
            is CaptureError -> _viewState.value = ScanError(action.throwable)
            // Inverts the current value, e.g. the seeded false becomes true on the first
            // ToggleOneAction.
            ToggleOneAction -> _toggleOne.value = !toggleOne.value!!
            FlipFinished -> _toggleTwo.value = !toggleTwo.value!!
        }
    }

    private fun updateAspectRatio() {
        // PASSPORT maps to "88:125" and every other type to "54:86", published as ratio strings
        // for the observer.
        _aspectRatio.value = when (identificationData!!.selectedDocumentType) {
            PASSPORT -> "88:125"
            else -> "54:86"
        }
    }

    private fun processCapturedImage(tempImageFile: TempImageFile, bytes: ByteArray?) {
        // Blocks further captures until the save finishes; success re-enables capture, while a
        // failure leaves ScanError as the last state.
        _viewState.value = CaptureDisabled
        val disposable = Observable
            .defer {
                if (bytes == null) {
                    throw SdkException("Captured image is null")
                }
                CameraUtils.decodeBitmap(bytes)?.let { bitmap ->
                    tempImageFile.saveBitmap(bitmap)
                    if (isCapturingFront) {
                        identificationData!!.currentDocumentFrontFile = tempImageFile.imageFile
                        // A new front capture clears any earlier back file, so an older back side
                        // is not paired with the new front.
                        identificationData!!.currentDocumentBackFile = null
                    } else {
                        identificationData!!.currentDocumentBackFile = tempImageFile.imageFile
                    }
                } ?: throw SdkException("Captured bitmap is null")
                Observable.just(true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _viewState.value = CaptureEnabled
                // Example: a NATIONAL_ID front succeeds, so isPassportMode becomes true and
                // FlipRequested is emitted; the next capture writes the back file and takes the
                // else branch to ScanComplete. A PASSPORT reaches ScanComplete after one capture.
                if (isCapturingFront &&
                    identificationData!!.selectedDocumentType != DocumentIdentificationResult.Type.PASSPORT
                ) {
                    // request back side capture
                    isCapturingFront = false
                    updateDocumentFlags()
                    _viewState.value = FlipRequested
                } else {
                    // finish flow
                    eventTracker.defaultProperties()
                    _viewState.value = ScanComplete(identificationData!!)
                }
            }, {
                _viewState.value = ScanError(it)
            })
        disposables.add(disposable)
    }

    private fun updateDocumentFlags() {
        with(identificationData!!.selectedDocumentType) {
            isPassportMode = this == PASSPORT ||
                    (this == NATIONAL_ID && !isCapturingFront)
            isPassportSelected = isPassportMode && this == PASSPORT
        }
    }

}
