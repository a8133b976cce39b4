package com.dalsavio.android.flow.ui.identification.documentreview

/**
 * Possible state of document review fragment.
 */
internal sealed class DocumentReviewState
