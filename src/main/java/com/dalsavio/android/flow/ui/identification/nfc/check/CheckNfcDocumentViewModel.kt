/*
 * Records the user's answer about the NFC chip on the identification data and emits the next
 * state. identificationData must be set before either method is called.
 */
package com.dalsavio.android.flow.ui.identification.nfc.check

import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.SingleEventLiveData

class CheckNfcDocumentViewModel @Inject constructor(
    eventTracker: EventTracker, dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {

    var identificationData: IdentificationData? = null

    private val state = SingleEventLiveData<CheckNfcState>()

    fun getState(): SingleEventLiveData<CheckNfcState> = state

    fun confirmNfcPresent() {
        identificationData!!.currentNfcChipPresent = true
        state.setValue(NfcChipPresentState)
    }

    fun onNoNfcChip(){
        // When NFC scanning is REQUIRED, a missing chip stops the flow. Otherwise the chip is
        // marked absent and the flow continues as if present.
        if(dalsavioApi.nfcScanningState == VerificationClient.NfcScanningState.REQUIRED) {
            state.setValue(NfcChipMissingState)
        }
        else {
            identificationData!!.currentNfcChipPresent = false
            state.setValue(NfcChipPresentState)
        }
    }

}
