/*
 * Turns user actions and permission results into one-off ViewEvent values for
 * DocumentInstructionsFragment. requestScan starts the sequence, and the fragment's permission
 * check answers with onCameraGranted or onCameraDenied.
 */
package com.dalsavio.android.flow.ui.identification.documentinstructions

import androidx.lifecycle.LiveData
import com.dalsavio.android.sdk.VerificationClient
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.SingleEventLiveData

import javax.inject.Inject

class DocumentInstructionsViewModel @Inject constructor(
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {

    /**
     * Only this class can set values; callers see it through events as a read-only LiveData.
     */
    private val _events = SingleEventLiveData<ViewEvent>()

    val events: LiveData<ViewEvent>
        get() = _events

    fun requestScan() = _events.setValue(ScanRequested)

    fun onCameraGranted() = _events.setValue(CameraGranted)

    fun onCameraDenied() = _events.setValue(CameraDenied)
}
