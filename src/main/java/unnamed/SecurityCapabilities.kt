/*
 * Carries five nullable Availability values across a Parcel. writeToParcel writes each field in
 * the fixed order sac, bac, aa, eac, ca: an int flag, 1 when the field is set and 0 when null,
 * followed by the enum name only when set. The Parcel constructor, reached through CREATOR, reads
 * the fields back in the same order. A newly constructed instance starts every status at UNKNOWN,
 * but a field written as null comes back as null.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable set of availability statuses for SAC, BAC, AA, EAC and CA.
 */
class SecurityCapabilities() : Parcelable {
	var sacStatus: Availability? = SecurityCapabilities.Availability.UNKNOWN
	var bacStatus: Availability? = SecurityCapabilities.Availability.UNKNOWN
	var aaStatus: Availability? = SecurityCapabilities.Availability.UNKNOWN
	var eacStatus: Availability? = SecurityCapabilities.Availability.UNKNOWN
	var caStatus: Availability? = SecurityCapabilities.Availability.UNKNOWN
	/**
	 * Reads must match writeToParcel in order and shape exactly. Any flag other than 1 yields
	 * null, and valueOf throws IllegalArgumentException for a name that is not an Availability
	 * constant.
	 */
	constructor(parcel: Parcel) : this() {
		if (parcel.readInt() == 1) {
			sacStatus = Availability.valueOf(parcel.readString()!!)
		} else {
			sacStatus = null
		}
		if (parcel.readInt() == 1) {
			bacStatus = Availability.valueOf(parcel.readString()!!)
		} else {
			bacStatus = null
		}
		if (parcel.readInt() == 1) {
			aaStatus = Availability.valueOf(parcel.readString()!!)
		} else {
			aaStatus = null
		}
		if (parcel.readInt() == 1) {
			eacStatus = Availability.valueOf(parcel.readString()!!)
		} else {
			eacStatus = null
		}
		if (parcel.readInt() == 1) {
			caStatus = Availability.valueOf(parcel.readString()!!)
		} else {
			caStatus = null
		}
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Example: sac PRESENT with the other four null writes 1, "PRESENT", 0, 0, 0, 0.
		var value = sacStatus
		dest.writeInt(if (value != null) 1 else 0)
		if (value != null) {
			dest.writeString(value.name)
		}
		value = bacStatus
		dest.writeInt(if (value != null) 1 else 0)
		if (value != null) {
			dest.writeString(value.name)
		}
		value = aaStatus
		dest.writeInt(if (value != null) 1 else 0)
		if (value != null) {
			dest.writeString(value.name)
		}
		value = eacStatus
		dest.writeInt(if (value != null) 1 else 0)
		if (value != null) {
			dest.writeString(value.name)
		}
		value = caStatus
		dest.writeInt(if (value != null) 1 else 0)
		if (value != null) {
			dest.writeString(value.name)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Constants travel by name, so renaming one makes valueOf fail on parcels that hold the old
	 * name.
	 */
	enum class Availability { UNKNOWN, PRESENT, NOT_PRESENT }

	/**
	 * Named CREATOR so Android finds the static CREATOR field that the Parcelable contract
	 * requires.
	 */
	companion object CREATOR : Parcelable.Creator<SecurityCapabilities> {
		override fun createFromParcel(parcel: Parcel): SecurityCapabilities {
			return SecurityCapabilities(parcel)
		}

		override fun newArray(size: Int): Array<SecurityCapabilities?> {
			return arrayOfNulls(size)
		}
	}
}
