/*
 * Public exception with a fixed message for an unauthorized request.
 */
package com.dalsavio.android.sdk.exception

class ApiUnauthorizedException : SdkException("Unauthorized request")
