/*
 * Sealed root of the states that LivenessViewModel publishes to its screen.
 */
package com.dalsavio.android.flow.ui.common.liveness

sealed class LivenessState
