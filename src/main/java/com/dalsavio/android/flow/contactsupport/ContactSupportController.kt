package com.dalsavio.android.flow.contactsupport

import io.reactivex.Single

/**
 * Sends support messages.
 */
interface ContactSupportController {
    /**
     * Emits true once the message was accepted, or the error that stopped it.
     */
    fun sendMessage(message: Message): Single<Boolean>
}
