/*
 * Drives one identity verification at a time against the verification backend. startVerification
 * opens a verification and stores its id, plus the NFC and address-proof mode strings the server
 * returned. The upload and submit methods then send data tagged with that id, and each throws
 * SdkException when no id is held. An ApiErrorException first passes through handleApiError, which
 * drops the held id when the server reports an unexpected status, and is then rethrown.
 * resetVerification and cancelVerification both clear the id so that a new start can follow.
 */
package com.dalsavio.android.sdk

import android.content.Context
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import com.dalsavio.android.flow.ui.identification.AuthParams
import com.dalsavio.android.sdk.config.ApiConfiguration
import com.dalsavio.android.sdk.exception.ApiErrorException
import com.dalsavio.android.sdk.exception.SdkException
import com.dalsavio.android.sdk.verification.ApiCancelVerification
import com.dalsavio.android.sdk.verification.ApiConfirmVerification
import com.dalsavio.android.sdk.verification.ApiDocumentScan
import com.dalsavio.android.sdk.verification.ApiNfcUpload
import com.dalsavio.android.sdk.verification.ApiRetryVerification
import com.dalsavio.android.sdk.verification.ApiSelfieAuthentication
import com.dalsavio.android.sdk.verification.ApiStartVerification
import com.dalsavio.android.sdk.verification.ApiUploadAddressProof
import com.dalsavio.android.sdk.verification.ApiUploadSelfie
import com.jakewharton.threetenabp.AndroidThreeTen
import retrofit2.Retrofit
import unnamed.NfcDataGroups
import java.io.File

public class VerificationClient(context: Context, public val authParams: AuthParams) {
    public enum class NfcScanningState { REQUIRED, OPTIONAL, NEVER }

    public enum class AddressProofingState { REQUIRED, OPTIONAL, NEVER }

    public companion object {
        public const val DEFAULT_BASE_URL: String = "https://api.verification.example"
    }

    public var retrofit: Retrofit? = null
    /**
     * Falls back to DEFAULT_BASE_URL when the auth params carry no server endpoint.
     */
    public val baseUrl: String = authParams.serverEndpoint ?: DEFAULT_BASE_URL
    /**
     * The application context is kept rather than the passed one, so the client never holds on to
     * an Activity.
     */
    public val appContext: Context = context.applicationContext
    public val deviceId: String = DeviceIdProvider(context).getAndroidId()
    public var userId: String? = null
    /**
     * Set only by startVerification and cleared by reset, by cancel or by an unexpected-status
     * error; null means no verification is in progress.
     */
    public var verificationId: String? = null
        private set
    /**
     * Raw strings from the start response, mapped to enums by the properties below.
     */
    private var nfcScanningStateValue: String? = null
    private var addressProofingStateValue: String? = null
    /**
     * Built on first access through ApiConfiguration and then cached for the life of this client.
     */
    public val configuration: SdkConfiguration by lazy {
        ApiConfiguration(this).createRetrofit()
    }

    /**
     * Initialises the ThreeTen backport's time-zone data when the client is created.
     */
    init {
        AndroidThreeTen.init(context)
    }

    /**
     * Any value other than the exact strings REQUIRED or OPTIONAL maps to NEVER, including null
     * before a start; for example "required" in lower case also gives NEVER.
     */
    public val nfcScanningState: NfcScanningState get() {
        return when (nfcScanningStateValue) {
            "REQUIRED" -> NfcScanningState.REQUIRED
            "OPTIONAL" -> NfcScanningState.OPTIONAL
            else -> NfcScanningState.NEVER
        }
    }

    /**
     * Maps the same way as nfcScanningState: unknown or missing values become NEVER.
     */
    public val addressProofingState: AddressProofingState get() {
        return when (addressProofingStateValue) {
            "REQUIRED" -> AddressProofingState.REQUIRED
            "OPTIONAL" -> AddressProofingState.OPTIONAL
            else -> AddressProofingState.NEVER
        }
    }

