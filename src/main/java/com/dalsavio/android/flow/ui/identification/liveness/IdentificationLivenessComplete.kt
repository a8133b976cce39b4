/*
 * State that carries the identification data once the liveness step has completed.
 */
package com.dalsavio.android.flow.ui.identification.liveness

import com.dalsavio.android.flow.ui.identification.IdentificationData

data class IdentificationLivenessComplete(val data: IdentificationData) :
    IdentificationLivenessState()
