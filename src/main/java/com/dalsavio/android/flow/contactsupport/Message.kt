package com.dalsavio.android.flow.contactsupport

import java.io.Serializable

/**
 * A support message as the user entered it, with the error that led to it. Serializable, so it
 * can travel as a navigation argument.
 */
class Message : Serializable {
    var userName: String? = null
    var userEmail: String? = null
    var messageString: String? = null
    var throwable: Throwable? = null
}
