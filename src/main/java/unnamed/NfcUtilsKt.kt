/*
 * Checks whether the device has an NFC adapter, and decides which document types may be read over
 * NFC: passports always, and national IDs only in debug builds.
 */
package unnamed

import android.content.Context
import android.nfc.NfcAdapter
import com.dalsavio.android.flow.BuildConfig
import com.dalsavio.android.flow.result.DocumentIdentificationResult

fun isNfcAvailable(context: Context): Boolean {
    // getDefaultAdapter returns null on devices without NFC.
    return NfcAdapter.getDefaultAdapter(context) != null
}

fun DocumentIdentificationResult.Type.supportNfc(): Boolean {
    return when {
        BuildConfig.DEBUG -> {
            this == DocumentIdentificationResult.Type.PASSPORT || this == DocumentIdentificationResult.Type.NATIONAL_ID
        }
        else -> {
            this == DocumentIdentificationResult.Type.PASSPORT
        }
    }
}
