/*
 * Closed set of hint states the view model moves between from light and frame input.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

sealed class ScannerStatus
