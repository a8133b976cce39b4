/*
 * Singleton state for process-timer or unexpected-status errors; shows timeout.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload

internal object VerificationTimeout : UploadState()
