/*
 * Fetches the SDK's remote configuration with a single GET call and turns the decoded reply into
 * an SdkConfiguration. createRetrofit builds the ConfigService proxy through ApiBase.createService
 * and runs the call with execute. It then groups the three zoom fields into a ZoomConfig and
 * passes the other two through unchanged.
 */
package com.dalsavio.android.sdk.config

import com.dalsavio.android.sdk.ApiBase
import com.dalsavio.android.sdk.SdkConfiguration
import com.dalsavio.android.sdk.VerificationClient
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

class ApiConfiguration(dalsavioApi: VerificationClient) : ApiBase() {

    fun createRetrofit(): SdkConfiguration {
        val call = createService(ConfigService::class.java).fetchConfig()
        val response = execute(call)

        // Every Response field is nullable and is copied as is, so a key missing from the JSON
        // reaches ZoomConfig or SdkConfiguration as null.
        val zoomConfig = ZoomConfig(response.zoomAppToken, response.zoomEncryptionKey, response.zoomLicenseText)
        return SdkConfiguration(zoomConfig, response.mixpanelToken, response.supportUrl)
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Response {
        @JsonProperty("zoomAppToken")
        var zoomAppToken: String? = null

        @JsonProperty("zoomEncryptionKey")
        var zoomEncryptionKey: String? = null

        @JsonProperty("zoomLicenseText")
        var zoomLicenseText: String? = null

        @JsonProperty("mixpanelToken")
        var mixpanelToken: String? = null

        @JsonProperty("supportUrl")
        var supportUrl: String? = null
    }

    class ZoomConfig(val appToken: String?, val encryptionKey: String?, val zoomLicenseText: String?)
}
