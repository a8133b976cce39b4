/*
 * Decodes and scales the image once, when the body is constructed, and then writes it as JPEG at
 * quality 85 on every writeTo, whatever the source format was. BitmapFactory.decodeFile returns
 * null for a file it cannot decode, which makes construction throw.
 */
package com.dalsavio.android.sdk.verification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ImageFileRequestBody(
    file: File,
    maxImageSize: Int
) : RequestBody() {

    private val bitmap: Bitmap = BitmapFactory
        .decodeFile(file.absolutePath)
        .resizeToMax(maxDimen = maxImageSize)

    override fun contentType(): MediaType? {
        return "image/jpeg".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, sink.outputStream())
    }
}
