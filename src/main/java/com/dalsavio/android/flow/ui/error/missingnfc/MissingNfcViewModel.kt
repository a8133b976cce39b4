/*
 * View model for the missing-NFC error screen, relying entirely on ErrorViewModel with its
 * injected tracker and client.
 */
package com.dalsavio.android.flow.ui.error.missingnfc

import com.dalsavio.android.flow.ui.error.base.ErrorViewModel
import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.EventTracker

class MissingNfcViewModel @Inject constructor(
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient,
) : ErrorViewModel(eventTracker, dalsavioApi)
