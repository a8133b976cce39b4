/*
 * Liveness state whose throwable is passed to livenessErrorRestart.
 */
package com.dalsavio.android.flow.ui.common.liveness

data class LivenessErrorRestart(val throwable: Throwable) : LivenessState()
