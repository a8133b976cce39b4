/*
 * Command that carries an upload failure to the verification-failed screen.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype

data class ProofSourceTypeError(val throwable: Throwable) : SourceTypeCommand()
