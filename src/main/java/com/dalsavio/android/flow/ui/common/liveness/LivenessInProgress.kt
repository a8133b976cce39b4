/*
 * State on which LivenessFragment launches the verification activity and shows the spinner.
 */
package com.dalsavio.android.flow.ui.common.liveness

object LivenessInProgress : LivenessState()
