/*
 * Scanner state under which the fragment disables its take-picture button.
 */
package com.dalsavio.android.flow.ui.identification.scanner

object CaptureDisabled : ScannerState()
