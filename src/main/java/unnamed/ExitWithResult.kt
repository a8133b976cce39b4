/*
 * Carries the untyped value a finished flow hands to the host.
 */
package unnamed

class ExitWithResult(
    val result: Any
)
