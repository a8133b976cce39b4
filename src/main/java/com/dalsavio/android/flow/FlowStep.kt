package com.dalsavio.android.flow

/**
 * The flows an activity can start.
 */
enum class FlowStep {
    IDENTIFICATION,
    SELFIE_AUTHENTICATION
}
