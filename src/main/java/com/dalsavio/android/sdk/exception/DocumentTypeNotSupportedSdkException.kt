/*
 * Internal exception that keeps the rejected type string and puts it in its message.
 */
package com.dalsavio.android.sdk.exception

internal class DocumentTypeNotSupportedSdkException(val type: String) : SdkException("Unsupported type: $type")
