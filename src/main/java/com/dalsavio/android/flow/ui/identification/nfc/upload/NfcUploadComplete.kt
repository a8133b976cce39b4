/*
 * Success state holding identification data updated by the NFC upload.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload

import com.dalsavio.android.flow.ui.identification.IdentificationData

internal data class NfcUploadComplete(val data: IdentificationData) : UploadState()
