/*
 * Carries a session's face map bytes and audit trail bitmaps, set by package code and read by the
 * host, and moves them across a Parcel. writeToParcel and the private Parcel constructor must keep
 * the same order: a presence flag, then the bitmap list only when the flag is 1, then the byte
 * array.
 */
package com.jalvolia.zoom.sdk;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Face map and audit trail images of a session; empty until the host fills them in. */
public final class ZoomFaceBiometricMetrics implements Parcelable {
    public static final Creator<ZoomFaceBiometricMetrics> CREATOR = new Creator<ZoomFaceBiometricMetrics>() {
        public final ZoomFaceBiometricMetrics createFromParcel(Parcel parcel) {
            return new ZoomFaceBiometricMetrics(parcel);
        }

        public final ZoomFaceBiometricMetrics[] newArray(int i) {
            return new ZoomFaceBiometricMetrics[i];
        }
    };
    private ArrayList<Bitmap> auditTrail;
    private byte[] faceMap;

    ZoomFaceBiometricMetrics() {
    }

    private ZoomFaceBiometricMetrics(Parcel parcel) {
        // A flag of 0 leaves auditTrail null, so a null list comes back as null rather than as an
        // empty list.
        if (parcel.readInt() == 1) {
            this.auditTrail = new ArrayList<>();
            parcel.readTypedList(this.auditTrail, Bitmap.CREATOR);
        }
        this.faceMap = parcel.createByteArray();
    }

    final void setAuditTrail(List<Bitmap> auditTrail) {
        // Copied so later changes to the caller's list are not seen; the face map array, by
        // contrast, is stored as given.
        this.auditTrail = auditTrail == null ? null : new ArrayList<>(auditTrail);
    }

    final void setFaceMap(byte[] faceMap) {
        this.faceMap = faceMap;
    }

    public final List<Bitmap> getAuditTrail() {
        return this.auditTrail;
    }

    public final byte[] getFaceMap() {
        return this.faceMap;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.auditTrail == null ? 0 : 1);
        if (this.auditTrail != null) {
            parcel.writeTypedList(this.auditTrail);
        }
        parcel.writeByteArray(this.faceMap);
    }
}
