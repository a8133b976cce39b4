/*
 * Successful scan result carrying the identification data with the saved image file set.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

import com.dalsavio.android.flow.ui.identification.IdentificationData

data class ProofScannerComplete(val idData: IdentificationData) : ProofScannerResult()
