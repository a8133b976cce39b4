package com.dalsavio.android.sdk.verification

import com.dalsavio.android.sdk.ApiBase
import com.dalsavio.android.sdk.VerificationClient
import java.io.File

class ApiSelfieAuthentication(dalsavioApi: VerificationClient) : ApiBase() {

    /**
     * Sends the session id, face map and selfie image as one multipart form, for the server to
     * compare with the given user's enrolled face. A failed check comes back as an error status.
     */
    fun authenticateSelfie(userId: String, sessionId: String, selfieFile: File, faceMap: ByteArray) {
        executeVoid(
            createService(SelfieAuthenticationService::class.java)
                .selfieAuthentication(userId, selfieForm(sessionId, selfieFile, faceMap))
        )
    }
}
