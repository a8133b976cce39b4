/*
 * Drives NfcActivity under Robolectric with one of two IsoDep shadows, chosen per test: a chip
 * that serves passport files, or one that loses the tag on every exchange. read() loads the chip
 * contents, starts the activity with the MRZ key, and delivers a tech-discovered intent carrying a
 * mock ISO-DEP tag. It then polls until the activity is finishing, and the tests check the result
 * code and extras it set.
 */
package com.dalsavio.android.flow.ui.identification.nfc

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.os.Looper
import android.graphics.Color
import com.dalsavio.android.flow.ui.identification.liveness.LivenessFlow
import com.dalsavio.android.flow.ui.identification.nfc.scan.NfcActivity
import java.io.ByteArrayInputStream
import java.time.Duration
import net.sf.scuba.data.Gender
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.MRZInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.NfcDataGroups

/** NfcActivity reads the tag that foreground dispatch hands it and answers its caller with the result. */
@RunWith(RobolectricTestRunner::class)
class NfcActivityTest {

    /** Starts NfcActivity for the passport, hands it a chip tag as foreground dispatch does and waits (bounded) for its result. */
    private fun read(): Activity {
        val mrz = MRZInfo("P", "NLD", "EXAMPLE", "ANNA<MARIA", "NX4821937", "NLD", "900412", Gender.FEMALE, "310228", "")
        // Fills the shadow chip before the activity starts, and the small gray JPEG gives DG2 real
        // image bytes; in the broken-tag test the files are filled but never read.
        ShadowPassportChip.insert(mrz, LivenessFlow.jpeg(Color.GRAY, 60, 80).readBytes())
        val controller = Robolectric.buildActivity(NfcActivity::class.java,
            Intent().putExtra("KEY_MRZ_INFO", mrz).putExtra("NFC_REQUIRED", true)).setup()
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)
        // Delivers the tag through the activity's new-intent path, the way foreground dispatch
        // hands it over.
        controller.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        val activity = controller.get()
        // Alternates advancing the main looper by 50 ms with a real 20 ms sleep so work from other
        // threads can post back, and stops once the activity is finishing or after 300 rounds,
        // about 6 s of sleeping.
        for (i in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (activity.isFinishing) break
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    @Config(shadows = [ShadowPassportChip::class])
    fun chipIsReadIntoDataGroups() {
        val activity = read()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // DG1 is parsed back with JMRTD to show the chip's bytes arrived intact, while SOD and DG2
        // only need to be present.
        val groups = shadowOf(activity).resultIntent.getParcelableExtra<NfcDataGroups>("DATAGROUPS")!!
        assertEquals("NX4821937", DG1File(ByteArrayInputStream(groups.dg1)).mrzInfo.documentNumber)
        assertEquals(true, groups.sod != null && groups.dg2 != null)
    }

    @Test
    @Config(shadows = [ShadowBrokenIsoDep::class])
    fun lostTagAnswersConnectionBroken() {
        val activity = read()
        assertEquals(NfcActivity.RESULT_NFC_ERROR, shadowOf(activity).resultCode)
        assertEquals("connection_broken", shadowOf(activity).resultIntent.getStringExtra("NFC_ERROR"))
    }
}
