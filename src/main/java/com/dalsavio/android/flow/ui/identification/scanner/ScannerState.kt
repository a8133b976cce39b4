/*
 * Sealed root of the screen states the fragment renders from viewState.
 */
package com.dalsavio.android.flow.ui.identification.scanner

sealed class ScannerState
