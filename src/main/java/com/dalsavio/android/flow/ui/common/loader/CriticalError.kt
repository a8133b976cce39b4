/*
 * Loader state carrying the error that LoaderFragment passes to criticalError.
 */
package com.dalsavio.android.flow.ui.common.loader

data class CriticalError(val throwable: Throwable) : LoaderState()
