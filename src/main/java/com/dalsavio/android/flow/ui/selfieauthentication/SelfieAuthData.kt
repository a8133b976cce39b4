package com.dalsavio.android.flow.ui.selfieauthentication

import android.os.Parcel
import android.os.Parcelable
import unnamed.readBooleanExt
import unnamed.writeBooleanExt
import java.io.File

class SelfieAuthData : Parcelable {

    val userId: String
    lateinit var selfieFile: File
    var result: Boolean = false

    constructor(userId: String) {
        this.userId = userId
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one side without the
     * other misreads the parcel.
     */
    private constructor(`in`: Parcel) {
        userId = `in`.readString()!!
        selfieFile = `in`.readSerializable() as File
        result = `in`.readBooleanExt()!!
    }

    /**
     * selfieFile must be set before parcelling, otherwise the lateinit read throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeSerializable(selfieFile)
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
