/*
 * Drives a face liveness check from start to result. start publishes either a lockout or an
 * in-progress state; the screen runs the face SDK and passes its result to onVerificationResult,
 * which maps each status to a LivenessState or submits the capture. Submission runs on an io
 * thread: it saves the first audit-trail image to a temporary file and sends it, with the session
 * id and face map, to the subclass's verifyLiveness. The outcome is published on the main thread,
 * and success triggers onDelayComplete 2000 ms later. The last successful SDK result is kept so
 * that retry can resend it without a new capture.
 */
package com.dalsavio.android.flow.ui.common.liveness

import android.content.Context
import androidx.lifecycle.LiveData
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.VerificationErrorCode
import com.dalsavio.android.sdk.exception.ApiErrorException
import com.dalsavio.android.sdk.exception.ApiNoConnectionException
import com.dalsavio.android.sdk.exception.SdkException
import com.jalvolia.zoom.sdk.ZoomSDK
import com.jalvolia.zoom.sdk.ZoomVerificationResult
import com.jalvolia.zoom.sdk.ZoomVerificationStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.LivenessResult
import unnamed.SingleEventLiveData
import unnamed.TempImageFile
import unnamed.VerificationEvent

abstract class LivenessViewModel(
    private val context: Context,
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {
    val state: LiveData<LivenessState> get() = stateLiveData

    /**
     * Stays null until the SDK reports success, so retry restarts capture instead of resubmitting.
     */
    private var verificationResult: ZoomVerificationResult? = null
    private val stateLiveData = SingleEventLiveData<LivenessState>()

    fun start() {
        eventTracker.track(VerificationEvent.LIVENESS)

        // A locked-out SDK never reaches the in-progress state.
        val state: LivenessState = if (ZoomSDK.isLockedOut(context)) {
            LivenessLockout
        } else {
            LivenessInProgress
        }
        stateLiveData.value = state
    }

    /**
     * Called when Liveness SDK returns result
     */
    fun onVerificationResult(result: ZoomVerificationResult?) {
        val status = result?.status
        // A null result gives a null status, which falls to the else branch as a critical error
        // with the message "No result".
        when (status) {
            ZoomVerificationStatus.NETWORKING_MISSING_IN_DEV_MODE -> {
                stateLiveData.value = LivenessNoConnection
            }
            ZoomVerificationStatus.USER_PROCESSED_SUCCESSFULLY -> {
                // This branch matched a non-null status, so result is non-null here.
                submitVerification(result!!)
            }
            ZoomVerificationStatus.USER_NOT_PROCESSED -> {
                // The subclass hook runs before the failed state is published.
                onNotProcessed()
                stateLiveData.value = LivenessFailed(
                    SdkException(result?.status?.toString() ?: "No result")
                )
            }
            // Both cancel routes end the flow as done, with no error.
            ZoomVerificationStatus.USER_CANCELLED,
            ZoomVerificationStatus.USER_CANCELLED_VIA_HARDWARE_BUTTON -> {
                stateLiveData.value = LivenessDone
            }
            ZoomVerificationStatus.VERIFICATION_TIMED_OUT -> {
                stateLiveData.value = LivenessTimeout
            }
            ZoomVerificationStatus.FAILED_DUE_TO_OS_CONTEXT_SWITCH -> {
                stateLiveData.value = VerificationCanceled
            }
            else -> {
                stateLiveData.value = LivenessCriticalError(
                    SdkException(result?.status?.toString() ?: "No result")
                )
            }
        }
    }

    private fun submitVerification(result: ZoomVerificationResult) {
        // Stored before the work starts, so a failed submission can still be retried with the same
        // data.
        verificationResult = result

        // defer runs the null checks and the file write only on subscription, which is on the io
        // thread. Anything thrown there goes to the error handler below.
        val disposable = Observable.defer {
            val faceMetrics = result.faceMetrics ?: throw SdkException("Face metrics is null")
            val auditTrail = faceMetrics.auditTrail ?: throw SdkException("Audit trail is null")
            // Only element 0 of the audit trail is used, so an empty list cannot be submitted.
            if (auditTrail.isEmpty()) throw IllegalArgumentException("Audit trail is empty")

            val tempImageFile = TempImageFile(context)
            tempImageFile.saveBitmap(auditTrail[0])
            Observable.just(LivenessResult(
                file = tempImageFile.imageFile,
                sessionId = verificationResult!!.sessionId,
                faceMap = faceMetrics.faceMap
            ))
        }
        .map { verifyLiveness(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ success ->
            if (success) {
                stateLiveData.value = LivenessSuccess
                scheduleProceed()
            } else {
                stateLiveData.value = LivenessFailed(SdkException("LivenessFailed"))
            }
        }, { error ->
            when(error) {
                is ApiNoConnectionException -> stateLiveData.value = LivenessNoConnection
                else -> if (!handleError(error)) {
                    if (error is ApiErrorException
                        && error.errorCode == VerificationErrorCode.VERIFICATION_UNEXPECTED_STATUS
                    ) {
                        stateLiveData.value = LivenessErrorRestart(error)
                    } else {
                        stateLiveData.value = LivenessErrorRetry(error)
                    }
                }
            }
        })

        disposables.add(disposable)
    }

    /**
     * Emits once after DELAY_MILLIS, so 2000 ms after success, then calls onDelayComplete on the
     * main thread.
     */
    private fun scheduleProceed() {
        val disposable = Observable.just(true)
            .subscribeOn(Schedulers.io())
            .delay(DELAY_MILLIS.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onDelayComplete() }
        disposables.add(disposable)
    }

    /**
     * With no stored result the SDK capture is shown again; otherwise the same capture is
     * resubmitted.
     */
    fun retry() {
        val result = verificationResult
        if (result == null) {
            stateLiveData.value = LivenessInProgress
        } else {
            submitVerification(result)
        }
    }

    /**
     * @return true if error is handled
     */
    protected abstract fun handleError(t: Throwable): Boolean
    /**
     * Called on the io thread; true publishes success, false publishes failure, and a throw goes
     * to the error handler.
     */
    protected abstract fun verifyLiveness(livenessResult: LivenessResult): Boolean
    /**
     * Runs on the main thread once the post-success delay has elapsed.
     */
    protected abstract fun onDelayComplete()
    protected abstract fun onNotProcessed()

    fun closeNoConnection() {}

    companion object {
        const val DELAY_MILLIS = 2000
    }
}
