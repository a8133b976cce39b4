/*
 * Sends a cancel request for the given verification id through the document scan service via
 * executeVoid and returns nothing.
 */
package com.dalsavio.android.sdk.verification

import com.dalsavio.android.sdk.ApiBase
import com.dalsavio.android.sdk.VerificationClient

class ApiCancelVerification(dalsavioApi: VerificationClient) : ApiBase() {

    fun cancelVerification(verificationId: String) {
        executeVoid(
            createService(DocumentScanService::class.java)
                .cancel(verificationId = verificationId)
        )
    }
}
