/*
 * Supplies one SdkHolder and one FlowManager per component, each built with no arguments on first
 * request and shared afterwards.
 */
package com.dalsavio.android.flow.dagger.module

import com.dalsavio.android.flow.FlowManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import unnamed.SdkHolder

@Module
class CoreModule {

    @Provides
    @Singleton
    fun provideCoreStore() = SdkHolder()

    @Provides
    @Singleton
    fun provideFlowManager() = FlowManager()
}
