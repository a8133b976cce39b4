/*
 * View model that starts a verification session and prepares liveness checking in the background,
 * then reports the outcome as loader state. load marks the flow step and starts the work, and the
 * result lands in mutableState, which the loader fragment turns into navigation. The subscription
 * is kept in disposables so that it is tied to the view model.
 */
package com.dalsavio.android.flow.ui.identification.loader

import com.dalsavio.android.flow.FlowManager
import com.dalsavio.android.flow.FlowStep
import com.dalsavio.android.flow.ui.common.loader.AuthSuccess
import com.dalsavio.android.flow.ui.common.loader.CriticalError
import com.dalsavio.android.flow.ui.common.loader.LoaderViewModel
import com.dalsavio.android.flow.ui.common.loader.NoConnection
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.exception.ApiNoConnectionException
import com.dalsavio.android.sdk.exception.NfcReaderNotFoundException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.EventTracker
import unnamed.SdkHolder
import unnamed.ZoomGateway
import unnamed.isNfcAvailable

class IdentificationLoaderViewModel @Inject constructor(
    dalsavioApi: VerificationClient,
    private val liveness: ZoomGateway,
    eventTracker: EventTracker,
    private val configurationManager: SdkHolder,
    private val flowManager: FlowManager
) : LoaderViewModel(eventTracker, dalsavioApi) {

    override fun load() {
        flowManager.setCurrentStep(FlowStep.IDENTIFICATION)
        loadIdentification()
    }

    fun isDocumentRequired(): Boolean {
        // True for every address proofing state except NEVER.
        return !(dalsavioApi.addressProofingState == VerificationClient.AddressProofingState.NEVER)
    }

    private fun loadIdentification() {
        // START VERIFICATION
        val startIdentificationSubscription =
            Single.defer {
                // A fresh random id is made on each call to load, so a repeated start never reuses
                // one.
                val uuid = UUID.randomUUID().toString()
                dalsavioApi.startVerification(uuid)
                trackVerificationStarted()
                liveness.initializeZoom()
            }.subscribeOn(Schedulers.io())
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        configurationManager.sdk = it
                        // If NFC scanning is REQUIRED and the device has no NFC, the result is a
                        // critical error even though the verification call succeeded.
                        if(dalsavioApi.nfcScanningState == VerificationClient.NfcScanningState.REQUIRED
                            && !isNfcAvailable(dalsavioApi.appContext)){
                            mutableState.postValue(CriticalError(NfcReaderNotFoundException()))
                        } else {
                            mutableState.postValue(AuthSuccess)
                        }
                    },{
                        // Connection loss gets its own NoConnection state, and every other failure
                        // is passed on as a CriticalError.
                        if(it is ApiNoConnectionException)
                            mutableState.postValue(NoConnection)
                        else
                            mutableState.postValue(CriticalError(it))
                    }
                )
        disposables.add(startIdentificationSubscription)
    }
}
