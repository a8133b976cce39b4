/*
 * Success state wrapping the result the fragment passes to onExitWithResult.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.liveness

import unnamed.ExitWithResult

data class VerificationSuccessful(val result: ExitWithResult) : LivenessState()
