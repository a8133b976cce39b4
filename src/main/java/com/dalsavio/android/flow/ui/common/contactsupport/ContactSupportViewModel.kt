/*
 * Holds the contact-support form fields as LiveData, checks them on submit, and emits a Message
 * when both email and message pass. The field getters return mutable LiveData for two-way binding,
 * while the error and result streams are exposed read-only. submit sets both error values before
 * it checks them, so the form shows every error at once.
 */
package com.dalsavio.android.flow.ui.common.contactsupport

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsavio.android.flow.contactsupport.Message
import com.dalsavio.android.sdk.VerificationClient
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.SingleEventLiveData

class ContactSupportViewModel @Inject constructor(
        eventTracker: EventTracker,
        dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {

    private val userNameData = MutableLiveData<String>()
    private val emailData = MutableLiveData<String>()
    private val emailErrorData = MutableLiveData<String?>()
    private val messageData = MutableLiveData<String>()
    private val messageErrorData = MutableLiveData<String?>()
    private val sendResultData = SingleEventLiveData<Message>()

    fun userName() = userNameData
    fun email() = emailData
    fun emailError() = emailErrorData as LiveData<String?>
    fun message() = messageData
    fun messageError() = messageErrorData as LiveData<String?>
    fun sendResult() = sendResultData as LiveData<Message>

    fun submit(fieldRequiredString: String, emailInvalidString: String, e: Throwable?) {
        val email = emailData.value
        // Example: an empty email gives the required text, "not-an-email" gives the invalid text,
        // and a well-formed address gives null.
        emailErrorData.value = if (email.isNullOrEmpty()) {
            fieldRequiredString
        } else {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) null else emailInvalidString
        }
        val message = messageData.value
        messageErrorData.value = if (message.isNullOrEmpty()) fieldRequiredString else null

        // The check reads the error values just set, so a corrected form sends even after an
        // earlier failed submit.
        if (emailError().value == null && messageError().value == null) {
            sendResultData.value = Message().apply {
                // A missing name becomes an empty string, while email and message are known to be
                // non-empty here.
                userName = userNameData.value ?: ""
                userEmail = emailData.value
                messageString = messageData.value
                throwable = e
            }
        }
    }
}
