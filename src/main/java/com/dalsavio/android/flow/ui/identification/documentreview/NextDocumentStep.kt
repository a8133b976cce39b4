package com.dalsavio.android.flow.ui.identification.documentreview

/**
 * Move to scan the next document step.
 */
internal object NextDocumentStep : DocumentReviewState()
