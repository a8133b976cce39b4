/*
 * Closed set of outcomes the chip check screen can navigate on.
 */
package com.dalsavio.android.flow.ui.identification.nfc.check

sealed class CheckNfcState
