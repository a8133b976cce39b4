package com.dalsavio.android.sdk.verification

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoint of selfie authentication. The user is named by the userId path segment; no
 * verification is involved, and the relative path resolves against the Retrofit base URL.
 */
internal interface SelfieAuthenticationService {

    /**
     * A Void result means no response body is parsed, only the status.
     */
    @POST("users/{userId}/selfie-authentication")
    fun selfieAuthentication(@Path("userId") userId: String,
                             @Body request: RequestBody): Call<Void>
}
