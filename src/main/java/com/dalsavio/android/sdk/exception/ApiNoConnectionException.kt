/*
 * Internal exception that always carries the fixed message "No connection.".
 */
package com.dalsavio.android.sdk.exception

internal class ApiNoConnectionException : SdkException("No connection.")
