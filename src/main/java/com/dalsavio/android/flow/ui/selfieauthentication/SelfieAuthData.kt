/*
 * Carries the selfie-authentication state (user id, captured selfie file and a boolean result) and
 * makes it Parcelable so it can travel through the navigation graph as a fragment argument. Fields
 * are written and read back in the same fixed order.
 */
package com.dalsavio.android.flow.ui.selfieauthentication

import android.os.Parcel
import android.os.Parcelable
import unnamed.readBooleanExt
import unnamed.writeBooleanExt
import java.io.File

class SelfieAuthData : Parcelable {

    val userId: String
    /**
     * Only the userId is set at construction, so this stays uninitialized until a caller assigns
     * it, and reading it before then throws.
     */
    lateinit var selfieFile: File
    var result: Boolean = false

    constructor(userId: String) {
        this.userId = userId
    }

    private constructor(`in`: Parcel) {
        userId = `in`.readString()!!
        (`in`.readSerializable() as File?)?.let { selfieFile = it }
        result = `in`.readBooleanExt()!!
    }

    /**
     * selfieFile is written as null while it is not yet set.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeSerializable(if (this::selfieFile.isInitialized) selfieFile else null)
        dest.writeBooleanExt(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelfieAuthData> {
        override fun createFromParcel(parcel: Parcel): SelfieAuthData {
            return SelfieAuthData(parcel)
        }

        override fun newArray(size: Int): Array<SelfieAuthData?> {
            return arrayOfNulls(size)
        }
    }
}
