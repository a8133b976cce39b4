/*
 * Adds no members to the base error view model, only giving the connection-broken fragment its own
 * injectable view model type.
 */
package com.dalsavio.android.flow.ui.identification.nfc.failed.connectionbroken

import com.dalsavio.android.flow.ui.error.base.ErrorViewModel
import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.EventTracker

class NfcConnectionBrokenViewModel @Inject constructor(
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient
) : ErrorViewModel(eventTracker, dalsavioApi)
