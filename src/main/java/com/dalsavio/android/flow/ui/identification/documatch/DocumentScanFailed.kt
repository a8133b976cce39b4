/*
 * Failure state for a server scan failure, carrying only the error.
 */
package com.dalsavio.android.flow.ui.identification.documatch

data class DocumentScanFailed(val throwable: Throwable) : DocumatchState()
