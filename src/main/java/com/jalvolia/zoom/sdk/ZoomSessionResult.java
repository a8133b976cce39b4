/*
 * Immutable outcome of one session, which can be written to and rebuilt from a Parcel. The write
 * and read sides must keep the same field order: status ordinal, face metrics, session count,
 * session id. Any field may be null and comes back null.
 */
package com.jalvolia.zoom.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/** Result of one session: status, face metrics, session count and session id. */
public final class ZoomSessionResult implements Parcelable {
    public static final Creator<ZoomSessionResult> CREATOR = new Creator<ZoomSessionResult>() {
        public final ZoomSessionResult createFromParcel(Parcel parcel) {
            return new ZoomSessionResult(parcel);
        }

        public final ZoomSessionResult[] newArray(int i) {
            return new ZoomSessionResult[i];
        }
    };
    private final ZoomSessionStatus status;
    private final ZoomFaceBiometricMetrics faceMetrics;
    private final Integer countOfZoomSessionsPerformed;
    private final String sessionId;

    ZoomSessionResult(ZoomSessionStatus status, ZoomFaceBiometricMetrics faceMetrics, Integer countOfZoomSessionsPerformed, String sessionId) {
        this.status = status;
        this.faceMetrics = faceMetrics;
        this.countOfZoomSessionsPerformed = countOfZoomSessionsPerformed;
        this.sessionId = sessionId;
    }

    private ZoomSessionResult(Parcel parcel) {
        // A null status is written as -1 and read back as null; any other value indexes
        // ZoomSessionStatus.values(), so reordering that enum's constants changes what a parcelled
        // result decodes to.
        int ordinal = parcel.readInt();
        this.status = ordinal < 0 ? null : ZoomSessionStatus.values()[ordinal];
        this.faceMetrics = (ZoomFaceBiometricMetrics) parcel.readParcelable(ZoomFaceBiometricMetrics.class.getClassLoader());
        // writeValue stores a type tag with the value, so a null count comes back as null rather
        // than 0.
        this.countOfZoomSessionsPerformed = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.sessionId = parcel.readString();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.status == null ? -1 : this.status.ordinal());
        parcel.writeParcelable(this.faceMetrics, flags);
        parcel.writeValue(this.countOfZoomSessionsPerformed);
        parcel.writeString(this.sessionId);
    }

    public final ZoomSessionStatus getStatus() {
        return this.status;
    }

    public final ZoomFaceBiometricMetrics getFaceMetrics() {
        return this.faceMetrics;
    }

    public final Integer getCountOfZoomSessionsPerformed() {
        return this.countOfZoomSessionsPerformed;
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
