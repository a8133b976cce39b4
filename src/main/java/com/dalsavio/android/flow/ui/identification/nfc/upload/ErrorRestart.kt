/*
 * State for unclassified failures; fragment restarts from document selection.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload

internal data class ErrorRestart(val throwable: Throwable) : UploadState()
