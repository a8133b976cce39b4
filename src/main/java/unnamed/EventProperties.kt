/*
 * Holds the properties sent with each analytics event, and Jackson writes each field under the key
 * in its JsonProperty annotation. MixpanelEventTracker fills the device, app and environment
 * fields in defaultProperties and the error fields in errorProperties. It then nests the object
 * under "properties" in a TrackRequest. Fields that nothing sets stay null.
 */
package unnamed

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are left out of the JSON, so an unset field such as token adds no key at all.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class EventProperties {

    /**
     * deviceType and sdkType are fixed vals that are never null, so every event includes them.
     */
    @field:JsonProperty("deviceType")
    val deviceType = "mobile"

    @field:JsonProperty("sdkType")
    val sdkType = "android"

    @field:JsonProperty("token")
    var token: String? = null

    @field:JsonProperty("deviceID")
    var deviceId: String? = null

    @field:JsonProperty("customerClientID")
    var customerClientId: String? = null

    @field:JsonProperty("deviceModel")
    var deviceModel: String? = null

    @field:JsonProperty("deviceVendor")
    var deviceVendor: String? = null

    @field:JsonProperty("appVersion")
    var appVersion: String? = null

    @field:JsonProperty("sdkVersion")
    var sdkVersion: String? = null

    @field:JsonProperty("appIdentifier")
    var appIdentifier: String? = null

    @field:JsonProperty("osVersion")
    var osVersion: String? = null

    @field:JsonProperty("startDateTime")
    var startDateTime: String? = null

    @field:JsonProperty("endDateTime")
    var endDateTime: String? = null

    @field:JsonProperty("finalStep")
    var finalStep: String? = null

    @field:JsonProperty("furthestStep")
    var furthestStep: String? = null

    @field:JsonProperty("documentType")
    var documentType: String? = null

    @field:JsonProperty("documentCountry")
    var documentCountry: String? = null

    @field:JsonProperty("environment")
    var environment: String? = null

    /**
     * A single string rather than a list; errorProperties sets it only for an ApiErrorException.
     */
    @field:JsonProperty("errorCodes")
    var errorCodes: String? = null

    @field:JsonProperty("errorMessage")
    var errorMessage: String? = null
}
