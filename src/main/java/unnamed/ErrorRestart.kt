/*
 * Flow state holding a throwable, separate in type from CriticalError despite identical shape.
 */
package unnamed

data class RestartError(
    val throwable: Throwable
) : FlowState()
