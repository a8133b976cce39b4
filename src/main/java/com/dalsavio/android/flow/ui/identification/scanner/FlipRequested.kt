/*
 * Scanner state that makes the fragment play its card-flip animation.
 */
package com.dalsavio.android.flow.ui.identification.scanner

object FlipRequested : ScannerState()
