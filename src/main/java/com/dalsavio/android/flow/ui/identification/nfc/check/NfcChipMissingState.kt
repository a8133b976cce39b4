/*
 * Outcome that sends the user to the missing-chip screen.
 */
package com.dalsavio.android.flow.ui.identification.nfc.check

object NfcChipMissingState: CheckNfcState()
