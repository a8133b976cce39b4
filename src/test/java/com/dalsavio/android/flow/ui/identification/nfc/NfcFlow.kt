/*
 * Builds an IdentificationActivity against a local verification server on a device that reports
 * the NFC feature, then waits until document selection shows. The server's settings are a copy of
 * a shared JSON file with nfcScanningState replaced. Tests then jump to an NFC screen with open(),
 * passing idData() as its arguments, and read the current destination through nav; the caller must
 * stop server.
 */
package com.dalsavio.android.flow.ui.identification.nfc

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type
import com.dalsavio.android.flow.result.PassportIdentificationResult
import com.dalsavio.android.flow.ui.identification.IdentificationActivity
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import standin.server.VerificationServer

/** The identification flow on a device with NFC, the server's NFC setting [nfc], left inside the document steps. */
class NfcFlow(nfc: String) {
    val server: VerificationServer
    val activity: IdentificationActivity
    /**
     * Looked up from the activity's nav host on each read, so it reflects the controller as it is
     * now.
     */
    val nav: NavController get() = Navigation.findNavController(activity, R.id.nav_fragment)

    init {
        // Set before the activity is created so any NFC check in the flow finds the feature.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val mapper = ObjectMapper()
        val settings = (mapper.readTree(File("src/test/resources/standin/settings.json")) as ObjectNode).put("nfcScanningState", nfc)
        // The edited settings go to a temp file deleted when the JVM exits, so the shared resource
        // file is never changed.
        server = HostRun.server(File.createTempFile("settings", ".json").apply { deleteOnExit(); mapper.writeValue(this, settings) })
        activity = HostRun.identification(server.baseUrl())
        await(R.id.selectDocumentFragment)
    }

    /** Identification data for a scanned passport. */
    fun idData() = IdentificationData(arrayOf(arrayOf(Type.PASSPORT))).apply {
        selectedDocumentType = Type.PASSPORT
        // The passport number and both dates are what NfcInstructionsTest expects back in the MRZ
        // key.
        currentDocument = PassportIdentificationResult("L01X00T47").apply {
            dateOfBirth = LocalDate.of(1983, 8, 12)
            dateOfExpiry = LocalDate.of(2031, 8, 1)
        }
    }

    fun open(id: Int, args: Bundle) {
        nav.navigate(id, args)
        // Idling the main looper lets the navigation commit before the caller reads the
        // destination.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper and waits for the io threads until the flow is at [id] (bounded to 15 s). */
    fun await(id: Int) = HostRun.await(activity, id)
}
