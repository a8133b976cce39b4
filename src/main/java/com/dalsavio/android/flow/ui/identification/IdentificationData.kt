/*
 * Carries the state of a multi-document identification run between fragments as a Parcelable. Each
 * per-document value lives in an array sized to documentTypes. The current* properties read or
 * write the slot at a private cursor, which moveToNextDocument advances and resetDocumentScan
 * returns to zero. Selfie, proof of address, selected type and status are single values for the
 * whole run. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order, because the parcel carries no field names.
 */
package com.dalsavio.android.flow.ui.identification

import android.os.Parcel
import android.os.Parcelable
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import java.io.File
import unnamed.NfcDataGroups

class IdentificationData : Parcelable {

    constructor(
        documentTypes: Array<Array<DocumentIdentificationResult.Type>>
    ) {

        this.documentTypes = documentTypes
        // All per-document arrays share documentTypes.size, so one cursor value indexes every
        // array. With an empty documentTypes, any current* access throws
        // ArrayIndexOutOfBoundsException.
        documents = arrayOfNulls(documentTypes.size)
        documentFrontFiles = arrayOfNulls(documentTypes.size)
        documentBackFiles = arrayOfNulls(documentTypes.size)
        portraitFiles = arrayOfNulls(documentTypes.size)
        nfcChipPresent = arrayOfNulls(documentTypes.size)
        nfcDataGroups = arrayOfNulls(documentTypes.size)
    }

    private constructor(parcel: Parcel) {
        documentTypes =
            parcel.readSerializable() as Array<Array<DocumentIdentificationResult.Type>>
        documents = parcel.createTypedArray(
            DocumentIdentificationResult.CREATOR
        )!!
        // The cursor is restored so that a recreated object resumes at the same document.
        documentsCurrentIndex = parcel.readInt()
        selfieFile = parcel.readSerializable() as File?
        // May be null when written before a document type was selected
        selectedDocumentType =
            parcel.readSerializable() as DocumentIdentificationResult.Type?
        documentFrontFiles = parcel.readSerializable() as Array<File?>
        documentBackFiles = parcel.readSerializable() as Array<File?>

        val documentStatusInt = parcel.readInt()
        // -1 decodes to no status, and any other value is taken as an ordinal; for example, 4
        // gives DOC_EXPIRED. Reordering the enum therefore changes what saved parcels decode to.
        status = when (documentStatusInt) {
            -1 -> null
            else -> IdentificationStatus.values()[documentStatusInt]
        }

        portraitFiles = parcel.readSerializable() as Array<File?>
        nfcChipPresent = parcel.readSerializable() as Array<Boolean?>
        @Suppress("UNCHECKED_CAST")
        nfcDataGroups = parcel.readSerializable() as Array<NfcDataGroups?>

        proofOfAddressFile = parcel.readSerializable() as File?
    }

    // Document scanning states that may be set during it
    enum class IdentificationStatus {
        SUCCESS,
        FACE_MATCH_FAILED,
        MISSING_FACE,
        DOC_SCAN_FAILED,
        DOC_EXPIRED,
        DOC_UNSUPPORTED,
        DOC_WRONG_SCANNED,
        DOC_INVALID
    }

    var selectedDocumentType: DocumentIdentificationResult.Type? = null

    // Supported document types
    val documentTypes: Array<Array<DocumentIdentificationResult.Type>>
    val documents: Array<DocumentIdentificationResult?>

    /**
     * Returns the accepted types for the current document, or null when the cursor is not below
     * documentTypes.size. Since the cursor moves only through moveToNextDocument, that happens
     * only when documentTypes is empty.
     */
    val currentDocumentSet: Array<DocumentIdentificationResult.Type>?
        get() {
            if (documentsCurrentIndex < documentTypes.size) {
                return documentTypes[documentsCurrentIndex]
            }
            return null
        }

    var currentDocument: DocumentIdentificationResult?
        get() = documents[documentsCurrentIndex]
        set(value) {
            documents[documentsCurrentIndex] = value
        }


    val documentFrontFiles: Array<File?>
    var currentDocumentFrontFile: File?
        get() = documentFrontFiles[documentsCurrentIndex]
        set(value) {
            documentFrontFiles[documentsCurrentIndex] = value
        }


    val documentBackFiles: Array<File?>
    var currentDocumentBackFile: File?
        get() = documentBackFiles[documentsCurrentIndex]
        set(value) {
            documentBackFiles[documentsCurrentIndex] = value
        }


    var selfieFile: File? = null
    var proofOfAddressFile: File? = null


    val portraitFiles: Array<File?>
    var currentPortraitFile: File?
        get() = portraitFiles[documentsCurrentIndex]
        set(value) {
            portraitFiles[documentsCurrentIndex] = value
        }


    val nfcChipPresent: Array<Boolean?>
    var currentNfcChipPresent: Boolean?
        get() = nfcChipPresent[documentsCurrentIndex]
        set(value) {
            nfcChipPresent[documentsCurrentIndex] = value
        }


    val nfcDataGroups: Array<NfcDataGroups?>
    var currentNfcDataGroups: NfcDataGroups?
        get() = nfcDataGroups[documentsCurrentIndex]
        set(value) {
            nfcDataGroups[documentsCurrentIndex] = value
        }


    var status: IdentificationStatus? = null

    private var documentsCurrentIndex = 0
    /**
     * Advances only while a later slot exists and returns false at the last one, so the cursor
     * stays within 0..size-1. For example, with 2 sets it moves from 0 to 1 and then returns
     * false.
     */
    fun moveToNextDocument(): Boolean {
        if (documentsCurrentIndex < documentTypes.size - 1) {
            documentsCurrentIndex++
            return true
        }
        return false
    }

    /**
     * Only the cursor is reset; the documents and files already stored in the arrays are kept.
     */
    fun resetDocumentScan() {
        documentsCurrentIndex = 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(documentTypes)
        dest.writeTypedArray(documents, flags)
        dest.writeInt(documentsCurrentIndex)
        dest.writeSerializable(selfieFile)
        dest.writeSerializable(selectedDocumentType)
        dest.writeSerializable(documentFrontFiles)
        dest.writeSerializable(documentBackFiles)
        // Status is written as its ordinal, or as -1 for null, matching the decoding in the Parcel
        // constructor.
        dest.writeInt(status?.ordinal ?: -1)
        dest.writeSerializable(portraitFiles)
        dest.writeSerializable(nfcChipPresent)
        dest.writeSerializable(nfcDataGroups)
        dest.writeSerializable(proofOfAddressFile)
    }

    /**
     * Builds instances through the private Parcel constructor and supplies null-filled arrays when
     * Parcelable array creation needs them.
     */
    @Suppress("UNUSED")
    class IdentificationDataCreator : Parcelable.Creator<IdentificationData> {
        override fun createFromParcel(parcel: Parcel): IdentificationData? {
            return parseParcel(parcel)
        }

        override fun newArray(size: Int): Array<IdentificationData?> {
            return newDataArray(size)
        }

        fun parseParcel(parcel: Parcel): IdentificationData {
            return IdentificationData(parcel)
        }

        fun newDataArray(size: Int): Array<IdentificationData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = IdentificationDataCreator()
    }
}
