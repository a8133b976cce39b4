/*
 * Opens the chip question screen in an NFC flow whose server requires NFC, taps yes or no, and
 * checks where navigation lands. Each test builds its own NfcFlow and server, and stop() shuts
 * that server down afterwards.
 */
package com.dalsavio.android.flow.ui.identification.nfc

import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.identification.nfc.check.CheckNfcDocumentFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chip question: a chip leads to the document instructions, no chip to the missing-chip screen when NFC is required. */
@RunWith(RobolectricTestRunner::class)
class CheckNfcDocumentTest {
    /**
     * Holds the flow the test built so stop() can reach its server; it stays null if a test fails
     * before building one.
     */
    private var flow: NfcFlow? = null

    @After
    fun stop() { flow?.server?.stop() }

    private fun answer(nfc: String, button: Int): Int {
        val flow = NfcFlow(nfc).also { flow = it }
        flow.open(R.id.checkNfcDocumentFragment, CheckNfcDocumentFragmentArgs.Builder(flow.idData(), false).build().toBundle())
        HostRun.click(flow.activity, button)
        return flow.nav.currentDestination!!.id
    }

    @Test
    fun yesOpensTheDocumentInstructions() {
        assertEquals(R.id.documentInstructionsFragment, answer("REQUIRED", R.id.fr_cnfcdoc_button_yes))
    }

    @Test
    fun noWhenRequiredOpensTheMissingChipScreen() {
        assertEquals(R.id.nfcDocumentMissingFragment, answer("REQUIRED", R.id.fr_cnfcdoc_button_no))
    }
}
