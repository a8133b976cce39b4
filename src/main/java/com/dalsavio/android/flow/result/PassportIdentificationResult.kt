/*
 * Holds the fields read from a passport and carries them across Android Parcels, with a single
 * image path where the card result has front and back paths. The dateOfBirth setter derives the
 * read-only age flags through calculateAge. Because of this, the Parcel constructor's later flag
 * reads must overwrite whatever that setter computed. The field order in writeToParcel differs
 * from the card result's, and it only has to match this class's own Parcel constructor.
 */
package com.dalsavio.android.flow.result

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import java.io.File

class PassportIdentificationResult : DocumentIdentificationResult, Parcelable {

    /**
     * Can be set only inside the class: by the number constructor, the Parcel constructor and
     * load.
     */
    var documentNumber: String?
        private set
    var dateOfBirth: LocalDate? = null
        set(value) {
            field = value

            calculateAge(value)?.also {
                isSixteenPlus = it >= 16
                isEighteenPlus = it >= 18
                isTwentyOnePlus = it >= 21
            }
        }
    var dateOfExpiry: LocalDate? = null
    var dateOfIssue: LocalDate? = null
    var sex: DocumentIdentificationResult.Sex? = null
    var givenNames: String? = null
    var surname: String? = null
    var surnameAndGivenNames: String? = null
    var nationality: String? = null
    var issuingCountry: String? = null
    var address: String? = null
    var documentImageFilePath: String? = null
    /**
     * These flags have private setters and stay null until a birth date yields an age or a parcel
     * supplies them.
     */
    var isSixteenPlus: Boolean? = null
        private set
    var isEighteenPlus: Boolean? = null
        private set
    var isTwentyOnePlus: Boolean? = null
        private set

    constructor(number: String) : super() {
        this.documentNumber = number
    }

    override val documentType: DocumentIdentificationResult.Type
        get() = DocumentIdentificationResult.Type.PASSPORT

    /**
     * Concatenates documentNumber, the birth date formatted with HASH_DATE_FORMATTER, and
     * nationality. Each of the last two is appended only when it is non-null.
     */
    override val documentHashValue: String?
        get() {
            var hashValue = this.documentNumber
            dateOfBirth?.also {
                hashValue = "$hashValue${DocumentIdentificationResult.HASH_DATE_FORMATTER.format(it)}"
            }
            nationality?.also {
                hashValue = "$hashValue$it"
            }
            return hashValue
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The superclass writes its part first; the Parcel constructor reads it back through
        // super(parcel) before the fields below.
        super.writeToParcel(dest, flags)
        dest.apply {
            writeString(documentNumber)
            writeSerializable(dateOfBirth)
            writeSerializable(dateOfExpiry)
            writeSerializable(dateOfIssue)
            // Uses the ordinal of sex, or -1 when null, which the reader maps back through
            // Sex.values().
            writeInt(sex?.ordinal ?: -1)
            writeString(givenNames)
            writeString(surname)
            writeString(surnameAndGivenNames)
            writeString(nationality)
            writeString(issuingCountry)
            writeString(address)
            writeString(documentImageFilePath)
            // writeValue stores a marker for null, so a flag that was never set comes back as null
            // rather than false.
            writeValue(isSixteenPlus)
            writeValue(isEighteenPlus)
            writeValue(isTwentyOnePlus)
        }
    }

    protected constructor(parcel: Parcel) : super(parcel) {
        documentNumber = parcel.readString()
        // Reads must follow the write order above exactly. Setting dateOfBirth here triggers its
        // setter, and the flag reads below then replace those computed values.
        dateOfBirth = parcel.readSerializable() as LocalDate?
        dateOfExpiry = parcel.readSerializable() as LocalDate?
        dateOfIssue = parcel.readSerializable() as LocalDate?
        sex = parcel.readInt().let { if (it == -1) null else DocumentIdentificationResult.Sex.values()[it]}
        givenNames = parcel.readString()
        surname = parcel.readString()
        surnameAndGivenNames = parcel.readString()
        nationality = parcel.readString()
        issuingCountry = parcel.readString()
        address = parcel.readString()
        documentImageFilePath = parcel.readString()
        isSixteenPlus = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isEighteenPlus = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isTwentyOnePlus = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    companion object CREATOR : Parcelable.Creator<PassportIdentificationResult> {
        override fun createFromParcel(parcel: Parcel): PassportIdentificationResult {
            return PassportIdentificationResult(parcel)
        }

        override fun newArray(size: Int): Array<PassportIdentificationResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Copies the passport fields except documentImageFilePath. The age flags are refreshed only
     * through the dateOfBirth setter.
     */
    internal fun load(passport: PassportIdentificationResult) {
        documentNumber = passport.documentNumber
        dateOfBirth = passport.dateOfBirth
        dateOfExpiry = passport.dateOfExpiry
        dateOfIssue = passport.dateOfIssue
        sex = passport.sex
        givenNames = passport.givenNames
        surname = passport.surname
        surnameAndGivenNames = passport.surnameAndGivenNames
        nationality = passport.nationality
        issuingCountry = passport.issuingCountry
        address = passport.address
    }

    override fun toString(): String {
        return StringBuilder().apply {
            addString(this, "documentType", documentType.toString())
            addString(this, "documentNumber", documentNumber)
            addString(this, "issuingCountry", issuingCountry)
            addString(this, "givenNames", givenNames)
            addString(this, "surname", surname)
            addString(this, "surnameAndGivenNames", surnameAndGivenNames)
            addString(this, "nationality", nationality)
            addString(this, "dateOfBirth", dateOfBirth.toString())
            addString(this, "sex", sex.toString())
            addString(this, "address", address)
            addString(this, "dateOfIssue", dateOfIssue.toString())
            addString(this, "dateOfExpiry", dateOfExpiry.toString())
            addString(this, "documentImageFilePath", documentImageFilePath)
        }.toString()
    }

    /**
     * Creates a new File from documentImageFilePath on each access, or returns null when the path
     * is null.
     */
    @Deprecated("Use documentImageFilePath", ReplaceWith("documentImageFilePath"))
    val imageFile: File?
        get() = documentImageFilePath?.let { File(it) }
}
