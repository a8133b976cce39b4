/*
 * State carrying the error when the user is disabled or not found.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.liveness

data class LivenessAccountDeactivated(val throwable: Throwable) : LivenessState()
