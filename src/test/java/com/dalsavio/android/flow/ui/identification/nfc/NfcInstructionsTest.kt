/*
 * Opens the NFC instructions and taps scan, but does not run NfcActivity. Instead it intercepts
 * the intent the scan was started with and checks the MRZ key and the required flag built from
 * NfcFlow.idData() and the server setting. It then feeds back a chosen result code and intent, and
 * each test checks where that result leads: the upload, the broken-connection screen and its
 * retry, liveness when NFC is optional and canceled, or the critical error.
 */
package com.dalsavio.android.flow.ui.identification.nfc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.identification.nfc.instructions.NfcInstructionsFragmentArgs
import com.dalsavio.android.flow.ui.identification.nfc.scan.NfcActivity
import org.jmrtd.lds.icao.MRZInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.NfcDataGroups

/** The NFC instructions start NfcActivity with the passport's MRZ key and route each of its results. */
@RunWith(RobolectricTestRunner::class)
class NfcInstructionsTest {
    private var flow: NfcFlow? = null

    @After
    fun stop() { flow?.server?.stop() }

    /** Taps scan, checks the started NfcActivity, and hands it [code] with [data] as NfcActivity would. */
    private fun result(nfc: String, code: Int, data: Intent?): Int {
        val flow = NfcFlow(nfc).also { flow = it }
        flow.open(R.id.nfcInstructionsFragment, NfcInstructionsFragmentArgs.Builder(0, flow.idData()).build().toBundle())
        HostRun.click(flow.activity, R.id.fr_nfci_scan_button)
        val started = shadowOf(flow.activity).nextStartedActivityForResult
        assertEquals(NfcActivity::class.java.name, started.intent.component!!.className)
        val mrz = started.intent.getSerializableExtra("KEY_MRZ_INFO") as MRZInfo
        // The MRZ key carries the birth and expiry dates as six digits, two each for year, month
        // and day.
        assertEquals("L01X00T47" to "830812", mrz.documentNumber to mrz.dateOfBirth)
        assertEquals("310801", mrz.dateOfExpiry)
        // The extra is read with a false default, so an OPTIONAL server must leave it off or set
        // it to false.
        assertEquals(nfc == "REQUIRED", started.intent.getBooleanExtra("NFC_REQUIRED", false))
        // The error tests pass code 99 with an NFC_ERROR extra, and the routing is judged only by
        // the destination reached.
        shadowOf(flow.activity).receiveResult(started.intent, code, data)
        shadowOf(Looper.getMainLooper()).idle()
        return flow.nav.currentDestination!!.id
    }

    /** The upload's answer (the verification has no document scan yet) may already have moved the flow on, so the server is asked. */
    @Test
    fun dataGroupsOpenTheUploadWhichSendsThem() {
        // Only dg1 and dg2 are set, each to a single marker byte, so the uploaded fields can be
        // matched by content.
        val groups = NfcDataGroups(null, byteArrayOf(1), byteArrayOf(2), null, null, null, null)
        result("REQUIRED", Activity.RESULT_OK, Intent().putExtra("DATAGROUPS", groups as android.os.Parcelable))
        val server = flow!!.server
        // sent() keeps the nfc-scan uploads of the only verification as field and byte pairs; the
        // loop gives them up to 200 × 50 ms, 10 s, to arrive.
        fun sent() = server.uploads(server.verificationIds().single()).filter { it.step == "nfc-scan" }.map { it.field to it.bytes.toList() }
        for (i in 1..200) { if (sent().isNotEmpty()) break; Thread.sleep(50) }
        assertEquals(setOf("dg1" to listOf<Byte>(1), "dg2" to listOf<Byte>(2)), sent().toSet())
    }

    @Test
    fun brokenConnectionOpensItsScreenWhoseRetryReturnsToTheInstructionsWithTheCount() {
        assertEquals(R.id.nfcConnectionBrokenFragment, result("REQUIRED", 99, Intent().putExtra("NFC_ERROR", "connection_broken")))
        HostRun.click(flow!!.activity, R.id.fr_nfccb_action)
        assertEquals(R.id.nfcInstructionsFragment, flow!!.nav.currentDestination!!.id)
        // The instructions were opened with count 0, so one broken read comes back as 1.
        assertEquals(1, NfcInstructionsFragmentArgs.fromBundle(flow!!.nav.currentBackStackEntry!!.arguments!!).count)
    }

    @Test
    fun canceledWhenOptionalGoesOnToLiveness() {
        assertEquals(R.id.livenessIntroFragment, result("OPTIONAL", Activity.RESULT_CANCELED, null))
    }

    @Test
    fun otherErrorIsCritical() {
        assertEquals(R.id.errorCriticalFragment, result("REQUIRED", 99, Intent().putExtra("NFC_ERROR", "chip_error")))
    }
}
