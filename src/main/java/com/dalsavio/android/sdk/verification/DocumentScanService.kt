/*
 * Declares the Retrofit endpoints for a verification session. startVerification posts a typed
 * request to create a verification, and every other call posts to a path built from the
 * verification id. The document, NFC, liveness and address-proof calls send a raw RequestBody, and
 * face match, cancel, finish and retry send no body at all. Each method returns an unexecuted
 * Call, so the caller chooses between synchronous and asynchronous execution. The paths have no
 * leading slash, so Retrofit resolves them against the base URL's path.
 */
package com.dalsavio.android.sdk.verification

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface DocumentScanService {

    @POST("verifications")
    fun startVerification(@Body request: ApiStartVerification.StartRequest): Call<ApiStartVerification.Response>

    @POST("verifications/{verificationId}/document-scan")
    fun documentScan(@Path("verificationId") verificationId: String,
                     @Body request: RequestBody): Call<ApiDocumentScan.Response>

    @POST("verifications/{verificationId}/nfc-scan")
    fun nfcScan(@Path("verificationId") verificationId: String,
                @Body request: RequestBody): Call<ApiNfcUpload.Response>

    /**
     * Call<Void> means any response body is ignored, and only the status reaches the caller.
     */
    @POST("verifications/{verificationId}/liveness-check")
    fun livenessCheck(@Path("verificationId") verificationId: String,
                      @Body request: RequestBody): Call<Void>

    @POST("verifications/{verificationId}/face-match")
    fun faceMatch(@Path("verificationId") verificationId: String): Call<Void>

    @POST("verifications/{verificationId}/address-proof")
    fun addressProof(@Path("verificationId") verificationId: String,
                     @Body request: RequestBody): Call<Void>

    @POST("verifications/{verificationId}/cancel")
    fun cancel(@Path("verificationId") verificationId: String): Call<Void>

    @POST("verifications/{verificationId}/finish")
    fun finish(@Path("verificationId") verificationId: String): Call<Void>

    @POST("verifications/{verificationId}/retry")
    fun retryVerification(@Path("verificationId") verificationId: String): Call<Void>
}
