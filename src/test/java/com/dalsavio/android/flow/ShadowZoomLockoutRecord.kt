package com.dalsavio.android.flow

import android.content.Context
import com.jalvolia.zoom.sdk.ZoomSDK
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Device stand-in for the liveness SDK's lockout record, for the lockout screen's tests: the SDK keeps
 * that record (LockoutTracker) only once its licence is verified, which it never is here. A lockout
 * ending at [endTime], none when 0. Only the lockout queries are replaced; the licence check is untouched.
 */
@Implements(ZoomSDK::class)
class ShadowZoomLockoutRecord {
    companion object {
        @JvmStatic var endTime = 0L

        @JvmStatic @Implementation
        fun isLockedOut(context: Context): Boolean = System.currentTimeMillis() < endTime

        @JvmStatic @Implementation
        fun getLockoutEndTime(context: Context): Long = endTime
    }
}
