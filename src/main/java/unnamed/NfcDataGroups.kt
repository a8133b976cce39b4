package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The encoded EF.SOD and data groups read from a document chip; a group that could not be read is
 * null. Parcelable for the NFC activity result, Serializable because IdentificationData writes
 * its array with writeSerializable.
 */
class NfcDataGroups(
    val sod: ByteArray?,
    val dg1: ByteArray?,
    val dg2: ByteArray?,
    val dg5: ByteArray?,
    val dg7: ByteArray?,
    val dg11: ByteArray?,
    val dg12: ByteArray?
) : Parcelable, Serializable {

    /**
     * Fields are read in the order writeToParcel writes them; createByteArray gives null for a
     * null array.
     */
    constructor(parcel: Parcel) : this(
        parcel.createByteArray(),
        parcel.createByteArray(),
        parcel.createByteArray(),
        parcel.createByteArray(),
        parcel.createByteArray(),
        parcel.createByteArray(),
        parcel.createByteArray()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(sod)
        dest.writeByteArray(dg1)
        dest.writeByteArray(dg2)
        dest.writeByteArray(dg5)
        dest.writeByteArray(dg7)
        dest.writeByteArray(dg11)
        dest.writeByteArray(dg12)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NfcDataGroups> {
        override fun createFromParcel(parcel: Parcel): NfcDataGroups {
            return NfcDataGroups(parcel)
        }

        override fun newArray(size: Int): Array<NfcDataGroups?> {
            return arrayOfNulls(size)
        }
    }
}
