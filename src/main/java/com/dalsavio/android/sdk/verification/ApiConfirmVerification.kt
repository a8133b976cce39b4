/*
 * Confirms a verification by sending the face-match request for its id through the document scan
 * service and returns nothing.
 */
package com.dalsavio.android.sdk.verification

import com.dalsavio.android.sdk.ApiBase
import com.dalsavio.android.sdk.VerificationClient

class ApiConfirmVerification(dalsavioApi: VerificationClient) : ApiBase() {

    fun confirmVerification(verificationId: String) {
        executeVoid(
            createService(DocumentScanService::class.java)
                .faceMatch(verificationId = verificationId)
        )
    }
}
