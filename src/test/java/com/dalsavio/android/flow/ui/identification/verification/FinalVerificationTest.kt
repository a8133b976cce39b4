/*
 * Runs a whole successful session and checks both ends: the server's recorded steps and FINISHED
 * status, and the activity's RESULT_OK intent. That intent, read back with
 * IdentificationActivity.getResult, must carry the verification id, the passport, and a selfie
 * file whose bytes equal the uploaded liveness faceImage.
 */
package com.dalsavio.android.flow.ui.identification.verification

import android.app.Activity
import com.dalsavio.android.flow.result.PassportIdentificationResult
import com.dalsavio.android.flow.ui.identification.IdentificationActivity
import com.dalsavio.android.flow.ui.identification.liveness.LivenessFlow
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FinalVerificationTest {
    private var flow: LivenessFlow? = null

    @After
    fun stop() { flow?.server?.stop() }

    @Test
    fun successfulSessionIsUploadedMatchedAndFinishedWithTheServersResult() {
        val flow = LivenessFlow().also { flow = it }
        flow.succeedSession()
        flow.await(-1) // until the flow exits
        val id = flow.server.verificationIds().single()
        assertEquals(listOf("document-scan", "liveness-check", "face-match", "retry"), flow.server.steps(id))
        assertEquals("FINISHED", flow.server.status(id))
        assertEquals(Activity.RESULT_OK, shadowOf(flow.activity).resultCode)
        // The !! fails the test if no result can be read from the intent.
        val result = IdentificationActivity.getResult(shadowOf(flow.activity).resultIntent)!!
        assertEquals(id, result.verificationId)
        assertEquals("NX4821937", (result.documents.single() as PassportIdentificationResult).documentNumber)
        val selfie = flow.server.uploads(id).single { it.step == "liveness-check" && it.field == "faceImage" }
        // Compares the whole file with the upload, so the selfie saved for the caller must be the
        // very image the server received.
        assertTrue(File(result.selfieImageFilePath!!).readBytes().contentEquals(selfie.bytes))
    }
}
