/*
 * Logging abstraction: plant installs the backend, and the other methods log formatted messages or
 * throwables.
 */
package unnamed

interface Logger {
    fun plant()
    fun debug(message: String, vararg args: Any)
    fun error(t: Throwable)
    fun info(message: String, vararg args: Any)
    fun warn(message: String, vararg args: Any)
    fun error(message: String, vararg args: Any)
}
