/*
 * Sealed root of every outcome the NFC upload view model reports.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload

internal sealed class UploadState
