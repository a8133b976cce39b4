package com.dalsavio.android.flow.result

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.util.HashMap
import org.threeten.bp.LocalDate

/**
 * Document identification result of Drivers License analysis.
 */
class DriversLicenseIdentificationResult : DocumentIdentificationResult {
    /**
     * Drivers license class details
     */
    class LicenseClassDetails() : Parcelable {
        /**
         * Returns class validity timeframe start (inclusive).
         */
        /**
         * Set class validity timeframe start  (inclusive).
         */
        var from: LocalDate? = null
        /**
         * Returns class validity timeframe end (inclusive).
         */
        /**
         * Set class validity timeframe end (inclusive).
         */
        var to: LocalDate? = null
        /**
         * Returns license class notes and local information.
         */
        /**
         * Set license class notes and local information.
         */
        var notes: String? = null

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the parcel constructor below field for field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(from)
            dest.writeSerializable(to)
            dest.writeString(notes)
        }

        private constructor(parcel: Parcel) : this() {
            from = parcel.readSerializable() as LocalDate?
            to = parcel.readSerializable() as LocalDate?
            notes = parcel.readString()
        }

        /**
         * Creator for use when implementing Parcelable interface.
         */
        class LicenseClassDetailsCreator : Parcelable.Creator<LicenseClassDetails?> {
            override fun createFromParcel(source: Parcel): LicenseClassDetails? {
                return createLicenseClassDetails(source)
            }

            override fun newArray(size: Int): Array<LicenseClassDetails?> {
                return newLicenseClassDetailsArray(size)
            }

            fun createLicenseClassDetails(source: Parcel): LicenseClassDetails {
                return LicenseClassDetails(source)
            }

