/*
 * Final scanner state, carrying the identification data on to the next screen.
 */
package com.dalsavio.android.flow.ui.identification.scanner

import com.dalsavio.android.flow.ui.identification.IdentificationData

data class ScanComplete(val idData: IdentificationData) : ScannerState()
