package com.dalsavio.android.flow.ui.selfieauthentication.failed

import com.dalsavio.android.flow.ui.error.base.ErrorViewModel
import com.dalsavio.android.sdk.VerificationClient
import unnamed.EventTracker
import javax.inject.Inject

/**
 * Authentication failed view model
 * @param dalsavioApi Dalsavio SDK
 */
class SelfieAuthFailedViewModel @Inject constructor(eventTracker: EventTracker,
                                                    dalsavioApi: VerificationClient) :
    ErrorViewModel(eventTracker, dalsavioApi)
