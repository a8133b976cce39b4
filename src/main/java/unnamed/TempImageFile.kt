/*
 * Reserves a uniquely named JPEG path in a dalsavio folder under the app's private files directory
 * and writes image data to it. The path is fixed at construction, and each save overwrites the
 * whole file, either by compressing a bitmap or by writing raw bytes.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class TempImageFile(context: Context) {
    val imageFile: File

    init {
        // A random UUID makes a name clash unlikely, and any existing file with that name is
        // deleted anyway.
        imageFile = File(ensureImageDirectory(context), "${UUID.randomUUID()}.jpg")
        if (imageFile.exists()) {
            imageFile.delete()
        }
    }

    private fun ensureImageDirectory(context: Context): File {
        val directory = File(context.filesDir, DIRECTORY_NAME)
        if (!directory.exists()) {
            // If mkdirs fails, a later save throws FileNotFoundException when it opens the stream.
            directory.mkdirs()
        }
        return directory
    }

    fun saveBitmap(bitmap: Bitmap) {
        FileOutputStream(imageFile).use {
            // JPEG quality 85 out of 100; use closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it)
        }
    }

    fun saveBytes(bytes: ByteArray) {
        FileOutputStream(imageFile).use {
            it.write(bytes)
        }
    }

    companion object {
        private const val DIRECTORY_NAME = "dalsavio"
    }
}
