package com.dalsavio.android.flow.ui.error

import android.content.Context
import com.jalvolia.zoom.sdk.ZoomSDK
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Device stand-in for the liveness SDK's lockout record: reports a lockout that ends at [endTime].
 * Only the lockout query is replaced; the SDK's licence check is untouched.
 */
@Implements(ZoomSDK::class)
class ShadowZoomLockout {
    companion object {
        var endTime = 0L

        @JvmStatic
        @Implementation
        fun getLockoutEndTime(context: Context): Long = endTime
    }
}