            fun newLicenseClassDetailsArray(size: Int): Array<LicenseClassDetails?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Creator for use when implementing Parcelable interface.
             */
            @JvmField
            val CREATOR = LicenseClassDetailsCreator()
        }
    }

    /**
     * Returns Drivers License number.
     */
    var documentNumber: String? = null
        private set
    /**
     * Returns documents given names as a string.
     * Returns NULL if name wasn't recognized.
     *
     * @return Given names string.
     */
    /**
     * Set document's given names
     */
    var givenNames: String? = null
    /**
     * Returns documents surname.
     * Returns NULL if name wasn't recognized.
     *
     * @return Surname string.
     */
    /**
     * Set documents surname
     */
    var surname: String? = null
    /**
     * Returns documents surname and given names.
     * Returns NULL if name wasn't recognized.
     *
     * @return Surname and given names string.
     */
    /**
     * Set documents surname and given names.
     */
    var surnameAndGivenNames: String? = null
    /**
     * Returns documents issuing country or authority name as a string.
     * Returns NULL if issuing country wasn't recognized.
     *
     * @return Issuing country or authority name string.
     */
    /**
     * Set permit issuing country or authority name as a string.
     */
    var issuingCountry: String? = null
    /**
     * Returns jurisdiction of document as a string.
     * Returns NULL if no jurisdiction was recognized.
     *
     * @return Jurisdiction string.
     */
    /**
     * Set jurisdiction of document as a string.
     */
    var jurisdiction: String? = null

    /**
     * Returns documents date of birth.
     * Returns NULL if date of birth wasn't recognized.
     * Setting it also updates the age flags.
     *
     * @return Date of birth.
     */
    var dateOfBirth: LocalDate? = null
        set(dateOfBirth) {
            // The age flags change only when an age can be computed. Setting null leaves earlier
            // flags as they were. They are measured against today's date at the time of setting
            // and are not refreshed later.
            field = dateOfBirth
            val age = calculateAge(dateOfBirth)
            if (age != null) {
                isSixteenPlus = age >= 16
                isEighteenPlus = age >= 18
                isTwentyOnePlus = age >= 21
            }
        }

    /**
     * Returns documents date of expiration.
     * Returns NULL if date of expiration of documents validity wasn't recognized.
     *
     * @return Date of expiration.
     */
    /**
     * Set documents date of expiration.
     */
    var dateOfExpiry: LocalDate? = null
    /**
     * Returns documents date of issue.
     * Returns NULL if date of issue wasn't recognized.
     *
     * @return Date of issue.
     */
    /**
     * Set documents date of issue.
     */
    var dateOfIssue: LocalDate? = null
    /**
     * Returns documents subject sex.
     * Returns NULL if sex wasn't recognized.
     *
     * @return Sex of document subject.
     */
    /**
     * Set documents subject sex.
     */
    var sex: Sex? = null
    /**
     * Returns street address of licence holder recognised on document.
     *
     * @return Street address of licence holder.
     */
    /**
     * Set street address of licence holder recognised on document.
     */
    var address: String? = null
    /**
     * File path for front image of document.
     */
    /**
     * Set file path for front image of document.
     */
    var documentFrontImageFilePath: String? = null
    /**
     * File path for back image of document.
     */
    /**
     * Set file path for back image of document.
     */
    var documentBackImageFilePath: String? = null
    /**
     * Returns whether license holder is 16 years old or more.
     * Returns NULL if date of birth was not recognised.
     *
     * @return Whether driver is at least 16 years old.
     */
    var isSixteenPlus: Boolean? = null
        private set
    /**
     * Returns whether license holder is 18 years old or more.
     * Returns NULL if date of birth was not recognised.
     *
     * @return Whether driver is at least 18 years old.
     */
    var isEighteenPlus: Boolean? = null
        private set
    /**
     * Returns whether license holder is 21 years old or more.
     * Returns NULL if date of birth was not recognised.
     *
     * @return Whether driver is at least 21 years old.
     */
    var isTwentyOnePlus: Boolean? = null
        private set

    /**
     * Returns information on permitted license class.
     */
    var licenseClass: String? = null
    /**
     * Returns map of vehicle categories with their validity dates and notes.
     * @return Map of vehicle categories.
     */
    /**
     * Set map of vehicle categories with their validity dates and notes.
     */
    var licenseClassDetails: MutableMap<String, LicenseClassDetails> = HashMap()

    constructor(number: String) : super() {
        documentNumber = number
    }

    override val documentType: Type
        get() = Type.DRIVERS_LICENSE

    override val documentHashValue: String?
        get() {
            // The hash source is the license number, followed by the eight-digit birth date when
            // one is known. getDocumentHash then normalises and hashes this combined string.
            var hashSrc = documentNumber
            if (dateOfBirth != null) {
                hashSrc += DocumentIdentificationResult.HASH_DATE_FORMATTER.format(dateOfBirth)
            }
            return hashSrc
        }

    /**
     * The order of fields here is the wire format, and the parcel constructor must read them in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(documentNumber)
        dest.writeString(givenNames)
        dest.writeString(surname)
        dest.writeString(surnameAndGivenNames)
        dest.writeString(issuingCountry)
        dest.writeString(jurisdiction)
        dest.writeSerializable(dateOfBirth)
        dest.writeSerializable(dateOfExpiry)
        dest.writeSerializable(dateOfIssue)
        // Sex is stored by ordinal, with -1 for null, so reordering the Sex constants changes what
        // stored values mean.
        dest.writeInt(if (sex == null) -1 else sex!!.ordinal)
        dest.writeString(address)
        dest.writeString(documentFrontImageFilePath)
        dest.writeString(documentBackImageFilePath)
        // writeValue keeps a null flag distinct from false.
        dest.writeValue(isSixteenPlus)
        dest.writeValue(isEighteenPlus)
        dest.writeValue(isTwentyOnePlus)
        dest.writeString(licenseClass)
        // The entry count comes first so the reader knows how many key and value pairs follow.
        dest.writeInt(licenseClassDetails.size)
        for ((key, value) in licenseClassDetails) {
            dest.writeString(key)
            dest.writeParcelable(value, flags)
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        addString(builder, "documentType", documentType.toString())
        addString(builder, "documentNumber", documentNumber)
        addString(builder, "issuingCountry", issuingCountry)
        addString(builder, "jurisdiction", jurisdiction)
        addString(builder, "givenNames", givenNames)
        addString(builder, "surname", surname)
        addString(builder, "surnameAndGivenNames", surnameAndGivenNames)
        addString(
            builder, "dateOfBirth",
            dateOfBirth.toString()
        )
        // Dates and sex go through toString(), so a missing value prints as 'null' in quotes
        // rather than NULL.
        addString(builder, "sex", sex.toString())
        addString(builder, "address", address)
        addString(
            builder, "dateOfIssue",
            dateOfIssue.toString()
        )
        addString(
            builder, "dateOfExpiry",
            dateOfExpiry.toString()
        )
        addString(builder, "licenseClass", licenseClass)
        for ((key, value) in licenseClassDetails) {
            addString(builder, "licenseClassDetailKey", key)
            addString(
                builder, "licenseClassDetailFrom",
                value.from.toString()
            )
            addString(
                builder, "licenseClassDetailTo",
                value.to.toString()
            )
            addString(
                builder, "licenseClassDetailNotes",
                value.notes
            )
        }
        addString(
            builder, "documentFrontImageFilePath",
            documentFrontImageFilePath
        )
        addString(
            builder, "documentBackImageFilePath",
            documentBackImageFilePath
        )
        return builder.toString()
    }

    /**
     * Returns documents front image file.
     * Returns NULL if no front image file path is set.
     *
     * @return Document front image file.
     */
    @Deprecated(message = "Use documentFrontImageFilePath", replaceWith = ReplaceWith("documentFrontImageFilePath"))
    val imageFrontFile: File?
        get() {
            // The File is built fresh from the current path on each call and is null when no path
            // is set.
            val path = documentFrontImageFilePath
            if (path != null) {
                return File(path)
            }
            return null
        }

    /**
     * Returns back image file of driver's license.
     * Returns NULL if no back image file path is set.
     *
     * @return Back image file of driver's license.
     */
    @Deprecated(message = "Use documentBackImageFilePath", replaceWith = ReplaceWith("documentBackImageFilePath"))
    val imageBackFile: File?
        get() {
            val path = documentBackImageFilePath
            if (path != null) {
                return File(path)
            }
            return null
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator for use when implementing Parcelable interface.
     */
    class DriversLicenseIdentificationResultCreator : Parcelable.Creator<DriversLicenseIdentificationResult?> {
        override fun createFromParcel(source: Parcel): DriversLicenseIdentificationResult? {
            return createDriversLicenseResult(source)
        }

        override fun newArray(size: Int): Array<DriversLicenseIdentificationResult?> {
            return newDriversLicenseArray(size)
        }

        fun createDriversLicenseResult(source: Parcel): DriversLicenseIdentificationResult {
            return DriversLicenseIdentificationResult(source)
        }

        fun newDriversLicenseArray(size: Int): Array<DriversLicenseIdentificationResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The base constructor has already consumed the type.
     */
    protected constructor(parcel: Parcel) : super(parcel) {
        documentNumber = parcel.readString()
        givenNames = parcel.readString()
        surname = parcel.readString()
        surnameAndGivenNames = parcel.readString()
        issuingCountry = parcel.readString()
        jurisdiction = parcel.readString()
        // The setter recomputes the age flags here, but the stored flags read a few lines below
        // replace them, so the parceled values win.
        dateOfBirth = parcel.readSerializable() as LocalDate?
        dateOfExpiry = parcel.readSerializable() as LocalDate?
        dateOfIssue = parcel.readSerializable() as LocalDate?
        val sexOrdinal = parcel.readInt()
        // Any value other than -1 indexes Sex.values() directly.
        sex = if (sexOrdinal == -1) null else Sex.values()[sexOrdinal]
        address = parcel.readString()
        documentFrontImageFilePath = parcel.readString()
        documentBackImageFilePath = parcel.readString()
        isSixteenPlus = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isEighteenPlus = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isTwentyOnePlus = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        licenseClass = parcel.readString()
        // The map is presized to the stored entry count.
        val size = parcel.readInt()
        licenseClassDetails = HashMap(size)
        for (i in 0 until size) {
            val key = parcel.readString()
            // The value must not be null, or the !! throws while unparceling. The class details
            // are still read for a null key, so the parcel position stays correct.
            val value = parcel.readParcelable<LicenseClassDetails>(LicenseClassDetails::class.java.classLoader)!!
            // An entry with a null key is dropped rather than stored.
            if (key != null) {
                licenseClassDetails[key] = value
            }
        }
    }

    companion object {
        /**
         * Creator for use when implementing Parcelable interface.
         */
        @JvmField
        val CREATOR = DriversLicenseIdentificationResultCreator()
    }
}
