/*
 * Command that makes the screen open a PDF-only content picker.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype

object DocumentPick : SourceTypeCommand()
