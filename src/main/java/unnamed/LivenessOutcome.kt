/*
 * A closed set of four outcome values, visible only inside this module.
 */
package unnamed

internal enum class LivenessOutcome {
    SUCCESS, FAILED, TIMEOUT, CLOSE
}
