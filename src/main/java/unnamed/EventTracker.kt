/*
 * Builds event properties and sends a verification event with them; properties may be omitted and
 * then default to null.
 */
package unnamed

interface EventTracker {
    fun defaultProperties(): EventProperties

    fun errorProperties(throwable: Throwable): EventProperties

    fun track(
        eventCode: VerificationEvent,
        properties: EventProperties? = null
    )
}
