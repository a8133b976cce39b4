/*
 * Retrofit endpoint that sends one tracked event as a JSON string in the data query parameter.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MixpanelApi {

    @GET("track/")
    fun trackEvent(@Query(value = "data") json: String): Call<Void>
}
