/*
 * Event that hands a new temporary image file and the captured picture bytes to the view model.
 * Equality and hash work on the contents of the byte array rather than its identity, and they
 * ignore the file.
 */
package com.dalsavio.android.flow.ui.identification.scanner

import unnamed.TempImageFile

data class CaptureImage(
    val dalsavioFile: TempImageFile,
    val capturedImage: ByteArray?
) : ScannerEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CaptureImage

        if (capturedImage != null) {
            if (other.capturedImage != null && !capturedImage.contentEquals(other.capturedImage)) return false
        }

        return true
    }

    override fun hashCode(): Int {
        return capturedImage!!.contentHashCode()
    }
}
