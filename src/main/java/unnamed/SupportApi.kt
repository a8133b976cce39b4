/*
 * Retrofit endpoint that posts a support request body to /v2/support; the leading slash resolves
 * the path from the base URL's host.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SupportApi {

    @POST("/v2/support")
    fun submitSupportRequest(@Body requestBody: SupportRequestSender.SupportRequestBody) : Call<Void>

}
