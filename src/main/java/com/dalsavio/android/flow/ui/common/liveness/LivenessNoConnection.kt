/*
 * State on which LivenessFragment calls showNoConnection.
 */
package com.dalsavio.android.flow.ui.common.liveness

object LivenessNoConnection : LivenessState()
