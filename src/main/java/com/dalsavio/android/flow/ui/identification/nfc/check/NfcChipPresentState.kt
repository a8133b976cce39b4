/*
 * Outcome that moves on to document instructions, chip present or not.
 */
package com.dalsavio.android.flow.ui.identification.nfc.check

object NfcChipPresentState: CheckNfcState()
