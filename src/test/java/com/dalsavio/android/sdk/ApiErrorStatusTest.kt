/*
 * Checks which exception ApiBase.execute throws for an error response whose body is HTML or empty
 * rather than JSON. A 502 gives no connection, a 401 gives unauthorized, and a 500 gives an
 * invalid response.
 */
package com.dalsavio.android.sdk

import com.dalsavio.android.sdk.exception.ApiInvalidResponseException
import com.dalsavio.android.sdk.exception.ApiNoConnectionException
import com.dalsavio.android.sdk.exception.ApiUnauthorizedException
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Call
import retrofit2.Response

/** How a failed call reads when its error body is not the API's JSON, as gateways and proxies answer. */
class ApiErrorStatusTest {
    /**
     * The subclass exists only to reach execute from the test.
     */
    private class Api : ApiBase() {
        fun run(call: Call<Any>) = execute(call)
    }

    @Suppress("UNCHECKED_CAST")
    private fun answering(code: Int, body: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ ->
        Response.error<Any>(code, body.toResponseBody("text/html".toMediaType()))
    } as Call<Any>

    @Test
    fun aBodyThatIsNotJsonLeavesTheStatusToDecide() {
        // The same kind of non-JSON body maps to a different exception depending only on the
        // status code.
        assertThrows(ApiNoConnectionException::class.java) { Api().run(answering(502, "<html>Bad Gateway</html>")) }
        assertThrows(ApiUnauthorizedException::class.java) { Api().run(answering(401, "")) }
        assertThrows(ApiInvalidResponseException::class.java) { Api().run(answering(500, "<html>Error</html>")) }
    }
}
