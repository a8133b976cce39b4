/*
 * Recognises a PDF by its first five bytes matching the PDF header. A file shorter than five bytes
 * returns false, and a missing file makes FileInputStream throw.
 */
package com.dalsavio.android.sdk.verification

import java.io.File
import java.io.FileInputStream

fun File.isPdf(): Boolean {
    val pdfMagicBytes = byteArrayOf('%'.toByte(), 'P'.toByte(), 'D'.toByte(), 'F'.toByte(), '-'.toByte())
    val buffer = ByteArray(pdfMagicBytes.size)
    val bytesRead = FileInputStream(this).use { it.read(buffer, 0, pdfMagicBytes.size) }
    return if (bytesRead == pdfMagicBytes.size) {
        buffer.contentEquals(pdfMagicBytes)
    } else {
        false
    }
}
