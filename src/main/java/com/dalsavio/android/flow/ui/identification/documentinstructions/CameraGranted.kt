/*
 * Singleton ViewEvent emitted after camera permission is granted; the fragment answers it by
 * opening the scanner.
 */
package com.dalsavio.android.flow.ui.identification.documentinstructions

object CameraGranted : ViewEvent()
