/*
 * Sealed Throwable base, so the set of flow error types is closed.
 */
package unnamed

sealed class FlowException : Throwable()
