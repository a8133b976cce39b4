/*
 * Base of the SDK's exceptions; the message is given either ready-made or built by String.format.
 */
package com.dalsavio.android.sdk.exception

open class SdkException : Exception {

    constructor(format: String, vararg args: Any?) : super(String.format(format, *args))

    constructor(message: String?) : super(message)
}
