/*
 * Flow state wrapping a throwable; data-class equality compares that throwable.
 */
package unnamed

data class CriticalError(val throwable: Throwable) : FlowState()
