/*
 * Scanner state set when the detected document sits within the alignment guides.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

object DocumentAlignedStatus : ScannerStatus()
