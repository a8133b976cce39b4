/*
 * Builds the bulleted document list for the overview screen from the verification client's NFC
 * scanning state and the chosen document types.
 */
package com.dalsavio.android.flow.ui.identification.overview

import android.content.res.Resources
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker

class OverviewViewModel @Inject constructor(
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {

    var identificationData: IdentificationData? = null

    /**
     * If NFC scanning is required, the result is a single passport bullet whatever the set holds.
     * Otherwise each type becomes one bullet in the set's iteration order, so passport plus
     * national ID gives " • passport\n • national ID" with localized names. An empty set yields
     * just " • ". Both identificationData and currentDocumentSet must be non-null, or the
     * assertions throw.
     */
    fun describeDocuments(resource: Resources): String {
        return if (dalsavioApi.nfcScanningState == VerificationClient.NfcScanningState.REQUIRED) {
            " • " + resource.getString(R.string.fr_iv_overview_nfc_passport)
        } else {
            identificationData!!.currentDocumentSet!!.joinToString(
                separator = "\n • ",
                prefix = " • ",
                transform = { type ->
                    when (type) {
                        DocumentIdentificationResult.Type.PASSPORT -> resource.getString(R.string.doc_type_passport)
                        DocumentIdentificationResult.Type.DRIVERS_LICENSE -> resource.getString(R.string.doc_type_drivers_license)
                        DocumentIdentificationResult.Type.NATIONAL_ID -> resource.getString(R.string.doc_type_national_id)
                    }
                })
        }
    }
}
