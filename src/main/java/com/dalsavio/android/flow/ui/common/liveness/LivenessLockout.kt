/*
 * Payload-free state that LivenessFragment routes to the livenessLockout hook.
 */
package com.dalsavio.android.flow.ui.common.liveness

object LivenessLockout : LivenessState()
