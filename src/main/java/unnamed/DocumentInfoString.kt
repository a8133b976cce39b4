/*
 * Holds display labels, three document type names then fourteen field labels, as built by
 * DocumentInfoProvider from string resources.
 */
package unnamed

data class DocumentInfoString(
    val driversLicense: String,
    val nationalId: String,
    val passport: String,
    val givenName: String,
    val surname: String,
    val surnameAndGivenNames: String,
    val documentNumber: String,
    val documentType: String,
    val dateOfBirth: String,
    val dateOfExpiry: String,
    val dateOfIssue: String,
    val sex: String,
    val country: String,
    val nationality: String,
    val address: String,
    val jurisdiction: String,
    val licenseClass: String
)
