/*
 * Posted when the upload fails with an unexpected verification-status error.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm

object VerificationTimeoutState: ReviewState()
