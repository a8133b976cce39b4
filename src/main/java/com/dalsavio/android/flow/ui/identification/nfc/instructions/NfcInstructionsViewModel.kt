/*
 * Answers whether the verification client's NFC scanning state is exactly REQUIRED; the
 * instruction screen forwards this to the scan activity and uses it to decide how a cancelled scan
 * is handled.
 */
package com.dalsavio.android.flow.ui.identification.nfc.instructions

import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker

class NfcInstructionsViewModel @Inject constructor(
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {
    fun isNfcRequired(): Boolean {
        return  dalsavioApi.nfcScanningState == VerificationClient.NfcScanningState.REQUIRED
    }

}
