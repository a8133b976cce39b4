/*
 * Exposes two checks on the verification client's address proofing state; they are exact
 * complements, so any state other than REQUIRED counts as optional.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.instructions

import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker

class ProofOfAddressInstructionsViewModel @Inject constructor(
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {

    fun isRequired() =
        dalsavioApi.addressProofingState == VerificationClient.AddressProofingState.REQUIRED

    fun isOptional() =
        dalsavioApi.addressProofingState != VerificationClient.AddressProofingState.REQUIRED

}
