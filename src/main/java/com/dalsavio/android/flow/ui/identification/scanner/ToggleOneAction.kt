/*
 * Scanner event that flips the toggleOne state in DocumentScanViewModel.
 */
package com.dalsavio.android.flow.ui.identification.scanner

object ToggleOneAction : ScannerEvent()
