/*
 * Singleton ViewEvent that the view model emits when the camera permission is denied.
 */
package com.dalsavio.android.flow.ui.identification.documentinstructions

object CameraDenied : ViewEvent()
