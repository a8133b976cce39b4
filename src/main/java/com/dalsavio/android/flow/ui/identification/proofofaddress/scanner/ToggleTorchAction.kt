/*
 * Action that flips the torch flag each time it is dispatched.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

object ToggleTorchAction : ScannerAction()
