/*
 * Closed set of inputs the view model handles in onAction.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

sealed class ScannerAction
