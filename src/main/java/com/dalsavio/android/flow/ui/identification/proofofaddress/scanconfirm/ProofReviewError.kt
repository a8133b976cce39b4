/*
 * Carries a submission failure, passed on to the verification-failed screen.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm

data class ProofReviewError(val throwable: Throwable) : ReviewState()
