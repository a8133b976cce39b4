/*
 * Command that sends the screen to the proof-of-address camera scanner.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype

object CameraCapture : SourceTypeCommand()
