/*
 * Scanner state under which the fragment enables its take-picture button.
 */
package com.dalsavio.android.flow.ui.identification.scanner

object CaptureEnabled : ScannerState()
