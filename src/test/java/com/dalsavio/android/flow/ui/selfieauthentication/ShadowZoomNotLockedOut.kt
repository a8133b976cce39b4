package com.dalsavio.android.flow.ui.selfieauthentication

import android.content.Context
import com.jalvolia.zoom.sdk.ZoomSDK
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Device stand-in for the liveness SDK's lockout record (whose stored strings are encoded and not
 * decoded here): this device has never been locked out. Only the lockout query is replaced; the
 * SDK's licence check is untouched.
 */
@Implements(ZoomSDK::class)
class ShadowZoomNotLockedOut {
    companion object {
        @JvmStatic @Implementation
        fun isLockedOut(context: Context): Boolean = false
    }
}
