/*
 * Treats the device as an emulator when it has no Android ID, or its build product or device name
 * marks a generic SDK image.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings

fun isEmulator(context: Context): Boolean {
    return Settings.Secure.getString(context.contentResolver, "android_id") == null
            || Build.PRODUCT == "sdk" || Build.PRODUCT == "google_sdk" || Build.DEVICE.contains("generic")
}
