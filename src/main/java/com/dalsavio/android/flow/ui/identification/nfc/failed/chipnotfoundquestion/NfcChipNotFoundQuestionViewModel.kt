/*
 * Error-screen view model that adds one query, which answers true whenever the verification
 * client's NFC scanning state is anything other than REQUIRED.
 */
package com.dalsavio.android.flow.ui.identification.nfc.failed.chipnotfoundquestion

import com.dalsavio.android.flow.ui.error.base.ErrorViewModel
import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.EventTracker

class NfcChipNotFoundQuestionViewModel @Inject constructor(
        eventTracker: EventTracker,
        dalsavioApi: VerificationClient
) : ErrorViewModel(eventTracker, dalsavioApi) {
    fun isNfcNotRequired(): Boolean {
        return  dalsavioApi.nfcScanningState != VerificationClient.NfcScanningState.REQUIRED
    }
}
