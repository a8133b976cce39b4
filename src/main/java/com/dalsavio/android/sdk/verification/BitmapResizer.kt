/*
 * Scales a bitmap down so its longer side equals maxDimen while keeping the aspect ratio, so
 * 4000x3000 with 2000 gives 2000x1500. Bitmaps already within the limit are returned as they are.
 */
package com.dalsavio.android.sdk.verification

import android.graphics.Bitmap
import kotlin.math.max

fun Bitmap.resizeToMax(maxDimen: Int): Bitmap {
    if (width > maxDimen || height > maxDimen) {
        val scale = max(width, height).toFloat() / maxDimen
        return Bitmap.createScaledBitmap(
            this,
            (width / scale).toInt(),
            (height / scale).toInt(),
            true
        )
    }
    return this
}
