/*
 * Event that carries a camera failure from the camera listener to the view model.
 */
package com.dalsavio.android.flow.ui.identification.scanner

data class CaptureError(val throwable: Throwable) : ScannerEvent()
