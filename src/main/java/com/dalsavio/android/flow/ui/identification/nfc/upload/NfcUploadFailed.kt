/*
 * Failure state whose identification data status records the rejection reason.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload

import com.dalsavio.android.flow.ui.identification.IdentificationData

internal data class NfcUploadFailed(val data: IdentificationData, val throwable: Throwable) : UploadState()
