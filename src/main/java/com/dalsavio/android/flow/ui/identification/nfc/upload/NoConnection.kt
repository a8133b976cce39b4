/*
 * Singleton state emitted when the upload throws ApiNoConnectionException.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload

internal object NoConnection : UploadState()
