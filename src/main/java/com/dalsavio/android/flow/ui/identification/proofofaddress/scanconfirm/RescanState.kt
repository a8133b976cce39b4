/*
 * Singleton state asking the fragment to return to the proof scanner.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm

object RescanState: ReviewState()
