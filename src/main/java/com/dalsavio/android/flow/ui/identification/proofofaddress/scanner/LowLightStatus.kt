/*
 * Scanner state shown while light is low and the torch is off.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

object LowLightStatus : ScannerStatus()
