/*
 * Defines the shared base for parcelable document identification results, with a nested type code
 * and sex code. Subclasses supply the document type and the raw text to hash, and
 * `getDocumentHash` normalises that text into a hash string. When parcelling, the base writes the
 * type first and each subclass appends its own fields after calling `super`. The creator reads
 * that leading type, rewinds the parcel, and hands the whole parcel to the matching subclass
 * creator.
 */
package com.dalsavio.android.flow.result

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Base for document identification results.
 */
abstract class DocumentIdentificationResult protected constructor() : Parcelable {
    /**
     * Document types handled
     */
    enum class Type(private val value: String) {
        /**
         * Passport
         */
        PASSPORT("PP"),

        /**
         * Driver's License
         */
        DRIVERS_LICENSE("DL"),

        /**
         * Identity Card
         */
        NATIONAL_ID("NID");

        /**
         * Gives the short code rather than the constant name, so PASSPORT prints as "PP".
         */
        override fun toString(): String {
            return value
        }
    }

    /**
     * Analysed document' subject sex
     */
    enum class Sex(private val value: String) {
        /**
         * Male
         */
        MALE("M"),

        /**
         * Female
         */
        FEMALE("F"),

        /**
         * Unknown
         */
        UNKNOWN("X");

        override fun toString(): String {
            return value
        }
    }

    /**
     * Returns document type
     * @return Document type
     */
    abstract val documentType: Type

    protected abstract val documentHashValue: String?

    /**
     * Returns document hash number
     * @return Document hash number
     */
    fun getDocumentHash(): String {
        // It uppercases the text, strips everything except A-Z and digits, and then takes the
        // String hash code. For example, "ab-12" becomes "AB12" and then that string's hashCode. A
        // null source yields "".
        return documentHashValue?.uppercase(Locale.US)?.replace("[^A-Z\\d]".toRegex(), "")?.hashCode()?.toString() ?: ""
    }

    /**
     * Subtracts the birth year from the current year, then takes one off if this year's birthday
     * has not yet come. For example, born on 6/15 and checked on 6/14 twenty-four years later
     * gives 24-1=23.
     */
    protected fun calculateAge(dateOfBirthday: LocalDate?): Int? {
        if (dateOfBirthday == null) {
            return null
        }
        var age: Int
        val currentDate = LocalDate.now()
        age = currentDate.year - dateOfBirthday.year
        if (dateOfBirthday.monthValue > currentDate.monthValue || dateOfBirthday.monthValue == currentDate.monthValue && dateOfBirthday.dayOfMonth > currentDate.dayOfMonth) {
            age--
        }
        return age
    }

    /**
     * Appends one line as `key: 'value'`, or `key: NULL` when the value is null.
     */
    protected fun addString(stringBuilder: StringBuilder, key: String, value: String?) {
        stringBuilder.append(key)
        stringBuilder.append(": ")
        if (value == null) {
            stringBuilder.append("NULL")
        } else {
            stringBuilder.append("'").append(value).append("'")
        }
        stringBuilder.append('\n')
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The type must be written first, because `createDocumentResult` reads it to choose the
     * subclass and the subclass constructors read their fields after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(documentType)
    }

    /**
     * Reading here advances the parcel past the type, so the subclass constructor starts at its
     * own fields.
     */
    protected constructor(parcel: Parcel) : this() {
        val documentType = parcel.readSerializable() as Type?
    }

    /**
     * Creator for use when implementing Parcelable interface.
     */
    class DocumentIdentificationResultCreator : Parcelable.Creator<DocumentIdentificationResult?> {
        override fun createFromParcel(source: Parcel): DocumentIdentificationResult? {
            return createDocumentResult(source)
        }

        override fun newArray(size: Int): Array<DocumentIdentificationResult?> {
            return newDocumentArray(size)
        }

        fun createDocumentResult(source: Parcel): DocumentIdentificationResult? {
            // Saves the position so the type can be peeked and the parcel rewound. A null type
            // returns null.
            val oldPosition = source.dataPosition()
            val documentType = source.readSerializable() as Type? ?: return null
            source.setDataPosition(oldPosition)
            return when (documentType) {
                Type.PASSPORT -> PassportIdentificationResult.CREATOR.createFromParcel(source)
                Type.DRIVERS_LICENSE -> DriversLicenseIdentificationResult.CREATOR.createDriversLicenseResult(source)
                Type.NATIONAL_ID -> IdCardIdentificationResult.CREATOR.createFromParcel(source)
            }
        }

        fun newDocumentArray(size: Int): Array<DocumentIdentificationResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Creator for use when implementing Parcelable interface.
         */
        @JvmField
        val CREATOR = DocumentIdentificationResultCreator()

        /**
         * Subclasses use this to append a date to their hash source text.
         */
        @JvmField
        val HASH_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
    }
}
