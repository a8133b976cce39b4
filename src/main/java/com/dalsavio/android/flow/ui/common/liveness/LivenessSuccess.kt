/*
 * State that swaps the spinner for the success icon and text.
 */
package com.dalsavio.android.flow.ui.common.liveness

object LivenessSuccess : LivenessState()
