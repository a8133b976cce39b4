package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

import unnamed.TempImageFile

/**
 * Equality compares image bytes by content rather than by array reference. dalsavioFile is not
 * compared.
 */
internal data class CaptureImage(
    val dalsavioFile: TempImageFile,
    val capturedImage: ByteArray?
) :
    ScannerAction() {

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
