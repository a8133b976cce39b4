/*
 * Internal exception for an unusable reply; the default message describes a format problem.
 */
package com.dalsavio.android.sdk.exception

internal class ApiInvalidResponseException @JvmOverloads constructor(message: String? = "Incorrect response format") : SdkException(message)
