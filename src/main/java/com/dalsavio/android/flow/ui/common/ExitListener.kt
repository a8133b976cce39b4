package com.dalsavio.android.flow.ui.common

import unnamed.ExitWithResult
import unnamed.ExitWithoutResult

/**
 * A callback that is notified when the flow exits.
 */
interface ExitListener {
    /**
     * Called when the flow exits with a result.
     * @param exitWithResult the exit event, including the result.
     */
    fun onExitWithResult(exitWithResult: ExitWithResult)

    /**
     * Called when the flow exits without a result.
     * @param exitWithoutResult the exit event, without a result.
     */
    fun onExitWithoutResult(exitWithoutResult: ExitWithoutResult)
}
