/*
 * Event the fragment sends once its card-flip animation has ended.
 */
package com.dalsavio.android.flow.ui.identification.scanner

object FlipFinished : ScannerEvent()
