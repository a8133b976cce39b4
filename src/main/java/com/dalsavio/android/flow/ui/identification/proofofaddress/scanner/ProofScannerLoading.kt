/*
 * Result posted while a captured image is decoded, corrected and saved.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

object ProofScannerLoading : ProofScannerResult()
