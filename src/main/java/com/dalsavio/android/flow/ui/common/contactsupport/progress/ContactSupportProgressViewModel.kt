/*
 * Sends a support message on the IO scheduler and reports the outcome on the main thread through
 * two one-shot LiveData events, one for success and one for failure. The subscription is added to
 * the base class's disposables.
 */
package com.dalsavio.android.flow.ui.common.contactsupport.progress

import androidx.lifecycle.LiveData
import com.dalsavio.android.flow.contactsupport.ContactSupportController
import com.dalsavio.android.flow.contactsupport.Message
import com.dalsavio.android.sdk.VerificationClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.SingleEventLiveData

class ContactSupportProgressViewModel @Inject constructor(
    private val contactSupport: ContactSupportController,
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {
    /**
     * Kept private and exposed below only as read-only LiveData, so only this class can post
     * outcomes.
     */
    private val success = SingleEventLiveData<Boolean>()
    private val failure = SingleEventLiveData<Throwable>()

    val successLiveData: LiveData<Boolean>
        get() = success

    val failureLiveData: LiveData<Throwable>
        get() = failure

    // keeps the send result when it is zipped with the one-second timer
    private object TimerCombiner : BiFunction<Boolean, Long, Boolean> {
        override fun apply(t1: Boolean, t2: Long): Boolean = t1
    }

    fun sendMessage(message: Message) {
        disposables.add(
            contactSupport.sendMessage(message)
                .subscribeOn(Schedulers.io())
                .zipWith(Single.timer(1000, TimeUnit.MILLISECONDS), TimerCombiner)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { success.value = true },
                    { failure.value = it }
                )
        )
    }
}
