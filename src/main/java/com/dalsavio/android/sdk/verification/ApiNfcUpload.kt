/*
 * Uploads the data groups read from a document's NFC chip as one multipart form and turns the
 * server's reply into a passport or ID-card result, plus an optional face image file.
 * uploadDataGroups builds the form and sends it with nfcScan. It then hands the reply to
 * parseDocumentResult, which picks a builder by document type. The builders rely on the file-level
 * helpers to map type and sex codes and to parse dates with the formatters shared in the companion
 * object. A reply without a type or number raises ApiInvalidResponseException, and any type other
 * than passport or national ID raises DocumentTypeNotSupportedSdkException.
 */
package com.dalsavio.android.sdk.verification

import android.util.Base64
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import com.dalsavio.android.flow.result.IdCardIdentificationResult
import com.dalsavio.android.flow.result.PassportIdentificationResult
import com.dalsavio.android.sdk.ApiBase
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.exception.ApiInvalidResponseException
import com.dalsavio.android.sdk.exception.DocumentTypeNotSupportedSdkException
import com.dalsavio.android.sdk.DocumentScans.DocumentScanResult
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import okhttp3.MultipartBody
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import unnamed.NfcDataGroups
import unnamed.TempImageFile
import java.io.File

class ApiNfcUpload(dalsavioApi: VerificationClient) : ApiBase() {

    fun uploadDataGroups(verificationId: String, dataGroups: NfcDataGroups): DocumentScanResult {
        val service = createService(DocumentScanService::class.java)

        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)

        // Each non-null group becomes its own binary part named after itself, and null groups are
        // left out, so the form holds from none to all seven parts.
        dataGroups.dg1?.let { bytes -> multipart.addFormDataPart("dg1", "dg1", ByteArrayRequestBody(bytes)) }
        dataGroups.dg2?.let { bytes -> multipart.addFormDataPart("dg2", "dg2", ByteArrayRequestBody(bytes)) }
        dataGroups.dg5?.let { bytes -> multipart.addFormDataPart("dg5", "dg5", ByteArrayRequestBody(bytes)) }
        dataGroups.dg7?.let { bytes -> multipart.addFormDataPart("dg7", "dg7", ByteArrayRequestBody(bytes)) }
        dataGroups.dg11?.let { bytes -> multipart.addFormDataPart("dg11", "dg11", ByteArrayRequestBody(bytes)) }
        dataGroups.dg12?.let { bytes -> multipart.addFormDataPart("dg12", "dg12", ByteArrayRequestBody(bytes)) }
        dataGroups.sod?.let { bytes -> multipart.addFormDataPart("sod", "sod", ByteArrayRequestBody(bytes)) }

        val response = execute(
                service.nfcScan(verificationId, multipart.build())
        )
        // The reply is parsed before the face image is saved, so an unusable reply throws before
        // any temp file is written.
        val documentType = parseDocumentResult(response)
        var tempImageFile: File? = null
        // A file is written only when both faceImage and its content are present; otherwise the
        // result carries a null file.
        response.faceImage?.let { faceImage ->
            faceImage.content?.let { content ->
                tempImageFile = saveFaceImage(content)
            }
        }

