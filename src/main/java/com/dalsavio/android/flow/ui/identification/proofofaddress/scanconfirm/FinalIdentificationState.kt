/*
 * Singleton state posted after a successful proof upload, moving the flow on.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm

object FinalIdentificationState: ReviewState()
