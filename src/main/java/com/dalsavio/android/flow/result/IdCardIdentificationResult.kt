/*
 * Holds the fields read from a national identity card and carries them across Android Parcels.
 * Setting dateOfBirth calls calculateAge, and when that yields a value it refreshes the three
 * read-only age flags, so the birth date and the flags stay in step. writeToParcel and the Parcel
 * constructor must use exactly the same field order, after the superclass's own part, or every
 * later field reads back shifted. load copies the card fields from another instance. toString
 * lists the fields one per addString call.
 */
package com.dalsavio.android.flow.result

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import java.io.File

class IdCardIdentificationResult : DocumentIdentificationResult, Parcelable {

    /**
     * Can be set only inside the class: by the number constructor, the Parcel constructor and
     * load.
     */
    var documentNumber: String?
        private set
    var givenNames: String? = null
    var surname: String? = null
    var surnameAndGivenNames: String? = null
    var nationality: String? = null
    var issuingCountry: String? = null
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
    var address: String? = null
    var documentFrontImageFilePath: String? = null
    var documentBackImageFilePath: String? = null
    /**
     * These flags are written only by the dateOfBirth setter and by the Parcel constructor, and
     * they stay null until one of them runs.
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
        get() = DocumentIdentificationResult.Type.NATIONAL_ID

    /**
     * Joins documentNumber, then dateOfBirth formatted with HASH_DATE_FORMATTER, then nationality,
     * in that order. A null date or nationality is left out rather than replaced.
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
        super.writeToParcel(dest, flags)
        dest.apply {
            writeString(documentNumber)
            writeString(givenNames)
            writeString(surname)
            writeString(surnameAndGivenNames)
            writeString(nationality)
            writeString(issuingCountry)
            writeSerializable(dateOfBirth)
            writeSerializable(dateOfExpiry)
            writeSerializable(dateOfIssue)
            // Sex is stored as its enum ordinal, with -1 standing for null, so the order of the
            // Sex constants must match between writing and reading.
            writeInt(sex?.ordinal ?: -1)
            writeString(address)
            writeString(documentFrontImageFilePath)
            writeString(documentBackImageFilePath)
            // writeValue keeps null distinct from false for the nullable flags. The matching
            // readValue calls cast the result back to Boolean?.
            writeValue(isSixteenPlus)
            writeValue(isEighteenPlus)
            writeValue(isTwentyOnePlus)
        }
    }

    protected constructor(parcel: Parcel) : super(parcel) {
        documentNumber = parcel.readString()
        givenNames = parcel.readString()
        surname = parcel.readString()
        surnameAndGivenNames = parcel.readString()
        nationality = parcel.readString()
        issuingCountry = parcel.readString()
        // Assigning dateOfBirth here runs its setter and recomputes the flags. The explicit flag
        // reads further down come afterwards and overwrite those values with the parceled ones.
        // For sex, -1 maps back to null and any other value indexes Sex.values().
        dateOfBirth = parcel.readSerializable() as LocalDate?
        dateOfExpiry = parcel.readSerializable() as LocalDate?
        dateOfIssue = parcel.readSerializable() as LocalDate?
        sex = parcel.readInt().let { if (it == -1) null else DocumentIdentificationResult.Sex.values()[it]}
        address = parcel.readString()
        documentFrontImageFilePath = parcel.readString()
        documentBackImageFilePath = parcel.readString()
        isSixteenPlus = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isEighteenPlus = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isTwentyOnePlus = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    companion object CREATOR : Parcelable.Creator<IdCardIdentificationResult> {
        override fun createFromParcel(parcel: Parcel): IdCardIdentificationResult {
            return IdCardIdentificationResult(parcel)
        }

        override fun newArray(size: Int): Array<IdCardIdentificationResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Copies only the identity fields. The two image paths are left as they are, and the age flags
     * change only through the dateOfBirth setter.
     */
    internal fun load(idcard: IdCardIdentificationResult) {
        documentNumber = idcard.documentNumber
        dateOfBirth = idcard.dateOfBirth
        dateOfExpiry = idcard.dateOfExpiry
        dateOfIssue = idcard.dateOfIssue
        sex = idcard.sex
        givenNames = idcard.givenNames
        surname = idcard.surname
        surnameAndGivenNames = idcard.surnameAndGivenNames
        nationality = idcard.nationality
        issuingCountry = idcard.issuingCountry
        address = idcard.address
    }

    override fun toString(): String {
        return StringBuilder().apply {
            addString(this, "documentType", documentType.toString())
            addString(this, "documentNumber", documentNumber)
            addString(this, "issuingCountry", issuingCountry)
            addString(this, "givenNames", givenNames)
            addString(this, "surname", surname)
            addString(this, "surnameAndGivenNames", surnameAndGivenNames)
            addString(this, "dateOfBirth", dateOfBirth.toString())
            addString(this, "sex", sex.toString())
            addString(this, "address", address)
            addString(this, "dateOfIssue", dateOfIssue.toString())
            addString(this, "dateOfExpiry", dateOfExpiry.toString())
            addString(this, "documentFrontImageFilePath", documentFrontImageFilePath)
            addString(this, "documentBackImageFilePath", documentBackImageFilePath)
        }.toString()
    }

    /**
     * Builds a new File from the stored path on every access, or returns null when no path is set.
     */
    @Deprecated("Use documentFrontImageFilePath", ReplaceWith("documentFrontImageFilePath"))
    val imageFrontFile: File?
        get() = documentFrontImageFilePath?.let { File(it) }

    @Deprecated("Use documentBackImageFilePath", ReplaceWith("documentBackImageFilePath"))
    val imageBackFile: File?
        get() = documentBackImageFilePath?.let { File(it) }
}
