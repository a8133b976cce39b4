/*
 * Wraps a document identification result and an optional portrait file so both can travel inside
 * an Android Parcel. The parcel constructor must read fields in the same order writeToParcel
 * writes them: document first, then portrait.
 */
package com.dalsavio.android.sdk

import android.os.Parcel
import android.os.Parcelable
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import java.io.File

public class DocumentScans {
    public class DocumentScanResult : Parcelable {

        public val document: DocumentIdentificationResult
        public val portrait: File?
        public constructor(document: DocumentIdentificationResult, portrait: File?) {
            this.document = document
            this.portrait = portrait
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(document, flags)
            // The File goes in as a Serializable, so a null portrait comes back as null.
            dest.writeSerializable(portrait)
        }

        protected constructor(parcel: Parcel) {
            // The non-null assertion throws if the parcel held no document.
            document = parcel.readParcelable<DocumentIdentificationResult>(DocumentIdentificationResult::class.java.classLoader)!!
            portrait = parcel.readSerializable() as File?
        }

        public override fun describeContents(): Int {
            return 0
        }

        public companion object CREATOR : Parcelable.Creator<DocumentScanResult> {
            override fun createFromParcel(source: Parcel): DocumentScanResult {
                return DocumentScanResult(source)
            }

            override fun newArray(size: Int): Array<DocumentScanResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
