/*
 * JSON envelope that pairs an event name with its properties, as MixpanelEventTracker sends it.
 */
package unnamed

import com.fasterxml.jackson.annotation.JsonProperty

class TrackRequest {

    @field:JsonProperty("event")
    var eventName: String? = null

    @field:JsonProperty("properties")
    var properties: EventProperties? = null
}
