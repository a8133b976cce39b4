/*
 * Uploads one address proof document as a single multipart part. Files whose header marks them as
 * PDF are sent unchanged as application/pdf, and any other file is decoded as an image, scaled
 * down and sent as JPEG.
 */
package com.dalsavio.android.sdk.verification

import com.dalsavio.android.sdk.ApiBase
import com.dalsavio.android.sdk.VerificationClient
import java.io.File
import okhttp3.MultipartBody

class ApiUploadAddressProof(dalsavioApi: VerificationClient) : ApiBase() {

    /**
     * This value is passed as maxImageSize, so it caps the image's longer side at 2000 pixels.
     */
    private val timeoutMillis: Int  = 2000

    fun uploadAddressProof(verificationId: String, document: File) {
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        val body = if (document.isPdf()) {
            FileRequestBody(document, "application/pdf")
        } else {
            ImageFileRequestBody(document, timeoutMillis)
        }
        multipart.addFormDataPart("addressProofDocument", document.name, body)

        executeVoid(
            createService(DocumentScanService::class.java)
                .addressProof(verificationId, multipart.build())
        )
    }
}
