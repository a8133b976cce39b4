/*
 * State carrying the error when liveness fails or the image is missing.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.liveness

data class LivenessFailed(val throwable: Throwable) : LivenessState()
