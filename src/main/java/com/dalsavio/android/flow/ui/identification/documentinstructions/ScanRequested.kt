/*
 * Singleton ViewEvent emitted when the scan button is tapped; the fragment starts its camera
 * permission check on it.
 */
package com.dalsavio.android.flow.ui.identification.documentinstructions

object ScanRequested : ViewEvent()
