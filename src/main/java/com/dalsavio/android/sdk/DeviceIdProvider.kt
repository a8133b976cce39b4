/*
 * Reads the device's Android ID from secure settings through the given context's content resolver.
 */
package com.dalsavio.android.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class DeviceIdProvider(private val context: Context) {

    @SuppressLint("HardwareIds")
	fun getAndroidId(): String =
			Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
