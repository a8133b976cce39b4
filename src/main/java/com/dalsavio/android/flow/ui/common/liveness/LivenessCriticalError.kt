/*
 * Liveness state whose throwable is passed to livenessCriticalError.
 */
package com.dalsavio.android.flow.ui.common.liveness

data class LivenessCriticalError(val throwable: Throwable) : LivenessState()