    public fun startVerification(sessionId: String) {
        // Any verification already held is cancelled first, so calling start twice keeps only the
        // second verification's id.
        resetVerification()
        val startVerificationResponse = ApiStartVerification(this).createRetrofit()
        verificationId = startVerificationResponse.id
        nfcScanningStateValue = startVerificationResponse.nfcScanningState
        addressProofingStateValue = startVerificationResponse.addressProofingState
    }

    public fun uploadSelfie(selfieFile: File, sessionId: String, faceMap: ByteArray) {
        // The block runs only when an id is held, and the return after it means the SdkException
        // below is reached only when verificationId is null.
        verificationId?.let {
            try {
                ApiUploadSelfie(this).uploadSelfie(it, sessionId, selfieFile, faceMap)
            } catch (e: ApiErrorException) {
                handleApiError(e)
                throw e
            }
            return
        }
        throw SdkException("Verification not started")
    }

    public fun uploadDocument(
        documentType: DocumentIdentificationResult.Type,
        frontPhoto: File,
        backPhoto: File?
    ): DocumentScans.DocumentScanResult {
        verificationId?.let {
            try {
                // Returning from inside the try leaves with the scan result, so the throw below
                // happens only without an id.
                return ApiDocumentScan(this).scanDocument(it, documentType, frontPhoto, backPhoto)
            } catch (e: ApiErrorException) {
                handleApiError(e)
                throw e
            }
        }
        throw SdkException("Verification not started")
    }

    public fun uploadDocumentPhoto(document: File) {
        verificationId?.let {
            try {
                ApiUploadAddressProof(this).uploadAddressProof(it, document)
            } catch (e: ApiErrorException) {
                handleApiError(e)
                throw e
            }
            return
        }
        throw SdkException("Verification not started")
    }

    public fun uploadNfcData(dataGroups: NfcDataGroups): DocumentScans.DocumentScanResult {
        verificationId?.let {
            try {
                return ApiNfcUpload(this).uploadDataGroups(it, dataGroups)
            } catch (e: ApiErrorException) {
                handleApiError(e)
                throw e
            }
        }
        throw SdkException("Verification not started")
    }

    public fun submitVerification() {
        verificationId?.let {
            try {
                ApiConfirmVerification(this).confirmVerification(it)
            } catch (e: ApiErrorException) {
                handleApiError(e)
                throw e
            }
            return
        }
        throw SdkException("Verification not started")
    }

    /**
     * Unlike resetVerification, an API error here is rethrown, and verificationId is cleared only
     * on success unless handleApiError has already cleared it.
     */
    public fun cancelVerification() {
        if (verificationId != null) {
            try {
                ApiRetryVerification(this).retryVerification(verificationId!!)
            } catch (e: ApiErrorException) {
                handleApiError(e)
                throw e
            }
            verificationId = null
        }
    }

    /**
     * Does nothing when no verification is held.
     */
    public fun resetVerification() {
        verificationId?.let {
            // errors are not rethrown here; the verification is dropped either way
            try {
                ApiCancelVerification(this).cancelVerification(it)
            } catch (e: ApiErrorException) {
                handleApiError(e)
            }
            verificationId = null
        }
    }

    /**
     * Needs no started verification: the selfie is checked against the given user's face.
     */
    public fun uploadSelfieForUser(userId: String, selfieFile: File, sessionId: String, faceMap: ByteArray) {
        // Errors here skip handleApiError, so they never clear verificationId.
        ApiSelfieAuthentication(this).authenticateSelfie(userId, sessionId, selfieFile, faceMap)
    }

    private fun handleApiError(e: ApiErrorException) {
        val errorCode = e.errorCode
        // Only this code clears the id, after which every id-based call throws SdkException until
        // startVerification runs again.
        if (errorCode === VerificationErrorCode.VERIFICATION_UNEXPECTED_STATUS) {
            verificationId = null
        }
    }


}
