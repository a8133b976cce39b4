/*
 * Carries one success flag across Parcel boundaries: it is written as an int and rebuilt through
 * the CREATOR companion.
 */
package com.dalsavio.android.flow.result

import android.os.Parcel
import android.os.Parcelable

class SelfieAuthenticationResult(val isSuccessful: Boolean) : Parcelable {
    /**
     * Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (isSuccessful) 1 else 0))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelfieAuthenticationResult> {
        override fun createFromParcel(source: Parcel) = SelfieAuthenticationResult(source)
        override fun newArray(size: Int) = arrayOfNulls<SelfieAuthenticationResult>(size)
    }
}
