/*
 * Sends verification events to an analytics service over HTTP. track takes the given properties,
 * or builds defaults from the device build, the VerificationClient's device and client IDs, the
 * package name and the app version. errorProperties adds the throwable's class and message to
 * those defaults, plus the error code of an ApiErrorException. sendEvent wraps the event name and
 * properties in a TrackRequest and serialises it to JSON with Jackson. It then passes that JSON as
 * a query parameter through a Retrofit client limited to a restricted TLS connection spec.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.dalsavio.android.flow.FlowManager
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.exception.ApiErrorException
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MixpanelEventTracker(
    val context: Context,
    private val dalsavioApi: VerificationClient,
    private val flowManager: FlowManager
): EventTracker {
    // The dalsavio.analytics.url setting points the events elsewhere, e.g. at a stand-in server.
    private val mixpanelUrl = System.getProperty("dalsavio.analytics.url") ?: "https://api.mixpanel.com"

    var lastEvent: VerificationEvent? = null
    var currentEvent: VerificationEvent? = null

    /**
     * Built during construction; createRetrofit reads mixpanelUrl, so mixpanelUrl must stay
     * declared above this property, or it would still be null when read.
     */
    private val retrofit: Retrofit = createRetrofit()

    private fun createRetrofit(): Retrofit {
        // RESTRICTED_TLS is the only spec, so connections that can't negotiate its TLS versions
        // and cipher suites fail, and a plain http base URL is refused.
        val connectionSpec = ConnectionSpec.Builder(ConnectionSpec.RESTRICTED_TLS)
            .build()
        // Connecting gives up after 10 seconds; reads and writes each allow 60 seconds.
        val okHttpBuilder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectionSpecs(listOf(connectionSpec))

        // The default base URL has no path, so the "track/" endpoint resolves to the host's
        // /track/.
        return Retrofit.Builder()
            .baseUrl(mixpanelUrl)
            .client(okHttpBuilder.build())
            .build()
    }

    private val packageName = context.packageName

    /**
     * Looked up once at construction, not per event.
     */
    private val appVersion = readAppVersion(context)

    /**
     * Returns "<not found>" when the package manager can't find this package.
     */
    private fun readAppVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(
                context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "<not found>"
        }
    }

    /**
     * The when subject is the constant "release", so the first branch always matches and this
     * always returns "production".
     */
    private fun resolveEnvironment(): String {
        return when ("release") {
            "release" -> {
                "production"
            }
            else -> {
                "unknown"
            }
        }
    }

    /**
     * Each call returns a new object, so callers can set more fields without touching other
     * events.
     */
    override fun defaultProperties(): EventProperties {
        val eventProperties = EventProperties()
        eventProperties.deviceId = dalsavioApi.deviceId
        eventProperties.customerClientId =dalsavioApi.authParams.clientId
        eventProperties.deviceVendor = Build.MANUFACTURER
        eventProperties.deviceModel = Build.MODEL
        eventProperties.osVersion = Build.VERSION.RELEASE
        eventProperties.appIdentifier = packageName
        eventProperties.appVersion = appVersion
        eventProperties.sdkVersion = "1.68.0"
        eventProperties.environment = resolveEnvironment()
        return eventProperties
    }

    /**
     * Example: an IllegalStateException with message "x" gives errorMessage
     * "java.lang.IllegalStateException: x", and a null message prints as "null".
     */
    override fun errorProperties(throwable: Throwable): EventProperties {
        val eventProperties = defaultProperties()
        val errorMessage = "${throwable::class.qualifiedName}: ${throwable.message}"
        eventProperties.errorMessage = errorMessage
        // Only ApiErrorException carries an error code; for other throwables errorCodes stays null
        // and is left out of the JSON.
        if(throwable is ApiErrorException) {
            eventProperties.errorCodes = throwable.errorCode.value
        }
        return eventProperties
    }

    override fun track(
        eventCode: VerificationEvent,
        properties: EventProperties?
    ) {
        // A null argument gets a fresh set of default properties.
        sendEvent(eventCode, properties ?: defaultProperties())
    }

    
    private fun sendEvent(event: VerificationEvent, properties: EventProperties) {
        // Sent in the background; a failed send is only logged, so tracking never breaks the flow.
        val request = TrackRequest().apply { eventName = event.jsonValue; this.properties = properties }
        // Each event creates a new service proxy and a new ObjectMapper.
        retrofit.create(MixpanelApi::class.java).trackEvent(ObjectMapper().writeValueAsString(request))
            .enqueue(object : Callback<Void> {
                // Any HTTP response counts as done and is ignored, including error statuses; only
                // transport failures reach onFailure.
                override fun onResponse(call: Call<Void>, response: Response<Void>) {}
                override fun onFailure(call: Call<Void>, t: Throwable) = Timber.e(t)
            })
    }
}
