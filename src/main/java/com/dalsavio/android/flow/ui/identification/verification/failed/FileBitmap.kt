package com.dalsavio.android.flow.ui.identification.verification.failed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Uses [BitmapFactory] class to decode bitmap stored within a file
 *
 * @receiver file to convert
 * @return decoded bitmap or null, if failed
 */
fun File.asBitmap(): Bitmap? {
    // Returns null when the file is missing or cannot be decoded as an image.
    return BitmapFactory.decodeFile(this.absolutePath)
}
