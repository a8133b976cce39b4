/*
 * Prepares the ZoomSDK for face verification and launches its verification screen. initializeZoom
 * reads the configuration from the VerificationClient. It then sets the face map encryption key,
 * initializes the SDK with the decoded license, and only after success applies the themed
 * customization and audit trail type before emitting the configuration. isAvailable reports
 * whether the SDK has not locked the device out. startVerification starts the SDK activity on its
 * own, without checking that initialization finished.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.util.Base64
import android.util.TypedValue
import androidx.core.graphics.ColorUtils
import com.dalsavio.android.flow.R
import com.dalsavio.android.sdk.SdkConfiguration
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.exception.SdkException
import com.jalvolia.zoom.sdk.ZoomAuditTrailType
import com.jalvolia.zoom.sdk.ZoomCancelButtonCustomization
import com.jalvolia.zoom.sdk.ZoomCustomization
import com.jalvolia.zoom.sdk.ZoomFeedbackCustomization
import com.jalvolia.zoom.sdk.ZoomFrameCustomization
import com.jalvolia.zoom.sdk.ZoomOvalCustomization
import com.jalvolia.zoom.sdk.ZoomSDK
import com.jalvolia.zoom.sdk.ZoomVerificationActivity
import io.reactivex.Single
import javax.inject.Inject
import kotlin.text.Charsets

internal class ZoomSdkGateway @Inject constructor(
    private val dalsavioApi: VerificationClient,
    private val context: Context,
    private val theme: Resources.Theme
) : ZoomGateway {

    override fun isAvailable() = !ZoomSDK.isLockedOut(context)

    /**
     * The block runs on each subscription. The Single completes later from the SDK's asynchronous
     * callback, not from this block.
     */
    override fun initializeZoom(): Single<SdkConfiguration> =
        Single.create { emitter ->
            val sdkConfig = dalsavioApi.configuration
            val zoom = sdkConfig.zoomLicense

            val encodedEncryptionKey = zoom.encryptionKey
            // A missing key fails the Single before the emulator check, so emulators need a key
            // too.
            if (encodedEncryptionKey == null) {
                emitter.onError(SdkException("ZoOm encryption key is NULL"))
                return@create
            }
            // On an emulator the configuration is emitted at once, and no key, license or
            // customization is given to the SDK.
            if (isEmulator(context)) {
                emitter.onSuccess(sdkConfig)
            } else {
                // Both values arrive Base64-encoded and are decoded to UTF-8 text. Bad input makes
                // decode throw IllegalArgumentException, which Single.create passes to onError.
                val faceMapKey = String(Base64.decode(encodedEncryptionKey, Base64.DEFAULT), Charsets.UTF_8)
                val license = String(Base64.decode(zoom.zoomLicenseText, Base64.DEFAULT), Charsets.UTF_8)
                ZoomSDK.setFaceMapEncryptionKey(faceMapKey)
                ZoomSDK.initializeWithLicense(
                    context, license, zoom.appToken, true,
                    object : ZoomSDK.InitializeCallback {
                        override fun onCompletion(success: Boolean) {
                            // On failure the Single errors and no customization or audit trail
                            // setting is applied.
                            when (success) {
                                false -> emitter.onError(SdkException("ZoOm initialization error"))
                                true -> {
                                    applyCustomization()
                                    ZoomSDK.setAuditTrailType(ZoomAuditTrailType.FULL_RESOLUTION)
                                    emitter.onSuccess(sdkConfig)
                                }
                            }
                        }
                    }
                )
            }
        }

    private fun applyCustomization() {
        val res = context.resources
        val typedValue = TypedValue()
        // resolveRefs set to true follows attribute references, so typedValue.data holds the color
        // value itself.
        theme.resolveAttribute(R.attr.aq_windowBackgroundColor, typedValue, true)
        // setAlphaComponent replaces the alpha byte with 255; for example, 0x80FFFFFF becomes the
        // opaque 0xFFFFFFFF.
        val backgroundColor = ColorUtils.setAlphaComponent(typedValue.data, 255)
        val customization = ZoomCustomization(mapOf(
            "ac_rlc" to "PLACEHOLDER_AC_RLC",
            "ac_nua" to "PLACEHOLDER_AC_NUA",
            "ac_nuw" to "PLACEHOLDER_AC_NUW",
            "ac_grzs" to "PLACEHOLDER_AC_GRZS",
            "ac_ra" to "PLACEHOLDER_AC_RA",
            "ac_rl" to "PLACEHOLDER_AC_RL",
            "ac_rsbs" to "PLACEHOLDER_AC_RSBS",
            "ac_us" to "PLACEHOLDER_AC_US"
        )).apply {
            setFrameCustomization(ZoomFrameCustomization().apply {
                this.backgroundColor = backgroundColor
                sizeRatio = 1.0f
            })
            setOvalCustomization(ZoomOvalCustomization().apply {
                strokeColor = Color.WHITE
                progressColor1 = res.getColor(R.color.zoom_progress_color)
                // Both progress colors come from the same resource, so they are identical.
                progressColor2 = progressColor1
                strokeWidth = 9
                progressStrokeWidth = 12
            })
            setFeedbackCustomization(ZoomFeedbackCustomization().apply {
                backgroundColors = Color.WHITE
                textColor = Color.BLACK
            })
            setCancelButtonCustomization(ZoomCancelButtonCustomization().apply {
                customImage = R.drawable.ic_back_overlay
                setCustomLocation(Rect(24, 16, 40, 32))
                setLocation(ZoomCancelButtonCustomization.ButtonLocation.DISABLED)
            })
        }
        ZoomSDK.setCustomization(customization)
    }

    /**
     * The host must check request code 1002 in onActivityResult to receive the outcome of this
     * activity.
     */
    fun startVerification(activity: Activity) {
        activity.startActivityForResult(
            Intent(activity, ZoomVerificationActivity::class.java),
            1002
        )
    }
}
