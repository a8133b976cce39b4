/*
 * Marks a flow exit with no result, optionally carrying an error.
 */
package unnamed

class ExitWithoutResult @JvmOverloads constructor(
    val error: Throwable? = null
)
