package com.dalsavio.android.flow.ui.identification.documentreview

/**
 * Move to NFC check step.
 */
internal object InstructionStep : DocumentReviewState()
