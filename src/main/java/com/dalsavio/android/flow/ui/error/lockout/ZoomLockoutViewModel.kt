/*
 * Counts down to the ZoomSDK lockout end time with a one-second CountDownTimer. The remaining
 * whole seconds are published through LiveData, and the timer is cancelled when the view model is
 * cleared.
 */
package com.dalsavio.android.flow.ui.error.lockout

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsavio.android.flow.ui.error.base.ErrorViewModel
import com.dalsavio.android.sdk.VerificationClient
import com.jalvolia.zoom.sdk.ZoomSDK
import javax.inject.Inject
import unnamed.EventTracker

class ZoomLockoutViewModel @Inject constructor(
    private val context: Context,
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient
) : ErrorViewModel(eventTracker, dalsavioApi) {

    private val secondsLeft = MutableLiveData<Long>()

    fun getSecondsLiveData(): LiveData<Long> = secondsLeft

    private var countDownTimer: CountDownTimer? = null

    fun startCountdown() {
        // A countdown is already in progress
        if ((secondsLeft.value ?: 0L) > 0L) return

        val lockoutEndTime = ZoomSDK.getLockoutEndTime(context)

        // A null end time gives a duration of 0. An end time already past gives a negative
        // duration, so the timer finishes at once.
        val startDuration = lockoutEndTime?.let { it - System.currentTimeMillis() } ?: 0L

        countDownTimer = object : CountDownTimer(startDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Division truncates, so 4500 ms left publishes 4.
                secondsLeft.value = (millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // Publishing 0 here is what unlocks the retry button in the fragment.
                secondsLeft.value = 0
            }
        }
        countDownTimer?.start()
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
