/*
 * Uploads one or two document photos as a multipart form and turns the JSON reply into a typed
 * identification result, plus an optional face image file. scanDocument builds the form, runs the
 * call through ApiBase and hands the Response to buildDocumentResult. That method maps the
 * server's type code to a Type and sends it to one builder per kind of document. The builders copy
 * fields across, turning date strings into LocalDate and sex codes into the Sex enum. A base64
 * face image, when present, is decoded and written to a temp file with the session's app context.
 */
package com.dalsavio.android.sdk.verification

import android.util.Base64
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import com.dalsavio.android.flow.result.DriversLicenseIdentificationResult
import com.dalsavio.android.flow.result.IdCardIdentificationResult
import com.dalsavio.android.flow.result.PassportIdentificationResult
import com.dalsavio.android.sdk.ApiBase
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.exception.ApiInvalidResponseException
import com.dalsavio.android.sdk.exception.DocumentTypeNotSupportedSdkException
import com.dalsavio.android.sdk.DocumentScans.DocumentScanResult
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.File
import okhttp3.MultipartBody
import org.threeten.bp.LocalDate
import unnamed.TempImageFile

internal class ApiDocumentScan(dalsavioApi: VerificationClient) : ApiBase() {
    /**
     * Passed to each ImageFileRequestBody built here, for both the front and the back photo.
     */
    private val chunkSize = 2000

    /**
     * backPhoto is optional: when it is null the form has no documentBackImage part and the
     * builders get a null back path. Errors from execute, from the type and number checks or from
     * date parsing pass straight to the caller.
     */
    fun scanDocument(verificationId: String, documentType: DocumentIdentificationResult.Type, frontPhoto: File, backPhoto: File?): DocumentScanResult {
        // documentType is sent as the enum's toString(), and the front image uses the file's own
        // name as its filename.
        val multipart = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("documentType", documentType.toString())
                .addFormDataPart("documentFrontImage", frontPhoto.name, ImageFileRequestBody(frontPhoto, chunkSize))
        if (backPhoto != null) {
            multipart.addFormDataPart("documentBackImage", backPhoto.name, ImageFileRequestBody(backPhoto, chunkSize))
        }

        // verificationId goes to DocumentScanService.documentScan together with the built form
        // body.
        val call = createService(DocumentScanService::class.java).documentScan(verificationId, multipart.build())
        val response = execute(call)

        // The result is built before the face image is saved, so a reply rejected there writes no
        // temp file.
        val documentResult = buildDocumentResult(response, frontPhoto, backPhoto)
        // The face image is decoded only when the reply has faceImage.content. Without it, or when
        // saveBase64File finds no context, the face file is null.
        val facePhotoFile = if (response.faceImage?.content != null) saveBase64File(response.faceImage?.content!!) else null

        return DocumentScanResult(documentResult, facePhotoFile)
    }

    /**
     * Returns null and writes nothing when session or its appContext is null. Android's
     * Base64.decode throws IllegalArgumentException on malformed input, and that exception is not
     * caught here.
     */
    private fun saveBase64File(base64Content: String): File? {
        val appContext = session?.appContext ?: return null
        val image = Base64.decode(base64Content, Base64.DEFAULT)
        val tempImageFile = TempImageFile(appContext)

        // The decoded bytes go through TempImageFile, and its imageFile is returned as the face
        // photo.
        tempImageFile.saveBytes(image)
        return tempImageFile.imageFile
    }

    /**
     * Validates the reply before building anything. A null documentType or documentNumber raises
     * ApiInvalidResponseException, and an unknown type code fails inside parseDocumentType. After
     * this check the builders can rely on documentNumber!! not throwing.
     */
    private fun buildDocumentResult(response: Response, frontPhoto: File, backPhoto: File?): DocumentIdentificationResult {
        val type = parseDocumentType(response.documentType)
                ?: throw ApiInvalidResponseException("Type is null")
        if (response.documentNumber == null) {
            throw ApiInvalidResponseException("Document number is null")
        }

        // A passport uses only the front photo, so backPhoto is dropped on that branch.
        return when (type) {
            DocumentIdentificationResult.Type.PASSPORT -> buildPassportResult(response, frontPhoto)
            DocumentIdentificationResult.Type.NATIONAL_ID -> buildIdCardResult(response, frontPhoto, backPhoto)
            DocumentIdentificationResult.Type.DRIVERS_LICENSE -> buildDriversLicenseResult(response, frontPhoto, backPhoto)
            else -> throw DocumentTypeNotSupportedSdkException("Unsupported type: $type")
        }
    }

    /**
     * Copies the shared identity fields plus nationality; image paths are absolute, and the back
     * path is null without a back photo.
     */
    private fun buildIdCardResult(response: Response, frontPhoto: File, backPhoto: File?): IdCardIdentificationResult {
        return IdCardIdentificationResult(response.documentNumber!!).apply {
            givenNames = response.givenNames
            surname = response.surname
            surnameAndGivenNames = response.surnameAndGivenNames
            issuingCountry = response.issuingCountry
            nationality = response.nationality
            dateOfIssue = parseDate(response.dateOfIssue)
            dateOfExpiry = parseDate(response.dateOfExpiry)
            dateOfBirth = parseDate(response.dateOfBirth)
            sex = parseSex(response.sex)
            address = response.address
            documentFrontImageFilePath = frontPhoto.absolutePath
            documentBackImageFilePath = backPhoto?.absolutePath
        }
    }

