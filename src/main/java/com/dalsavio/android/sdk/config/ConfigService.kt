/*
 * Declares the Retrofit GET endpoint whose body decodes into ApiConfiguration.Response.
 */
package com.dalsavio.android.sdk.config

import retrofit2.Call
import retrofit2.http.GET

internal interface ConfigService {
    @GET("mobile-sdk/config")
    fun fetchConfig(): Call<ApiConfiguration.Response>
}
