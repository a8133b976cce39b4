/*
 * Backs the identification liveness screen. It uploads the captured selfie through the
 * verification client and records the file on the shared identification data. After the base
 * class's delay it publishes that data through a single-event stream, which the fragment uses to
 * navigate.
 */
package com.dalsavio.android.flow.ui.identification.liveness

import android.content.Context
import androidx.lifecycle.LiveData
import com.dalsavio.android.flow.ui.common.liveness.LivenessViewModel
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.VerificationErrorCode
import com.dalsavio.android.sdk.exception.ApiErrorException
import javax.inject.Inject
import unnamed.EventTracker
import unnamed.LivenessResult
import unnamed.SingleEventLiveData

class IdentificationLivenessViewModel @Inject constructor(
    dalsavioApi: VerificationClient,
    context: Context,
    eventTracker: EventTracker
) : LivenessViewModel(context, eventTracker, dalsavioApi) {
    lateinit var data: IdentificationData
    private val dataState = SingleEventLiveData<IdentificationData>()

    val dataLiveData: LiveData<IdentificationData>
        get() = dataState

    override fun onNotProcessed() {
    }

    override fun verifyLiveness(result: LivenessResult): Boolean {
        return try {
            // The file is stored on data only after the upload returns without throwing, so a
            // failed upload leaves selfieFile unchanged.
            dalsavioApi.uploadSelfie(result.file, result.sessionId, result.faceMap)
            data.selfieFile = result.file
            true
        } catch (e: ApiErrorException) {
            // A rejected liveness check is a normal "not verified" result; other API errors propagate
            when (e.errorCode) {
                VerificationErrorCode.LIVENESS_CHECK_FAILED -> false
                else -> throw e
            }
        }
    }

    override fun onDelayComplete() {
        // Clears the document scan before emitting, so the next step receives the data without it.
        data.resetDocumentScan()
        dataState.value = data
    }

    override fun handleError(throwable: Throwable): Boolean = false
}
