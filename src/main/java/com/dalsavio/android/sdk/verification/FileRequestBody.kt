/*
 * Sends a file's bytes with the given MIME type, or octet-stream by default. writeTo reads the
 * whole file into memory on each call, so the file must exist at that time.
 */
package com.dalsavio.android.sdk.verification

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class FileRequestBody(
    val file: File,
    private val mimeType: String = "application/octet-stream"
) : RequestBody() {

    override fun contentType(): MediaType? {
        return mimeType.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(file.readBytes())
    }
}
