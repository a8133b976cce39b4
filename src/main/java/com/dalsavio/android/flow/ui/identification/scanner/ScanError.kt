/*
 * Scanner state carrying a failure, which makes the fragment navigate to the error screen.
 */
package com.dalsavio.android.flow.ui.identification.scanner

data class ScanError(val throwable: Throwable) : ScannerState()