    /**
     * Works like the ID card builder, but sets jurisdiction in place of nationality and adds the
     * license class and per-class details.
     */
    private fun buildDriversLicenseResult(response: Response, frontPhoto: File, backPhoto: File?): DriversLicenseIdentificationResult {
        return DriversLicenseIdentificationResult(response.documentNumber!!).apply {
            givenNames = response.givenNames
            surname = response.surname
            surnameAndGivenNames = response.surnameAndGivenNames
            issuingCountry = response.issuingCountry
            jurisdiction = response.jurisdiction
            dateOfIssue = parseDate(response.dateOfIssue)
            dateOfExpiry = parseDate(response.dateOfExpiry)
            dateOfBirth = parseDate(response.dateOfBirth)
            sex = parseSex(response.sex)
            address = response.address
            documentFrontImageFilePath = frontPhoto.absolutePath
            documentBackImageFilePath = backPhoto?.absolutePath
            licenseClass = response.licenseClass
            // Each entry is copied under the same key into the result's map, with from and to
            // parsed as dates; a null map adds nothing.
            response.licenseClassDetails?.forEach {
                licenseClassDetails[it.key] = DriversLicenseIdentificationResult.LicenseClassDetails().apply {
                    from = parseDate(it.value.from)
                    to = parseDate(it.value.to)
                    notes = it.value.notes
                }
            }
        }
    }

    /**
     * Only one image is kept: the front photo becomes documentImageFilePath.
     */
    private fun buildPassportResult(response: Response, photoFile: File): PassportIdentificationResult {
        return PassportIdentificationResult(response.documentNumber!!).apply {
            givenNames = response.givenNames
            surname = response.surname
            surnameAndGivenNames = response.surnameAndGivenNames
            issuingCountry = response.issuingCountry
            nationality = response.nationality
            dateOfIssue = parseDate(response.dateOfIssue)
            dateOfExpiry = parseDate(response.dateOfExpiry)
            dateOfBirth = parseDate(response.dateOfBirth)
            sex = parseSex(response.sex)
            address = response.address
            documentImageFilePath = photoFile.absolutePath
        }
    }

    /**
     * "PP", "NID" and "DL" map to the three Types, and null maps to null, which
     * buildDocumentResult then rejects. Any other code throws; for example "ID" raises
     * DocumentTypeNotSupportedSdkException("ID").
     */
    private fun parseDocumentType(type: String?): DocumentIdentificationResult.Type? = when (type) {
        null -> null
        "PP" -> DocumentIdentificationResult.Type.PASSPORT
        "NID" -> DocumentIdentificationResult.Type.NATIONAL_ID
        "DL" -> DocumentIdentificationResult.Type.DRIVERS_LICENSE
        else -> throw DocumentTypeNotSupportedSdkException(type)
    }

    /**
     * Matching is case-sensitive: "M" gives MALE, "F" FEMALE and "X" UNKNOWN. Anything else, such
     * as "m" or null, gives null rather than an error.
     */
    private fun parseSex(sex: String?): DocumentIdentificationResult.Sex? = when (sex) {
        "M" -> DocumentIdentificationResult.Sex.MALE
        "F" -> DocumentIdentificationResult.Sex.FEMALE
        "X" -> DocumentIdentificationResult.Sex.UNKNOWN
        else -> null
    }

    /**
     * Null stays null. A non-null string that does not match ApiBase.dateFormatter makes
     * LocalDate.parse throw, which aborts the whole scan.
     */
    private fun parseDate(date: String?): LocalDate? = date?.let { LocalDate.parse(it, ApiBase.dateFormatter) }

    /**
     * Unknown JSON keys are skipped, and the private setters leave these fields read-only outside
     * this class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Response {
        @JsonProperty("documentType")
        var documentType: String? = null
            private set

        @JsonProperty("documentNumber")
        var documentNumber: String? = null
            private set

        @JsonProperty("namePrefixes")
        var namePrefixes: String? = null
            private set

        @JsonProperty("nameSuffixes")
        var nameSuffixes: String? = null
            private set

        @JsonProperty("givenNames")
        var givenNames: String? = null
            private set

        @JsonProperty("surname")
        var surname: String? = null
            private set

        @JsonProperty("surnameAndGivenNames")
        var surnameAndGivenNames: String? = null
            private set

        @JsonProperty("dateOfBirth")
        var dateOfBirth: String? = null
            private set

        @JsonProperty("sex")
        var sex: String? = null
            private set

        @JsonProperty("nationality")
        var nationality: String? = null
            private set

        @JsonProperty("issuingCountry")
        var issuingCountry: String? = null
            private set

        @JsonProperty("dateOfIssue")
        var dateOfIssue: String? = null
            private set

        @JsonProperty("dateOfExpiry")
        var dateOfExpiry: String? = null
            private set

        @JsonProperty("address")
        var address: String? = null
            private set

        /**
         * Holds the base64 face picture that scanDocument decodes and saves to a file.
         */
        @JsonProperty("faceImage")
        var faceImage: FaceImage? = null
            private set

        // only for drivers license
        @JsonProperty("jurisdiction")
        var jurisdiction: String? = null
            private set

        @JsonProperty("licenseClass")
        var licenseClass: String? = null
            private set

        /**
         * Keyed by license class; each value's date strings are parsed by parseDate when the
         * driver's license result is built.
         */
        @JsonProperty("licenseClassDetails")
        var licenseClassDetails: Map<String, LicenseClassDetail>? = null
            private set

        @JsonIgnoreProperties(ignoreUnknown = true)
        class FaceImage {
            @JsonProperty("content")
            var content: String? = null
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class LicenseClassDetail {
            @JsonProperty("from")
            var from: String? = null

            @JsonProperty("to")
            var to: String? = null

            @JsonProperty("notes")
            var notes: String? = null
        }

    }

}
