/*
 * Wraps a ZoomSessionResult as a deprecated parcelable result, translating its status into a
 * ZoomVerificationStatus and passing face metrics, session count and session id through.
 * Parcelling writes only the wrapped session result, and CREATOR reads it back through the private
 * constructor.
 */
package com.jalvolia.zoom.sdk;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class ZoomVerificationResult implements Parcelable {
    /**
     * createFromParcel must read in the order writeToParcel wrote, which here is just the one
     * nested parcelable.
     */
    public static final Creator<ZoomVerificationResult> CREATOR = new Creator<ZoomVerificationResult>() {
        public final ZoomVerificationResult createFromParcel(Parcel parcel) {
            return new ZoomVerificationResult(parcel);
        }

        public final ZoomVerificationResult[] newArray(int i) {
            return new ZoomVerificationResult[i];
        }
    };
    private ZoomSessionResult sessionResult;

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // Flags 0 are passed to the nested write whatever flags arrive in i.
        parcel.writeParcelable(this.sessionResult, 0);
    }

    private ZoomVerificationResult(Parcel parcel) {
        // ZoomSessionResult's own class loader is supplied so the nested parcelable can be
        // instantiated on read.
        this.sessionResult = (ZoomSessionResult) parcel.readParcelable(ZoomSessionResult.class.getClassLoader());
    }

    ZoomVerificationResult(ZoomSessionResult zoomSessionResult) {
        this.sessionResult = zoomSessionResult;
    }

    /**
     * Maps each session status to its verification counterpart, for example GRACE_PERIOD_EXCEEDED
     * to OFFLINE_SESSIONS_EXCEEDED and CAMERA_INITIALIZATION_ISSUE to FAILED_DUE_TO_CAMERA_ERROR;
     * a null session result or null status throws NullPointerException.
     */
    public final ZoomVerificationStatus getStatus() {
        ZoomSessionStatus status = this.sessionResult.getStatus();
        switch (status) {
            case CAMERA_INITIALIZATION_ISSUE:
                return ZoomVerificationStatus.FAILED_DUE_TO_CAMERA_ERROR;
            case ENCRYPTION_KEY_INVALID:
                return ZoomVerificationStatus.ENCRYPTION_KEY_INVALID;
            case CAMERA_PERMISSION_DENIED:
                return ZoomVerificationStatus.CAMERA_PERMISSION_DENIED;
            // SESSION_UNSUCCESSFUL shares the default branch, so it and any status without its own
            // case become USER_NOT_PROCESSED.
            case SESSION_UNSUCCESSFUL:
            default:
                return ZoomVerificationStatus.USER_NOT_PROCESSED;
            case SESSION_COMPLETED_SUCCESSFULLY:
                return ZoomVerificationStatus.USER_PROCESSED_SUCCESSFULLY;
            case USER_CANCELLED_VIA_HARDWARE_BUTTON:
                return ZoomVerificationStatus.USER_CANCELLED_VIA_HARDWARE_BUTTON;
            case USER_CANCELLED:
                return ZoomVerificationStatus.USER_CANCELLED;
            case GRACE_PERIOD_EXCEEDED:
                return ZoomVerificationStatus.OFFLINE_SESSIONS_EXCEEDED;
            case NON_PRODUCTION_MODE_NETWORK_REQUIRED:
                return ZoomVerificationStatus.NETWORKING_MISSING_IN_DEV_MODE;
            case NON_PRODUCTION_MODE_LICENSE_INVALID:
                return ZoomVerificationStatus.APP_TOKEN_NOT_VALID;
            case LANDSCAPE_MODE_NOT_ALLOWED:
                return ZoomVerificationStatus.FAILED_DUE_TO_LANDSCAPE_MODE;
            case REVERSE_PORTRAIT_NOT_ALLOWED:
                return ZoomVerificationStatus.FAILED_DUE_TO_REVERSE_PORTRAIT_MODE;
            case UNKNOWN_INTERNAL_ERROR:
                return ZoomVerificationStatus.FAILED_DUE_TO_INTERNAL_ERROR;
            case CONTEXT_SWITCH:
                return ZoomVerificationStatus.FAILED_DUE_TO_OS_CONTEXT_SWITCH;
            case TIMEOUT:
                return ZoomVerificationStatus.VERIFICATION_TIMED_OUT;
        }
    }

    /**
     * This and the getters below delegate straight to the wrapped result, without checking it for
     * null.
     */
    public final ZoomFaceBiometricMetrics getFaceMetrics() {
        return this.sessionResult.getFaceMetrics();
    }

    public final Integer getCountOfZoomSessionsPerformed() {
        return this.sessionResult.getCountOfZoomSessionsPerformed();
    }

    public final String getSessionId() {
        return this.sessionResult.getSessionId();
    }
}
