/*
 * Wraps a byte array as an octet-stream request body that writes the whole array each time OkHttp
 * calls writeTo.
 */
package com.dalsavio.android.sdk.verification

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

internal class ByteArrayRequestBody(val bytes: ByteArray): RequestBody() {
    override fun contentType(): MediaType? {
        return "application/octet-stream".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes)
    }
}
