/*
 * Records document choices and applies the client's NFC scanning state both to which document
 * types are offered and to whether the NFC step follows a choice.
 */
package com.dalsavio.android.flow.ui.identification.selectdocument

import com.dalsavio.android.flow.result.DocumentIdentificationResult
import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.VerificationEvent
import unnamed.supportNfc

class SelectDocumentViewModel @Inject constructor(
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient
) :
    BaseViewModel(eventTracker, dalsavioApi) {

    fun trackDocumentSelected(document: DocumentIdentificationResult.Type) {
        eventTracker.track(
            eventCode = VerificationEvent.DOCUMENT_SELECT,
            properties = eventTracker.defaultProperties().apply { documentType = document.toString() }
        )
    }

    /**
     * False whenever the NFC scanning state is NEVER, and also for any type where supportNfc() is
     * false.
     */
    fun requiresCapture(documentType: DocumentIdentificationResult.Type) =
        dalsavioApi.nfcScanningState != VerificationClient.NfcScanningState.NEVER && documentType.supportNfc()

    /**
     * REQUIRED keeps only NFC-capable types, which can leave an empty list; any other state
     * returns every type in input order.
     */
    fun filterDocumentTypes(
        documentTypes: Array<DocumentIdentificationResult.Type>
    ): List<DocumentIdentificationResult.Type> = if (dalsavioApi.nfcScanningState == VerificationClient.NfcScanningState.REQUIRED) {
        documentTypes.filter { it.supportNfc() }
    } else {
        documentTypes.asList()
    }

}
