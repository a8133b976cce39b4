/*
 * Holds the intro screen's state and decides whether liveness can run once the camera is granted.
 * The fragment drives the calls in order: requestStart first, then onCameraGranted or
 * onCameraDenied.
 */
package com.dalsavio.android.flow.ui.identification.liveness.intro

import androidx.lifecycle.LiveData
import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.SingleEventLiveData
import unnamed.ZoomGateway

class LivenessIntroViewModel @Inject constructor(
    eventTracker: EventTracker,
    private val liveness: ZoomGateway,
    dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {
    private val stateData = SingleEventLiveData<IntroState>()

    val state: LiveData<IntroState>
        get() = stateData

    fun requestStart() {
        stateData.value = StartState
    }

    fun onCameraGranted() {
        // When isAvailable returns false, the screen gets the zoom-locked state instead of ready.
        stateData.value = if (liveness.isAvailable()) {
            LivenessReadyState
        } else {
            ZoomLockedState
        }
    }

    fun onCameraDenied() {
        stateData.value = CameraDeniedState
    }
}
