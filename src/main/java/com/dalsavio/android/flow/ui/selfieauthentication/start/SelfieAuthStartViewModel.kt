/*
 * View model for the start screen; it adds nothing to BaseViewModel beyond taking the event
 * tracker and verification client.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.start

import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker

class SelfieAuthStartViewModel @Inject constructor(
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient

) : BaseViewModel(eventTracker, dalsavioApi)
