/*
 * Launches the identification activity with parameters that carry only a client id and one
 * passport step, with no secret or token. The activity must finish at once as canceled, with an
 * unauthorized error readable through getError.
 */
package com.dalsavio.android.flow.ui.identification

import android.app.Activity
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type
import com.dalsavio.android.sdk.exception.ApiUnauthorizedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IdentificationActivityTest {
    @Test
    fun missingSecretAndTokenFinishesCanceledWithError() {
        val activity = HostRun.launch {
            // An anonymous subclass of IdentificationParams, which supplies neither a secret nor a
            // token.
            IdentificationActivity.startForResult(it, 1, object : IdentificationParams("demo-client", arrayOf(arrayOf(Type.PASSPORT)), -1) {})
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(IdentificationActivity.getError(shadowOf(activity).resultIntent) is ApiUnauthorizedException)
    }
}
