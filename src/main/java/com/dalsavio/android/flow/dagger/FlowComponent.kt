/*
 * Declares the root Dagger graph for the flow by merging the listed modules into one @Singleton
 * component, so each @Singleton binding yields one instance per component. Modules that take
 * constructor arguments (context, auth parameters, theme) must be handed to the generated builder
 * before build(). FlowCore and ApiBase objects then receive their @Inject members from this graph.
 */
package com.dalsavio.android.flow.dagger

import com.dalsavio.android.flow.FlowCore
import com.dalsavio.android.flow.dagger.module.DalsavioModule
import com.dalsavio.android.flow.dagger.module.ContactSupportModule
import com.dalsavio.android.flow.dagger.module.ContextModule
import com.dalsavio.android.flow.dagger.module.CoreModule
import com.dalsavio.android.flow.dagger.module.FragmentModule
import com.dalsavio.android.flow.dagger.module.ThemeModule
import com.dalsavio.android.flow.dagger.module.ThemedRepositoryModule
import com.dalsavio.android.sdk.ApiBase
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * Defines a Dagger component with Android Injectors
 */
@Singleton
@Component(
    modules = [AndroidInjectionModule::class,
        AndroidSupportInjectionModule::class,
        ContextModule::class,
        FlowViewModelModule::class,
        FragmentModule::class,
        CoreModule::class,
        DalsavioModule::class,
        ThemedRepositoryModule::class,
        ContactSupportModule::class,
        ThemeModule::class]
)
interface FlowComponent : AndroidInjector<FlowCore> {
    /**
     * Performs field injection
     */
    fun injectApi(api: ApiBase)
}
