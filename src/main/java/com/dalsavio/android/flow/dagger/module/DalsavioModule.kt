/*
 * Owns the VerificationClient, built eagerly from the constructor's context and auth parameters,
 * and the event tracker built on that client.
 */
package com.dalsavio.android.flow.dagger.module

import android.content.Context
import com.dalsavio.android.flow.FlowManager
import com.dalsavio.android.flow.ui.identification.AuthParams
import com.dalsavio.android.sdk.VerificationClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import unnamed.EventTracker
import unnamed.MixpanelEventTracker

@Module
class DalsavioModule(context: Context?, authParams: AuthParams) {

    private val dalsavioApi: VerificationClient

    init {
        // Runs when the module is constructed, before the component exists; a null context throws
        // NullPointerException here.
        dalsavioApi = VerificationClient(context!!, authParams)
    }

    @Provides
    @Singleton
    fun provideDalsavioApi() = dalsavioApi

    @Provides
    @Singleton
    fun provideFlowRepository(context: Context, dalsavioApi: VerificationClient, flowManager: FlowManager): EventTracker {
        return MixpanelEventTracker(context, dalsavioApi, flowManager)
    }
}
