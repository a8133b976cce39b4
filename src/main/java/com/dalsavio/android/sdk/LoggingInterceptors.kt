/*
 * Builds an OkHttp logging interceptor that writes each HTTP log line to Logcat under the API tag,
 * pretty-printing lines that parse as JSON objects with a four-space indent. Bodies are logged
 * only when the API tag is loggable at DEBUG; otherwise logging is off.
 */
package com.dalsavio.android.sdk

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject

object LoggingInterceptors {

    @JvmStatic
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            private fun logMessage(message: String) = Log.i("API", message)
            override fun log(message: String) {
                // A line starting with [ fails JSONObject parsing and so is logged unchanged.
                if (!message.startsWith("{") && !message.startsWith("[")) {
                    logMessage(message)
                } else {
                    // JSON bodies are pretty-printed; anything unparsable is logged as is
                    try {
                        logMessage(JSONObject(message).toString(4))
                    } catch (e: JSONException) {
                        logMessage(message)
                    }
                }
            }
        })
        interceptor.setLevel(
            if (Log.isLoggable("API", Log.DEBUG)) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
        )
        return interceptor
    }
}
