/*
 * Scanner status telling the screen to hide the feedback banner.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

internal object FeedbackHidden : ScannerStatus()
