/*
 * Bundles one verification's id, the selfie and proof-of-address file paths, and the document
 * results into a Parcelable built from IdentificationData. File objects from the data are reduced
 * to absolute path strings. Null document entries are dropped both when the object is built and
 * when it is read back from a Parcel. toString prints the object's own fields with the private
 * addString and then each document's own toString.
 */
package com.dalsavio.android.flow.result

import android.os.Parcel
import android.os.Parcelable
import com.dalsavio.android.flow.ui.identification.IdentificationData
import java.io.File

class IdentificationResult : Parcelable {

    val verificationId: String
    val selfieImageFilePath: String?
    val proofOfAddressFilePath: String?
    val documents: List<DocumentIdentificationResult>

    /**
     * Appends "key: 'value'" or "key: NULL" followed by a newline, so a missing value shows
     * unquoted while real text is always quoted.
     */
    private fun addString(stringBuilder: StringBuilder, key: String, value: String?) {
        stringBuilder.append(key).append(": ")
        if (value == null) {
            stringBuilder.append("NULL")
        } else {
            stringBuilder.append("'").append(value).append("'")
        }
        stringBuilder.append('\n')
    }

    constructor(verificationId: String, data: IdentificationData) {
        this.verificationId = verificationId
        // Null entries in data.documents are removed here.
        documents = data.documents.filterNotNull()
        selfieImageFilePath = data.selfieFile?.absolutePath
        proofOfAddressFilePath = data.proofOfAddressFile?.absolutePath
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(verificationId)
        dest.writeString(selfieImageFilePath)
        dest.writeString(proofOfAddressFilePath)
        // Must mirror the Parcel constructor below: the id, the selfie path, the proof path, then
        // the typed list.
        dest.writeTypedList(documents)
    }

    protected constructor(parcel: Parcel) {
        // The id is required, and !! throws if the parcel held null there.
        verificationId = parcel.readString()!!
        selfieImageFilePath = parcel.readString()
        proofOfAddressFilePath = parcel.readString()
        // The list is rebuilt with the base class's CREATOR. !! throws if the list itself was
        // written as null.
        documents = parcel.createTypedArrayList(DocumentIdentificationResult.CREATOR)!!.filterNotNull()
    }

    companion object CREATOR : Parcelable.Creator<IdentificationResult> {
        override fun createFromParcel(parcel: Parcel): IdentificationResult {
            return IdentificationResult(parcel)
        }

        override fun newArray(size: Int): Array<IdentificationResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        addString(stringBuilder, "verificationId", verificationId)
        addString(stringBuilder, "selfieImageFilePath", selfieImageFilePath)
        addString(stringBuilder, "proofOfAddressFilePath", proofOfAddressFilePath)
        for (result in documents) {
            stringBuilder.append("document\n")
                .append(result.toString())
                .append("\n")
        }

        return stringBuilder.toString()
    }

    @Deprecated("Use selfieImageFilePath", ReplaceWith("selfieImageFilePath"))
    val selfieFile: File?
        get() = selfieImageFilePath?.let { File(it) }
}
