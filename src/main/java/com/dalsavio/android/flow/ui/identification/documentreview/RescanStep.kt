package com.dalsavio.android.flow.ui.identification.documentreview

/**
 * Rescan the document step.
 */
internal object RescanStep : DocumentReviewState()