        return DocumentScanResult(documentType, tempImageFile)
    }

    /**
     * Decodes the base64 text and stores the bytes through TempImageFile. It returns null without
     * decoding when session or its appContext is null, and Base64.decode throws
     * IllegalArgumentException on malformed text.
     */
    private fun saveFaceImage(base64Image: String): File? {
        session?.appContext?.let { context ->
            val bytes = Base64.decode(base64Image, Base64.DEFAULT)

            val tempImageFile = TempImageFile(context)
            tempImageFile.saveBytes(bytes)
            return tempImageFile.imageFile
        }
        return null
    }

    private fun parseDocumentResult(response: Response): DocumentIdentificationResult {
        val type = toDocumentType(response.documentType)
                ?: throw ApiInvalidResponseException("Type is null")
        if (response.documentNumber == null) {
            throw ApiInvalidResponseException("Document number is null")
        }

        return when (type) {
            DocumentIdentificationResult.Type.PASSPORT -> buildPassportResult(response)
            DocumentIdentificationResult.Type.NATIONAL_ID -> buildIdCardResult(response)
            else -> throw DocumentTypeNotSupportedSdkException("Unsupported type: $type")
        }
    }

    private fun buildIdCardResult(response: Response): DocumentIdentificationResult {
        // The non-null assertion depends on parseDocumentResult having already rejected a null
        // number.
        return IdCardIdentificationResult(response.documentNumber!!)
            .apply {
                givenNames = response.givenNames
                surname = response.surname
                // The surname comes first with one space, so surname DOE and given names JOHN give
                // "DOE JOHN".
                surnameAndGivenNames = "${response.surname} ${response.givenNames}"
                issuingCountry = response.issuingCountry
                nationality = response.nationality
                dateOfIssue = parseDate(response.dateOfIssue)
                dateOfExpiry = parseDate(response.dateOfExpiry)
                // The birth date goes through parseBirthDate, unlike the issue and expiry dates,
                // so a six-digit year that would lie in the future is moved back a century.
                dateOfBirth = parseBirthDate(response.dateOfBirth)
                sex = toSex(response.sex)
            }
    }

    /**
     * Fills the same fields in the same way as buildIdCardResult and differs only in the result
     * class created.
     */
    private fun buildPassportResult(response: Response): DocumentIdentificationResult {
        return PassportIdentificationResult(response.documentNumber!!)
            .apply {
                givenNames = response.givenNames
                surname = response.surname
                surnameAndGivenNames = "${response.surname} ${response.givenNames}"
                issuingCountry = response.issuingCountry
                nationality = response.nationality
                dateOfIssue = parseDate(response.dateOfIssue)
                dateOfExpiry = parseDate(response.dateOfExpiry)
                dateOfBirth = parseBirthDate(response.dateOfBirth)
                sex = toSex(response.sex)
            }
    }

    /**
     * Jackson maps the reply body onto this class and skips unknown JSON fields. The setters are
     * private, so other code can only read the values. Dates stay as raw strings until parseDate
     * turns them into dates.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Response {
        @JsonProperty("documentType")
        var documentType: String? = null
            private set

        @JsonProperty("documentNumber")
        var documentNumber: String? = null
            private set

        @JsonProperty("issuingCountry")
        var issuingCountry: String? = null
            private set

        @JsonProperty("givenNames")
        var givenNames: String? = null
            private set

        @JsonProperty("surname")
        var surname: String? = null
            private set

        @JsonProperty("nationality")
        var nationality: String? = null
            private set

        @JsonProperty("dateOfIssue")
        var dateOfIssue: String? = null
            private set

        @JsonProperty("dateOfExpiry")
        var dateOfExpiry: String? = null
            private set

        @JsonProperty("dateOfBirth")
        var dateOfBirth: String? = null
            private set

        @JsonProperty("sex")
        var sex: String? = null
            private set

        @JsonProperty("faceImage")
        var faceImage: FaceImage? = null
            private set

        @JsonIgnoreProperties(ignoreUnknown = true)
        class FaceImage {
            @JsonProperty("content")
            var content: String? = null
        }
    }

    /**
     * The formatters are built once and shared, and threetenbp formatters are immutable. The
     * public getters let the file-level parseDate reach the private instances.
     */
    companion object DateFormats {
        /**
         * With "yy", a two-digit year parses into 2000–2099, so "850412" becomes 2085-04-12;
         * parseBirthDate corrects this for birth dates.
         */
        private val shortDateFormat = DateTimeFormatter.ofPattern("yyMMdd")
        private val longDateFormat = DateTimeFormatter.ofPattern("yyyyMMdd")

        val shortFormat: DateTimeFormatter
            get() = DateFormats.shortDateFormat
        val longFormat: DateTimeFormatter
            get() = DateFormats.longDateFormat
    }
}

/**
 * A null code returns null so the caller can report a missing type. Any unrecognised code throws
 * right away, with the raw code as the message.
 */
private fun toDocumentType(code: String?): DocumentIdentificationResult.Type? {
    return code?.let {
        when (code) {
            "PP" -> DocumentIdentificationResult.Type.PASSPORT
            "NID" -> DocumentIdentificationResult.Type.NATIONAL_ID
            "DL" -> DocumentIdentificationResult.Type.DRIVERS_LICENSE
            else -> throw DocumentTypeNotSupportedSdkException(code)
        }
    }
}

/**
 * An absent code and an unrecognised code both give null; "X" is the only code that maps to
 * UNKNOWN.
 */
private fun toSex(code: String?): DocumentIdentificationResult.Sex? {
    return code?.let {
        when (code) {
            "M" -> DocumentIdentificationResult.Sex.MALE
            "F" -> DocumentIdentificationResult.Sex.FEMALE
            "X" -> DocumentIdentificationResult.Sex.UNKNOWN
            else -> null
        }
    }
}

/**
 * The format is chosen only by length: six characters use yyMMdd, and anything else uses yyyyMMdd,
 * so "20300115" gives 2030-01-15. A code that fits neither format makes LocalDate.parse throw
 * DateTimeParseException.
 */
private fun parseDate(code: String?, ): LocalDate? {
    return code?.let {
        if (code.length == 6) {
            LocalDate.parse(code, ApiNfcUpload.shortFormat)
        } else {
            LocalDate.parse(code, ApiNfcUpload.longFormat)
        }
    }
}

/**
 * A six-character birth date that would fall in the future is moved back one century.
 */
private fun parseBirthDate(code: String?): LocalDate? {
    val date = parseDate(code) ?: return null
    // For example, "850412" first parses to 2085-04-12, which is after today, so it becomes
    // 1985-04-12. "150301" parses to 2015-03-01 and stays as it is, and eight-digit codes are
    // never shifted.
    return if (code?.length == 6 && date.isAfter(LocalDate.now())) date.minusYears(100) else date
}
