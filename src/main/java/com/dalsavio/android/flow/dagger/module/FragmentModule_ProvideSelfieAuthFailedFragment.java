/*
 * Registers SelfieAuthFailedFragment with Android injection; the child component declared here is
 * created through the factory that this module binds into the class-keyed map.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.selfieauthentication.failed.SelfieAuthFailedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link SelfieAuthFailedFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideSelfieAuthFailedFragment.SelfieAuthFailedFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideSelfieAuthFailedFragment {

    private FragmentModule_ProvideSelfieAuthFailedFragment() {}

    /**
     * The class key must be the fragment's own class, because the map is looked up by the class of
     * the instance being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(SelfieAuthFailedFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(SelfieAuthFailedFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SelfieAuthFailedFragmentSubcomponent extends AndroidInjector<SelfieAuthFailedFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelfieAuthFailedFragment> {}
    }
}
