/*
 * Implements Logger over Timber. Each call tags the message with the simple class name of the code
 * that called the logger, which it finds by building a Throwable and reading its stack trace.
 */
package unnamed

import java.util.regex.Pattern
import timber.log.Timber

internal class TimberLogger : Logger {
    companion object {
        private val TAG = Logger::class.java.simpleName
        /**
         * Matches trailing groups of a dollar sign and digits, which anonymous classes add to
         * their names; for example, Foo$1$2 becomes Foo.
         */
        private val ANONYMOUS_SUFFIX = Pattern.compile("(\\${'$'}\\d+)+$")

        private fun resolveCallerTag(): String {
            val stack = Throwable().stackTrace
            // Frame 3 is taken as the caller, so this depends on the exact call depth from the
            // public methods; a stack of three frames or fewer falls back to the Logger name.
            return if (stack.size <= 3) TAG else tagFromElement(stack[3])
        }

        private fun tagFromElement(element: StackTraceElement): String {
            var tag = element.className
            val m = ANONYMOUS_SUFFIX.matcher(tag)
            if (m.find()) {
                tag = m.replaceAll("")
            }
            // lastIndexOf gives -1 when there is no dot, so start becomes 0 and the whole name is
            // kept; for example, a.b.Foo becomes Foo.
            val start = tag.lastIndexOf('.') + 1
            tag = tag.substring(start)
            // Tags are cut to at most 23 characters
            return if (tag.length > 23) tag.substring(0, 23) else tag
        }
    }

    override fun plant() {
        Timber.plant(Timber.DebugTree())
    }

    override fun debug(message: String, vararg args: Any) {
        Timber.tag(resolveCallerTag())
        Timber.d(message, *args)
    }

    override fun info(message: String, vararg args: Any) {
        Timber.tag(resolveCallerTag())
        Timber.i(message, *args)
    }

    override fun error(message: String, vararg args: Any) {
        Timber.tag(resolveCallerTag())
        Timber.e(message, *args)
    }

    override fun warn(message: String, vararg args: Any) {
        Timber.tag(resolveCallerTag())
        Timber.w(message, *args)
    }

    override fun error(throwable: Throwable) {
        Timber.tag(resolveCallerTag())
        Timber.e(throwable)
    }
}
