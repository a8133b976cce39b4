/*
 * Builds the single contact-support controller by wrapping the shared VerificationClient in a
 * SupportRequestSender and pairing it with the shared FlowManager.
 */
package com.dalsavio.android.flow.dagger.module

import com.dalsavio.android.flow.FlowManager
import com.dalsavio.android.flow.contactsupport.ContactSupportController
import com.dalsavio.android.flow.contactsupport.ContactSupportRepositoryImpl
import com.dalsavio.android.sdk.VerificationClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import unnamed.SupportRequestSender

@Module
class ContactSupportModule {

    @Provides
    @Singleton
    fun provideContactSupport(dalsavioApi: VerificationClient?, flowManager: FlowManager?): ContactSupportController {
        // `!!` throws NullPointerException if either dependency arrives null, so no controller is
        // ever built around a missing client or manager.
        val supportRequestSender = SupportRequestSender(dalsavioApi!!)
        return ContactSupportRepositoryImpl(supportRequestSender, flowManager!!)
    }
}
