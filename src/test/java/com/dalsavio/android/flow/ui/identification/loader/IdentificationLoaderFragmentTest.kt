/*
 * Checks where the loader sends the flow after launch, depending on the server's address proofing
 * setting, the client secret and the reported device. identify writes a settings copy with
 * addressProofingState replaced and starts a server on it. It then launches the activity with one
 * three-type document step and the server's address, and hands the activity to the check. The
 * server is stopped in finally, so a failing check still stops it.
 */
package com.dalsavio.android.flow.ui.identification.loader

import android.app.Activity
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type
import com.dalsavio.android.flow.ui.identification.IdentificationActivity
import com.dalsavio.android.flow.ui.identification.IdentificationParamsWithClientSecret
import com.dalsavio.android.sdk.exception.ApiUnauthorizedException
import com.dalsavio.android.sdk.exception.SdkException
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IdentificationLoaderFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A new temp file from the rule's folder on each call, so tests never share a settings file.
     */
    private fun settings(addressProofing: String) = folder.newFile().also {
        val json = ObjectMapper().readTree(File("src/test/resources/standin/settings.json")) as ObjectNode
        ObjectMapper().writeValue(it, json.put("addressProofingState", addressProofing))
    }

    /**
     * device is passed on to HostRun.launch. Only the licence test overrides the default.
     */
    private fun identify(settings: File, secret: String, device: String = "generic_x86_64", check: (Activity) -> Unit) {
        val server = HostRun.server(settings)
        try {
            check(HostRun.launch(device) {
                IdentificationActivity.startForResult(it, 1, IdentificationParamsWithClientSecret("demo-client", secret,
                    arrayOf(arrayOf(Type.PASSPORT, Type.NATIONAL_ID, Type.DRIVERS_LICENSE))).apply { serverEndpoint = server.baseUrl() })
            })
        } finally {
            server.stop()
        }
    }

    @Test
    fun addressProofingNeverGoesToDocumentSelection() = identify(settings("NEVER"), "demo-secret") {
        // NEVER skips the overview and lands on document selection, since the single step offers
        // three types to choose from.
        assertEquals(R.id.selectDocumentFragment, HostRun.screen(it)?.id)
    }

    @Test
    fun addressProofingRequiredGoesToOverview() = identify(settings("REQUIRED"), "demo-secret") {
        assertEquals(R.id.overviewFragment, HostRun.screen(it)?.id)
    }

    @Test
    fun unknownSecretEndsUnauthorized() = identify(settings("NEVER"), "wrong-secret") {
        // A secret the server does not know ends on the critical error screen. Back there finishes
        // canceled with an unauthorized error.
        assertEquals(R.id.errorCriticalFragment, HostRun.screen(it)?.id)
        it.onBackPressed()
        assertTrue(it.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(it).resultCode)
        assertTrue(IdentificationActivity.getError(shadowOf(it).resultIntent) is ApiUnauthorizedException)
    }

    /** Off an emulator the liveness SDK's licence is checked, and refused here (it cannot be verified). */
    @Test
    fun refusedLicenceOnADeviceEndsInTheInitializationError() = identify(settings("NEVER"), "demo-secret", device = "oriole") {
        assertEquals(R.id.errorCriticalFragment, HostRun.screen(it)?.id)
        it.onBackPressed()
        val error = IdentificationActivity.getError(shadowOf(it).resultIntent)
        assertTrue(error is SdkException)
        // The message must be exactly the text the flow gives a failed liveness SDK
        // initialization.
        assertEquals("ZoOm initialization error", error!!.message)
    }
}
