/*
 * Carries a camera failure's throwable to the scanner as an action.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

internal data class CaptureError(val throwable: Throwable) : ScannerAction()
