/*
 * Scanner action sent when the user taps the feedback banner.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

internal object FeedbackTapped : ScannerAction()
