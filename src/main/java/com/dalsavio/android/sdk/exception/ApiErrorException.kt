/*
 * Carries a server error code, an optional detail and extras; the message reads "API: [code]
 * detail".
 */
package com.dalsavio.android.sdk.exception

import com.dalsavio.android.sdk.VerificationErrorCode

class ApiErrorException(val errorCode: VerificationErrorCode, val detail: String?, private val extras: Map<String, Any>?) : SdkException("API: [%s] %s", errorCode.toString(), detail ?: "") {

    /**
     * Gives null when extras is null or lacks the key, otherwise the value's toString().
     */
    fun getExtra(key: String): String? = extras?.get(key)?.toString()
}
