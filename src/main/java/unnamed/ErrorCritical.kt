package unnamed

/**
 * Flow state holding the throwable behind a critical failure.
 */
data class ErrorCritical(val throwable: Throwable) : FlowState()
