/*
 * Command posted after a successful upload, leading to final identification.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype

object FinalIdentification : SourceTypeCommand()
