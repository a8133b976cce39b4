/*
 * Declares the child component for SelfieAuthCanceledFragment and binds its factory into the
 * injector map under that class, so the fragment can be member-injected through a dispatching
 * injector.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.selfieauthentication.canceled.SelfieAuthCanceledFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link SelfieAuthCanceledFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideSelfieAuthCanceledFragment.SelfieAuthCanceledFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideSelfieAuthCanceledFragment {

    /**
     * Private constructor: the module is abstract and only ever read by Dagger, never created.
     */
    private FragmentModule_ProvideSelfieAuthCanceledFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SelfieAuthCanceledFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(SelfieAuthCanceledFragmentSubcomponent.Factory factory);

    /**
     * Carries no scope annotation, so it holds no scoped instances across injections.
     */
    @Subcomponent
    public interface SelfieAuthCanceledFragmentSubcomponent extends AndroidInjector<SelfieAuthCanceledFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelfieAuthCanceledFragment> {}
    }
}
