/*
 * Base for API clients that call the verification backend through Retrofit. createService builds
 * one OkHttp and Retrofit stack lazily and stores it on the injected session, so later services
 * reuse it. Each request passes through an interceptor that fetches a bearer token when none is
 * held. An authenticator fetches a new one after a 401. execute and executeVoid run a call
 * synchronously and turn HTTP errors, malformed JSON, token rejection and I/O failures into
 * SdkException subclasses through handleErrorResponse and buildApiException.
 */
package com.dalsavio.android.sdk

import android.text.TextUtils
import android.util.Base64
import com.dalsavio.android.flow.FlowCore
import com.dalsavio.android.flow.FlowManager
import com.dalsavio.android.sdk.exception.ApiErrorException
import com.dalsavio.android.sdk.exception.ApiInvalidResponseException
import com.dalsavio.android.sdk.exception.ApiNoConnectionException
import com.dalsavio.android.sdk.exception.ApiUnauthorizedException
import com.dalsavio.android.sdk.exception.CustomerDeactivatedException
import com.dalsavio.android.sdk.exception.SdkException
import com.dalsavio.android.sdk.exception.UserDisabledException
import com.dalsavio.android.sdk.exception.UserNotFoundException
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

open class ApiBase protected constructor() {
    /**
     * Holds the base URL, device id, auth parameters, the shared Retrofit instance and, in userId,
     * the current bearer token.
     */
    @JvmField
    @Inject
    var session: VerificationClient? = null

    @JvmField
    @Inject
    var flowManager: FlowManager? = null


    /**
     * Both fields are filled by the flow's component when one exists; if FlowCore.component is
     * null they stay null.
     */
    init {
        val component = FlowCore.component
        component?.injectApi(this)
    }

    protected val flowId: String?
        get() = flowManager?.flowId


    /**
     * The Retrofit instance lives on the session, so it is built once per session and shared by
     * every subclass that uses it; session must be injected, or the !! throws.
     */
    protected fun <T> createService(service: Class<T>): T {
        if (session?.retrofit == null) {
            session?.retrofit = createRetrofit()
        }
        return session!!.retrofit!!.create(service)
    }


    private fun createRetrofit(): Retrofit {
        val clientBuilder = createHttpClientBuilder()

        // interceptor определяет процедуру insert access_token
        clientBuilder.addInterceptor(Interceptor { chain ->
            val original = chain.request()
            val request: Request.Builder

            // автоматически получим token если он отсутствует
            if (TextUtils.isEmpty(session?.userId)) {
                // This token request runs synchronously on the calling thread; its
                // AccessDeniedException leaves the call as an IOException.
                fetchAccessToken()
            }
            request = original.newBuilder()
            // The header carries whatever userId holds after the optional fetch above.
            request.header("Authorization", "Bearer " + session?.userId)
            return@Interceptor chain.proceed(request.build())
        })

        // OkHttp calls this after an auth challenge; returning null gives up and hands the 401
        // response to the caller, while returning a request retries it with the new token.
        clientBuilder.authenticator { route, response ->
            val password = session?.authParams?.token
            // A token given in authParams is fixed, so fetching again would only copy it back; on
            // a 401 the retry is abandoned.
            if (password != null)
                if (response.code == 401) return@authenticator null as Request?
            fetchAccessToken()
            // If the new fetch produced no token, the failed response goes back to the caller
            // instead of being retried.
            if (session?.userId == null) return@authenticator null as Request?
            response.request.newBuilder()
                .header("Authorization", "Bearer " + session?.userId)
                .build()
        }

        val retrofit = Retrofit.Builder()
            .baseUrl(session!!.baseUrl)
            .addConverterFactory(JacksonConverterFactory.create())
            .client(clientBuilder.build())
            .build()
        return retrofit
    }

    /**
     * Every call returns a new builder; connect timeout is 10 seconds, read and write 60 seconds,
     * and only the restricted TLS connection spec is allowed.
     */
    private fun createHttpClientBuilder(): OkHttpClient.Builder {
        val spec = ConnectionSpec.Builder(ConnectionSpec.RESTRICTED_TLS).build()
        return OkHttpClient.Builder()
            .connectTimeout((10).toLong(), TimeUnit.SECONDS)
            .writeTimeout((60).toLong(), TimeUnit.SECONDS)
            .readTimeout((60).toLong(), TimeUnit.SECONDS)
            .connectionSpecs(listOf(spec))
    }

    //получим токен, подставляемый в header запросов
    @Throws(IOException::class)
    private fun fetchAccessToken() {
        // A preset token skips the exchange: it is copied into userId and no network call is made.
        val authToken = session?.authParams?.token
        if (authToken != null) {
            session?.userId = authToken
            return
        }

        // A separate client with no interceptor or authenticator, so the token request cannot
        // trigger another token fetch.
        val client = createHttpClientBuilder().build()
        val ci = session?.authParams?.clientId
        val cs = session?.authParams?.clientSecret
        // userId is cleared first, so a failed exchange leaves no earlier token behind and the
        // authenticator sees null and gives up.
        session?.userId = null
        val authorizationValue = "$ci:$cs"
        // Basic credentials are clientId:clientSecret in Base64 without line breaks, e.g. client
        // "a" and secret "b" give "a:b" and the header value "Basic YTpi".
        val encodedAuthorization =
            Base64.encodeToString(authorizationValue.toByteArray(), Base64.NO_WRAP)

        val formBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("grant_type", "client_credentials")
            .addFormDataPart("session_key", session!!.deviceId)
            .build()

        val accessTokenRequest = Request.Builder()
            .url(session?.baseUrl + "/oauth/token")
            .addHeader("Authorization", "Basic $encodedAuthorization")
            .post(formBody)
            .build()

        val response = client.newCall(accessTokenRequest).execute()
        // execute and executeVoid turn this into ApiUnauthorizedException.
        if (!response.isSuccessful) {
            response.close()
            throw AccessDeniedException()
        }
        val responseBody = response.body
        // string() reads and closes the body; a reply without access_token sets userId to null,
        // and a malformed body throws JsonProcessingException out of this method.
        if (responseBody != null) {
            val token = ObjectMapper()
                .readValue(responseBody.string(), TokenResponse::class.java)
            session?.userId = token.accessToken
        }
    }

