/*
 * Payload-free state that LivenessFragment routes to the verificationCanceled hook.
 */
package com.dalsavio.android.flow.ui.common.liveness

object VerificationCanceled : LivenessState()
