/*
 * Prepares the selfie liveness step. load marks the flow's current step and initialises the
 * liveness engine off the main thread. It stores the resulting SDK object in the shared holder,
 * then publishes AuthSuccess, NoConnection or CriticalError through the state the loader fragment
 * reacts to.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.loader

import com.dalsavio.android.flow.FlowManager
import com.dalsavio.android.flow.FlowStep
import com.dalsavio.android.flow.ui.common.loader.AuthSuccess
import com.dalsavio.android.flow.ui.common.loader.CriticalError
import com.dalsavio.android.flow.ui.common.loader.LoaderViewModel
import com.dalsavio.android.flow.ui.common.loader.NoConnection
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.exception.ApiNoConnectionException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.EventTracker
import unnamed.SdkHolder
import unnamed.ZoomGateway

class SelfieAuthLoaderViewModel @Inject constructor(
    private val liveness: ZoomGateway,
    eventTracker: EventTracker,
    private val configurationManager: SdkHolder,
    private val flowManager: FlowManager,
    dalsavioApi: VerificationClient
) : LoaderViewModel(eventTracker, dalsavioApi) {

    override fun load() {
        flowManager.setCurrentStep(FlowStep.SELFIE_AUTHENTICATION)
        // The subscription is kept in disposables so it ends with the view model; initialisation
        // runs on the io scheduler, and its result is held back one second before being passed to
        // the main thread.
        disposables.add(liveness.initializeZoom()
            .subscribeOn(Schedulers.io())
            .delay(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The SDK object is stored before AuthSuccess is set, so it is already in the
                // holder when the fragment's authSuccess navigates on.
                configurationManager.sdk = it
                mutableState.value = AuthSuccess

            }, { e1 ->
                if (e1 is ApiNoConnectionException) {
                    // Only a missing connection gets its own state; any other failure becomes
                    // CriticalError carrying the original throwable.
                    mutableState.postValue(NoConnection)
                } else {
                    mutableState.postValue(CriticalError(e1))
                }
            }))
    }

}
