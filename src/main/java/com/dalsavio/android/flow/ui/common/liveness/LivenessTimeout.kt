/*
 * Payload-free state that LivenessFragment routes to the livenessTimeout hook.
 */
package com.dalsavio.android.flow.ui.common.liveness

object LivenessTimeout : LivenessState()
