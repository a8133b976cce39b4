/*
 * Opens a new verification on the server. createRetrofit fills a StartRequest with the platform
 * "MOBILE", the session's device id, flowId as the session id and fixed SDK metadata. It sends the
 * request with startVerification and returns the parsed Response. The Response ignores unknown
 * JSON fields, and only its id and its two state fields can be read from outside.
 */
package com.dalsavio.android.sdk.verification

import com.dalsavio.android.sdk.ApiBase
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.exception.SdkException
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

class ApiStartVerification(dalsavioApi: VerificationClient) : ApiBase() {
	fun createRetrofit(): Response {
		val request = StartRequest()
		request.platform = "MOBILE"
		// deviceId stays null when there is no session.
		request.deviceId = session?.deviceId
		request.sessionId = this.flowId
		val response = execute(
				createService(DocumentScanService::class.java)
						.startVerification(request)
		)

		// The returned id is what every later call keyed by verification id needs, so a reply
		// without one fails here.
		if (response.id == null) {
			throw SdkException("'verificationId' is empty")
		}
		return response
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	class Response {
		@JsonProperty("id")
		var id: String? = null
			private set

		@JsonProperty("deviceId")
		private val deviceId: String? = null

		@JsonProperty("platform")
		private val platform: String? = null

		@JsonProperty("startTime")
		private val startTime: String? = null

		@JsonProperty("status")
		private val status: String? = null

		@JsonProperty("sessionId")
		private val sessionId: String? = null

		@JsonProperty("nfcScanningState")
		var nfcScanningState: String? = null
			private set

		@JsonProperty("addressProofingState")
		var addressProofingState: String? = null
			private set
	}

	internal class StartRequest {
		@JsonProperty("platform")
		var platform: String? = null

		@JsonProperty("deviceId")
		var deviceId: String? = null

		@JsonProperty("sessionId")
		var sessionId: String? = null

		/**
		 * Every request carries this metadata with the fixed version string and "Android".
		 */
		@JsonProperty("metadata")
		val metadata: Metadata = Metadata()
	}

	internal class Metadata {
		@JsonProperty("sdkVersion")
		val sdkVersion: String = "1.68.0"

		@JsonProperty("os")
		val os: String = "Android"
	}
}
