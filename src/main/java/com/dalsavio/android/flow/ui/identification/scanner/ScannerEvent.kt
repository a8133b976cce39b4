/*
 * Sealed root for the capture and flip events sent to the view model.
 */
package com.dalsavio.android.flow.ui.identification.scanner

sealed class ScannerEvent
