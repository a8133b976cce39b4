/*
 * View model for the liveness-failed screen, which extends BaseViewModel directly rather than
 * ErrorViewModel.
 */
package com.dalsavio.android.flow.ui.error.liveness.failed

import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker

class LivenessFailedViewModel @Inject constructor(
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient,
) : BaseViewModel(eventTracker, dalsavioApi)
