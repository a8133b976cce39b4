/*
 * Command that makes the screen launch the gallery image picker.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype

object GalleryPick : SourceTypeCommand()
