/*
 * State carrying an unmapped API error; fragment opens critical error.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload

internal data class ErrorCritical(val throwable: Throwable) : UploadState()
