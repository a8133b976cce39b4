/*
 * Failure state for unmapped server error codes, shown as a critical error.
 */
package com.dalsavio.android.flow.ui.identification.documatch

data class ErrorCritical(val throwable: Throwable) : DocumatchState()
