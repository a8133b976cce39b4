/*
 * Loads the labels for document types and identity fields from string resources once, when the
 * provider is built, and hands them out together as a single DocumentInfoString.
 */
package unnamed

import android.content.Context
import com.dalsavio.android.flow.R

class DocumentInfoProvider(context: Context) {

    /**
     * All strings are read eagerly in the constructor, using the configuration the given context
     * has at that moment, so a later locale change only shows up in a newly built provider; the
     * context itself is not stored as a property.
     */
    private val documentInfo = DocumentInfoString(
        driversLicense = context.getString(R.string.doc_type_drivers_license),
        nationalId = context.getString(R.string.doc_type_national_id),
        passport = context.getString(R.string.doc_type_passport),
        givenName = context.getString(R.string.fr_dcrv_first_name),
        surname = context.getString(R.string.fr_dcrv_last_name),
        surnameAndGivenNames = context.getString(R.string.fr_dcrv_full_name),
        documentNumber = context.getString(R.string.fr_dcrv_document_number),
        documentType = context.getString(R.string.fr_dcrv_document_type),
        dateOfBirth = context.getString(R.string.fr_dcrv_date_of_birth),
        dateOfExpiry = context.getString(R.string.fr_dcrv_date_of_expiry),
        dateOfIssue = context.getString(R.string.fr_dcrv_date_of_issue),
        sex = context.getString(R.string.fr_dcrv_sex),
        country = context.getString(R.string.fr_dcrv_issuing_country),
        nationality = context.getString(R.string.fr_dcrv_nationality),
        address = context.getString(R.string.fr_dcrv_address),
        jurisdiction = context.getString(R.string.fr_dcrv_jurisdiction),
        licenseClass = context.getString(R.string.fr_dcrv_license_class)
    )

    /**
     * Returns the same instance on every call; its properties are all vals, so sharing it between
     * callers cannot alter it.
     */
    fun getDocumentInfo(): DocumentInfoString {
        return documentInfo
    }

}
