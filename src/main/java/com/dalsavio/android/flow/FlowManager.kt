package com.dalsavio.android.flow

import java.util.UUID

/**
 * One per component. Keeps the step the flow is in and the id the API sends as the session id.
 */
class FlowManager {

    /**
     * Null until a step is set; each new step starts a new flow id.
     */
    var flowId: String? = null
        private set

    private var currentStep: FlowStep? = null

    fun setCurrentStep(step: FlowStep) {
        currentStep = step
        flowId = UUID.randomUUID().toString()
    }
}
