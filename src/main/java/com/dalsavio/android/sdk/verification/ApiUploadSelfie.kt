/*
 * Sends a liveness check for a verification. uploadSelfie builds the form with selfieForm and
 * posts it with livenessCheck, and the form holds a session id, a face map and the selfie image.
 */
package com.dalsavio.android.sdk.verification

import com.dalsavio.android.sdk.ApiBase
import com.dalsavio.android.sdk.VerificationClient
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ApiUploadSelfie(dalsavioApi: VerificationClient) : ApiBase() {

    fun uploadSelfie(verificationId: String, sessionId: String, selfieFile: File, faceMap: ByteArray) {
        executeVoid(
            createService(DocumentScanService::class.java)
                .livenessCheck(verificationId, selfieForm(sessionId, selfieFile, faceMap))
        )
    }
}

/** The session id, face map and selfie image as one multipart form (liveness check and selfie authentication). */
internal fun selfieForm(sessionId: String, selfieFile: File, faceMap: ByteArray): MultipartBody {
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        multipart.addFormDataPart("sessionId", sessionId)
        // The face map is sent as an octet-stream part covering the whole array, from offset 0 to
        // its full size.
        multipart.addFormDataPart(
            "faceMap", "faceMap", faceMap.toRequestBody(
                "application/octet-stream".toMediaTypeOrNull(),
                0, faceMap.size
            )
        )
        // The selfie is labelled image/jpeg whatever its real format. OkHttp reads the file only
        // when the body is written, so the file must still exist at that point.
        multipart.addFormDataPart(
            "faceImage",
            "faceImage",
            selfieFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        )
        return multipart.build()
}
