/*
 * Keeps the review screen's state: the identification data, the extracted field map and the
 * navigation states. The first non-null assignment of identificationData writes the document type
 * and issuing country into the tracker's default properties and tracks a document-check event.
 * loadDocumentInfo turns the current document and its display strings into an ordered field map.
 * onConfirm chooses between NFC instructions, the next document or liveness, and onRescan asks for
 * a rescan.
 */
package com.dalsavio.android.flow.ui.identification.documentreview

import androidx.lifecycle.MutableLiveData
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import com.dalsavio.android.flow.result.DriversLicenseIdentificationResult
import com.dalsavio.android.flow.result.IdCardIdentificationResult
import com.dalsavio.android.flow.result.PassportIdentificationResult
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.DocumentInfo
import unnamed.DocumentInfoMapper
import unnamed.EventTracker
import unnamed.SingleEventLiveData
import unnamed.VerificationEvent
import unnamed.supportNfc

internal class DocumentReviewViewModel @Inject constructor(eventTracker: EventTracker,
                                                           dalsavioApi: VerificationClient)
    : BaseViewModel(eventTracker, dalsavioApi) {

    var identificationData: IdentificationData? = null
        set(value) {
            // Tracking runs only when the value moves from null to non-null, so a later assignment
            // does not track again.
            val firstSet = field == null
            field = value
            if (firstSet && value != null) {
                eventTracker.defaultProperties().apply {
                    documentType = value.selectedDocumentType?.toString()
                    value.currentDocument?.let {
                        documentCountry = it.mapToIssuingCountry()
                    }
                }
                eventTracker.track(VerificationEvent.DOCUMENT_CHECK)
            }
        }

    private val _documentInfo = MutableLiveData<LinkedHashMap<String, String>>()
    val documentInfo: MutableLiveData<LinkedHashMap<String, String>> get() = _documentInfo
    private val _state = SingleEventLiveData<DocumentReviewState>()
    val state: SingleEventLiveData<DocumentReviewState> get() = _state

    /**
     * Reads issuingCountry from the three known result kinds; any other result gives null.
     */
    private fun DocumentIdentificationResult.mapToIssuingCountry(): String? {
        return when (this) {
            is PassportIdentificationResult -> issuingCountry
            is IdCardIdentificationResult -> issuingCountry
            is DriversLicenseIdentificationResult -> issuingCountry
            else -> null
        }
    }

    fun loadDocumentInfo(docStrings: DocumentInfo) {
        // Both identificationData and its currentDocument must be non-null here, or the assertion
        // throws.
        val document = identificationData!!.currentDocument!!

        _documentInfo.value = DocumentInfoMapper(docStrings, document).fields
    }

    fun onConfirm() {
        // NFC instructions take priority. They are shown whenever NFC scanning is required. When
        // it is optional, they are shown only if the selected type supports NFC and the chip was
        // reported present; a null flag counts as absent.
        if (dalsavioApi.nfcScanningState == VerificationClient.NfcScanningState.REQUIRED ||
                (dalsavioApi.nfcScanningState == VerificationClient.NfcScanningState.OPTIONAL &&
                        identificationData!!.selectedDocumentType!!.supportNfc() &&
                        identificationData!!.currentNfcChipPresent == true)) {
            _state.setValue(InstructionStep)
            return
        }
        // Otherwise moveToNextDocument decides: true leads to scanning the next document, and
        // false leads to liveness.
        if (identificationData!!.moveToNextDocument()) {
            _state.setValue(NextDocumentStep)
        } else {
            _state.setValue(LivenessStep)
        }
    }

    fun onRescan() {
        _state.setValue(RescanStep)
    }
}
