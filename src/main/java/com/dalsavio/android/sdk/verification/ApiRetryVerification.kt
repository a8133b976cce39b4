/*
 * Asks the document scan service to retry the verification with the given id through executeVoid
 * and returns nothing.
 */
package com.dalsavio.android.sdk.verification

import com.dalsavio.android.sdk.ApiBase
import com.dalsavio.android.sdk.VerificationClient

class ApiRetryVerification(dalsavioApi: VerificationClient) : ApiBase() {

    fun retryVerification(verificationId: String) {
        executeVoid(
            createService(DocumentScanService::class.java)
                .retryVerification(verificationId = verificationId)
        )
    }
}
