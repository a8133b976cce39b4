package com.dalsavio.android.flow

import java.util.UUID

/**
 * One per component. Keeps the id the API sends as the session id.
 */
class FlowManager {

    /**
     * Null until a step is set; each new step starts a new flow id.
     */
    var flowId: String? = null
        private set

    fun setCurrentStep(step: FlowStep) {
        flowId = UUID.randomUUID().toString()
    }
}
