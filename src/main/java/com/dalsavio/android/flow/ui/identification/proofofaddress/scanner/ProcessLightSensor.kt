/*
 * Action carrying an ambient light reading, compared against the low-light threshold.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

data class ProcessLightSensor(val light: Float) : ScannerAction()
