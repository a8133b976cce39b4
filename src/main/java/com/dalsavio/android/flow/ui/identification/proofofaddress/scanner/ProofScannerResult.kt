/*
 * Closed set of outcomes the view model posts for a captured image.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

sealed class ProofScannerResult
