/*
 * Failed scan result wrapping the error from capture or image processing.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

data class ProofScannerError(val throwable: Throwable) : ProofScannerResult()
