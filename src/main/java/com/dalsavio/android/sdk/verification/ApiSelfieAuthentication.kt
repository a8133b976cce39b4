package com.dalsavio.android.sdk.verification

import com.dalsavio.android.sdk.ApiBase
import com.dalsavio.android.sdk.VerificationClient
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ApiSelfieAuthentication(dalsavioApi: VerificationClient) : ApiBase() {

    /**
     * Sends the session id, face map and selfie image as one multipart form, for the server to
     * compare with the given user's enrolled face. A failed check comes back as an error status.
     */
    fun authenticateSelfie(userId: String, sessionId: String, selfieFile: File, faceMap: ByteArray) {
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        multipart.addFormDataPart("sessionId", sessionId)
        multipart.addFormDataPart(
            "faceMap", "faceMap", faceMap.toRequestBody(
                "application/octet-stream".toMediaTypeOrNull(),
                0, faceMap.size
            )
        )
        multipart.addFormDataPart(
            "faceImage",
            "faceImage",
            selfieFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        )

        executeVoid(
            createService(SelfieAuthenticationService::class.java)
                .selfieAuthentication(userId, multipart.build())
        )
    }
}
