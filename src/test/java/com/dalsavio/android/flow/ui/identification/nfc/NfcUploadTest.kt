/*
 * Starts from a LivenessFlow already at liveness intro and gives its identification data a chip
 * DG1 encoded from a known MRZ. It then pushes the document scanner and NFC upload destinations
 * and waits until the flow returns to liveness intro. The passport in the new liveness arguments
 * must carry the chip's number, surname and birth date, and be marked eighteen plus.
 */
package com.dalsavio.android.flow.ui.identification.nfc

import android.os.Looper
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.result.PassportIdentificationResult
import com.dalsavio.android.flow.ui.identification.liveness.LivenessFlow
import com.dalsavio.android.flow.ui.identification.liveness.intro.LivenessIntroFragmentArgs
import com.dalsavio.android.flow.ui.identification.nfc.check.CheckNfcDocumentFragmentArgs
import com.dalsavio.android.flow.ui.identification.nfc.upload.NfcUploadFragmentArgs
import net.sf.scuba.data.Gender
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.MRZInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import unnamed.NfcDataGroups

/** The chip's data groups go to the server, whose DG1 fields merge into the scanned passport before liveness. */
@RunWith(RobolectricTestRunner::class)
class NfcUploadTest {
    private var flow: LivenessFlow? = null

    @After
    fun stop() { flow?.server?.stop() }

    @Test
    fun uploadMergesTheChipIntoTheDocumentAndGoesOnToLiveness() {
        val flow = LivenessFlow().also { flow = it }
        // This IdentificationData object is reused for both navigations, so the data groups set
        // below travel with it.
        val idData = LivenessIntroFragmentArgs.fromBundle(flow.nav.currentBackStackEntry!!.arguments!!).idData
        val mrz = MRZInfo("P", "NLD", "EXAMPLE", "ANNA<MARIA", "NX4821937", "NLD", "900412", Gender.FEMALE, "310228", "")
        // Only DG1 is set; every other data group stays null.
        idData.currentNfcDataGroups = NfcDataGroups(null, DG1File(mrz).encoded, null, null, null, null, null)
        // Pushed first so the upload destination sits above the document scanner on the back
        // stack.
        flow.nav.navigate(R.id.documentScanner, CheckNfcDocumentFragmentArgs.Builder(idData, false).build().toBundle())
        flow.nav.navigate(R.id.nfcUploadFragment, NfcUploadFragmentArgs.NfcUploadFragmentArgsBuilder(idData).build().toBundle())
        shadowOf(Looper.getMainLooper()).idle()
        flow.await(R.id.livenessIntroFragment)
        assertEquals(R.id.livenessIntroFragment, flow.nav.currentDestination!!.id)
        val document = LivenessIntroFragmentArgs.fromBundle(flow.nav.currentBackStackEntry!!.arguments!!).idData.currentDocument as PassportIdentificationResult
        assertEquals("NX4821937" to "EXAMPLE", document.documentNumber to document.surname)
        assertEquals(LocalDate.of(1990, 4, 12), document.dateOfBirth) // the MRZ's 900412, in the past century
        assertEquals(true, document.isEighteenPlus)
    }
}
