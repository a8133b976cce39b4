/*
 * Liveness state whose throwable is passed to livenessFailed.
 */
package com.dalsavio.android.flow.ui.common.liveness

data class LivenessFailed(val throwable: Throwable) : LivenessState()
