package com.dalsavio.android.flow.ui.identification.documentreview

/**
 * Move to liveness check step.
 */
internal object LivenessStep : DocumentReviewState()
