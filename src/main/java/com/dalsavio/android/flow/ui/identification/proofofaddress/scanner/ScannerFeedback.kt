/*
 * Closed set of overlay feedback values posted for detected document outlines.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

sealed class ScannerFeedback
