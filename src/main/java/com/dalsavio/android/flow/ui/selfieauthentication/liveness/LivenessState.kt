/*
 * Closed set of outcomes the selfie liveness view model emits to its fragment.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.liveness

sealed class LivenessState
