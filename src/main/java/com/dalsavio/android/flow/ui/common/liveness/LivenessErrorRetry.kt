/*
 * Liveness state whose throwable is passed to livenessErrorRetry.
 */
package com.dalsavio.android.flow.ui.common.liveness

data class LivenessErrorRetry(val throwable: Throwable) : LivenessState()
