package com.dalsavio.android.flow.contactsupport

import com.dalsavio.android.flow.FlowManager
import io.reactivex.Single
import unnamed.SupportRequestSender

/**
 * Sends support messages through the support API, tagged with the current flow id.
 */
class ContactSupportRepositoryImpl(
    private val supportRequestSender: SupportRequestSender,
    private val flowManager: FlowManager
) : ContactSupportController {

    /**
     * The request runs when the Single is subscribed; the caller picks the scheduler.
     */
    override fun sendMessage(message: Message): Single<Boolean> = Single.fromCallable {
        supportRequestSender.sendSupportRequest(
            message.userName,
            message.userEmail,
            message.messageString,
            flowManager.flowId,
            message.throwable?.stackTraceToString()
        )
        true
    }
}
