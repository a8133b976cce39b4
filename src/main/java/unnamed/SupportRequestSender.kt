/*
 * Builds a support request from fields the caller supplies and adds a fixed platform and client
 * version. It then submits the request through SupportApi by passing the call to ApiBase's
 * executeVoid. Any of the caller's values may be null and are copied as given.
 */
package unnamed

import com.dalsavio.android.sdk.ApiBase
import com.dalsavio.android.sdk.VerificationClient
import com.fasterxml.jackson.annotation.JsonProperty

class SupportRequestSender(dalsavioApi: VerificationClient) : ApiBase() {

    fun sendSupportRequest(
        name: String?,
        email: String?,
        message: String?,
        userSessionId: String?,
        exception: String?
    ) {
        val body = SupportRequestBody()
        body.name = name
        body.email = email
        body.message = message
        body.platform = "android"
        body.userSessionId = userSessionId
        body.exception = exception
        // Same fixed version string that MixpanelEventTracker reports as sdkVersion.
        body.clientVersion = "1.68.0"

        // A new service is created for each request.
        val service = createService(SupportApi::class.java)
        val call = service.submitSupportRequest(body)

        executeVoid(call)
    }

    /**
     * Request body whose JSON keys come from the JsonProperty annotations on each backing field;
     * it has no NON_NULL rule of its own.
     */
    class SupportRequestBody {

        @field:JsonProperty("name")
        var name: String? = null

        @field:JsonProperty("email")
        var email: String? = null

        @field:JsonProperty("message")
        var message: String? = null

        @field:JsonProperty("platform")
        var platform: String? = null

        @field:JsonProperty("userSessionId")
        var userSessionId: String? = null

        @field:JsonProperty("exception")
        var exception: String? = null

        @field:JsonProperty("clientVersion")
        var clientVersion: String? = null
    }

}
