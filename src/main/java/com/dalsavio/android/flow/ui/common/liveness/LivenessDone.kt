/*
 * State on which LivenessFragment navigates up out of the screen.
 */
package com.dalsavio.android.flow.ui.common.liveness

object LivenessDone : LivenessState()
