package com.dalsavio.android.flow.ui.selfieauthentication

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.navigation.Navigation
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R
import com.jalvolia.zoom.sdk.SessionResults
import com.jalvolia.zoom.sdk.ZoomSessionStatus
import org.robolectric.Shadows.shadowOf
import standin.server.VerificationServer

/** The selfie authentication flow as a host starts it for [userId], against the stand-in server. */
class SelfieAuthFlow(val server: VerificationServer, userId: String) {
    val activity: Activity = HostRun.launch {
        SelfieAuthenticationActivity.startForResult(it, 7, server.baseUrl(), "demo-client", "demo-secret", userId)
    }.also { HostRun.screen(it) }

    fun screen(): Int? = Navigation.findNavController(activity, R.id.nav_fragment).currentDestination?.id

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun click(id: Int) = HostRun.click(activity, id)

    /** Taps start on the start screen and answers Dexter's CAMERA request. */
    fun start(granted: Boolean) = HostRun.tapAskingCamera(activity, R.id.fr_sas_button_startauth, granted)

    fun finishSession(resultCode: Int, data: Intent?) = HostRun.finishSession(activity, resultCode, data)

    /** A successful session whose audit trail holds one picture made here. */
    fun succeedSession() = endSession(ZoomSessionStatus.SESSION_COMPLETED_SUCCESSFULLY,
        Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 160, 130)) })

    fun endSession(status: ZoomSessionStatus, image: Bitmap? = null) = finishSession(Activity.RESULT_OK,
        SessionResults.intent(status, listOfNotNull(image), byteArrayOf(7, 1, 4, 2), "session-selfie-1"))

    /** Runs the main looper while io-thread work goes on, until [done] or 10 s. */
    fun await(done: () -> Boolean) {
        for (i in 1..200) { idle(); if (done()) return; Thread.sleep(50) }
    }
}