    @Throws(SdkException::class)
    protected fun <T> execute(call: Call<T>): T {
        // Catch order matters: JsonProcessingException and AccessDeniedException are both
        // IOExceptions, so they must precede the IOException clause.
        try {
            // A 2xx response with no body counts as invalid; any other status goes to
            // handleErrorResponse, which returns Nothing and so always throws.
            val response = call.execute()
            if (response.isSuccessful) {
                return response.body() ?: throw ApiInvalidResponseException("Body is null")
            }
            // An IOException while reading the error body reaches the IOException clause below and
            // becomes ApiNoConnectionException.
            return handleErrorResponse(response.code(), response.errorBody())
        } catch (e: JsonProcessingException) {
            throw ApiInvalidResponseException("Body is malformed")
        } catch (e: AccessDeniedException) {
            throw ApiUnauthorizedException()
        } catch (e: IOException) {
            throw ApiNoConnectionException()
        }

    }

    @Throws(SdkException::class)
    protected fun <T> executeVoid(call: Call<T>) {
        try {
            val response = call.execute()
            // Unlike execute, a 2xx result is accepted whether or not it has a body, and the body
            // is never read.
            if (!response.isSuccessful) {
                handleErrorResponse(response.code(), response.errorBody())
            }
        } catch (e: JsonProcessingException) {
            throw ApiInvalidResponseException("Body is malformed")
        } catch (e: AccessDeniedException) {
            throw ApiUnauthorizedException()
        } catch (e: IOException) {
            throw ApiNoConnectionException()
        }

    }

    /**
     * A parsed errorCode takes precedence; otherwise the status decides: 401 gives
     * ApiUnauthorizedException, 409 an API exception with VERIFICATION_UNEXPECTED_STATUS, 502
     * ApiNoConnectionException, and anything else ApiInvalidResponseException.
     */
    @Throws(SdkException::class, IOException::class)
    private fun handleErrorResponse(code: Int, errorBody: ResponseBody?): Nothing {
        if (errorBody != null) {
            // An empty or non-JSON body leaves 401, 409 and 502 to the status checks and is
            // reported as malformed otherwise; a read failure escapes as IOException.
            try {
                val errorResponse = ObjectMapper().readValue(errorBody.string(), ErrorResponse::class.java)
                // A body that parses but has no errorCode falls through to the status checks, e.g.
                // a 500 with such a body ends in ApiInvalidResponseException.
                errorResponse.errorCode?.run {
                    throw buildApiException(
                        this,
                        errorResponse.message,
                        errorResponse.additionalInfo
                    )
                }
            } catch (e: JsonProcessingException) {
                if (code != 401 && code != 409 && code != 502) throw ApiInvalidResponseException("Error body is malformed")
            }
        }
        if (code == 401) {
            throw ApiUnauthorizedException()
        } else if (code == 409) {
            throw buildApiException(
                VerificationErrorCode.VERIFICATION_UNEXPECTED_STATUS.value,
                null,
                null
            )
        } else if (code != 502) {
            throw ApiInvalidResponseException("Error: body is null")
        } else
            throw ApiNoConnectionException()
    }

    /**
     * Maps the backend code string to a typed exception; an unknown string gives a plain
     * SdkException whose text embeds it, e.g. "FOO" with message "bad" gives "API: [FOO] bad", and
     * a null message leaves nothing after the bracket.
     */
    private fun buildApiException(
        errorCodeStr: String,
        message: String?,
        additionalInfo: Map<String, Any>?
    ): SdkException {
        val errorCode = VerificationErrorCode.fromValue(errorCodeStr)
        if (errorCode == null) {
            val msg = String.format("API: [%s] %s", errorCodeStr, message ?: "")
            return SdkException(msg)
        }

        // Three codes get their own exception types; every other known code becomes
        // ApiErrorException carrying the message and details.
        return when (errorCode) {
            VerificationErrorCode.CUSTOMER_DISABLED -> CustomerDeactivatedException()
            VerificationErrorCode.USER_NOT_FOUND -> UserNotFoundException()
            VerificationErrorCode.DEACTIVATED -> UserDisabledException()
            else -> ApiErrorException(errorCode, message, additionalInfo)
        }
    }

    /**
     * Only access_token is read from the token reply; other fields are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    private class TokenResponse {
        @JsonProperty("access_token")
        var accessToken: String? = null
            private set
    }

    /**
     * Maps the backend keys errorCode, errorMessage and errorDetails; unknown keys are ignored and
     * absent ones stay null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class ErrorResponse {

        @JsonProperty("errorCode")
        var errorCode: String? = null

        @JsonProperty("errorMessage")
        var message: String? = null

        @JsonProperty("errorDetails")
        var additionalInfo: Map<String, Any>? = null
    }

    companion object {
        /**
         * Shared formatter for four-digit year, two-digit month and two-digit day joined by
         * hyphens.
         */
        val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
}
