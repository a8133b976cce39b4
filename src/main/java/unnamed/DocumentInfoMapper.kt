/*
 * Builds an ordered map from localized field labels to display strings for a scanned passport, ID
 * card or driver's license. The constructor picks a fill routine by the result's runtime type, and
 * any other type leaves the map empty. Each routine writes the name entries first, then the dates,
 * personal data and document data. Missing values become "-", so every label written is present
 * with a non-null value.
 */
package unnamed

import com.dalsavio.android.flow.result.DocumentIdentificationResult
import com.dalsavio.android.flow.result.DriversLicenseIdentificationResult
import com.dalsavio.android.flow.result.IdCardIdentificationResult
import com.dalsavio.android.flow.result.PassportIdentificationResult
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Converts document data to a map of localized field names and their values.
 *
 */
open class DocumentInfoMapper(docInfoString: DocumentInfo, document: DocumentIdentificationResult) {

    /**
     * LinkedHashMap keeps insertion order, so display order follows the fill order. Keys are label
     * strings, so two labels with equal text share one entry and the later write wins.
     */
    val fields: LinkedHashMap<String, String> = LinkedHashMap()

    init {
        // The branch depends only on the runtime class, not on result.documentType.
        when (document) {
            is PassportIdentificationResult -> {
                fillPassport(docInfoString, document)
            }
            is IdCardIdentificationResult -> {
                fillIdCard(docInfoString, document)
            }
            is DriversLicenseIdentificationResult -> {
                fillDriversLicense(docInfoString, document)
            }
            else -> { }
        }
    }

    private fun fillDriversLicense(docInfoString: DocumentInfo, result: DriversLicenseIdentificationResult) {
        // The combined name is used only when both parts are null. If surname is "Doe" and
        // givenNames is null, the map gets given name "-" and surname "Doe".
        if (result.surname == null && result.givenNames == null) {
            fields[docInfoString.surnameAndGivenNames] = orDash(result.surnameAndGivenNames)
        } else {
            fields[docInfoString.givenName] = orDash(result.givenNames)
            fields[docInfoString.surname] = orDash(result.surname)
        }

        // A null date passes through formatDate as null, and orDash turns it into "-".
        fields[docInfoString.dateOfBirth] = orDash(formatDate(result.dateOfBirth))
        fields[docInfoString.sex] = orDash(result.sex?.toString())
        fields[docInfoString.address] = orDash(result.address)
        // The label comes from the result's own documentType field, which may differ from the
        // branch taken.
        fields[docInfoString.documentType] = orDash(documentTypeLabel(docInfoString, result.documentType))
        fields[docInfoString.country] = orDash(result.issuingCountry)
        fields[docInfoString.documentNumber] = orDash(result.documentNumber)
        fields[docInfoString.dateOfIssue] = orDash(formatDate(result.dateOfIssue))
        fields[docInfoString.dateOfExpiry] = orDash(formatDate(result.dateOfExpiry))
        // Only driver's licenses add jurisdiction and license class, and they omit nationality.
        fields[docInfoString.jurisdiction] = orDash(result.jurisdiction)
        fields[docInfoString.licenseClass] = orDash(result.licenseClass)
    }

    /**
     * ID cards and passports write the same labels in the same order.
     */
    private fun fillIdCard(docInfoString: DocumentInfo, result: IdCardIdentificationResult) {
        if (result.surname == null && result.givenNames == null) {
            fields[docInfoString.surnameAndGivenNames] = orDash(result.surnameAndGivenNames)
        } else {
            fields[docInfoString.givenName] = orDash(result.givenNames)
            fields[docInfoString.surname] = orDash(result.surname)
        }

        fields[docInfoString.dateOfBirth] = orDash(formatDate(result.dateOfBirth))
        fields[docInfoString.sex] = orDash(result.sex?.toString())
        fields[docInfoString.nationality] = orDash(result.nationality)
        fields[docInfoString.address] = orDash(result.address)
        fields[docInfoString.documentType] = orDash(documentTypeLabel(docInfoString, result.documentType))
        fields[docInfoString.country] = orDash(result.issuingCountry)
        fields[docInfoString.documentNumber] = orDash(result.documentNumber)
        fields[docInfoString.dateOfIssue] = orDash(formatDate(result.dateOfIssue))
        fields[docInfoString.dateOfExpiry] = orDash(formatDate(result.dateOfExpiry))
    }

    private fun fillPassport(docInfoString: DocumentInfo, result: PassportIdentificationResult) {
        if (result.surname == null && result.givenNames == null) {
            fields[docInfoString.surnameAndGivenNames] = orDash(result.surnameAndGivenNames)
        } else {
            fields[docInfoString.givenName] = orDash(result.givenNames)
            fields[docInfoString.surname] = orDash(result.surname)
        }

        fields[docInfoString.dateOfBirth] = orDash(formatDate(result.dateOfBirth))
        fields[docInfoString.sex] = orDash(result.sex?.toString())
        fields[docInfoString.nationality] = orDash(result.nationality)
        fields[docInfoString.address] = orDash(result.address)
        fields[docInfoString.documentType] = orDash(documentTypeLabel(docInfoString, result.documentType))
        fields[docInfoString.country] = orDash(result.issuingCountry)
        fields[docInfoString.documentNumber] = orDash(result.documentNumber)
        fields[docInfoString.dateOfIssue] = orDash(formatDate(result.dateOfIssue))
        fields[docInfoString.dateOfExpiry] = orDash(formatDate(result.dateOfExpiry))
    }

    /**
     * The when is an expression over an enum, so a new Type constant makes this fail to compile
     * until it is handled.
     */
    private fun documentTypeLabel(docInfoString: DocumentInfo, docType: DocumentIdentificationResult.Type): String =
            when (docType) {
                DocumentIdentificationResult.Type.NATIONAL_ID -> docInfoString.nationalId
                DocumentIdentificationResult.Type.PASSPORT -> docInfoString.passport
                DocumentIdentificationResult.Type.DRIVERS_LICENSE -> docInfoString.driversLicense
            }
    /**
     * The localized MEDIUM style follows the formatter's default locale, so the same date can read
     * differently on different devices.
     */
    private fun formatDate(date: LocalDate?): String? = date?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
    private fun orDash(s: String?) = s ?: "-"
}
