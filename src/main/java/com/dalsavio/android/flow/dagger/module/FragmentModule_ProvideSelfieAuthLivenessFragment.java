/*
 * Makes SelfieAuthLivenessFragment injectable: it declares the fragment's child component and
 * contributes that component's factory to the injector map, keyed by the fragment class.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.selfieauthentication.liveness.SelfieAuthLivenessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link SelfieAuthLivenessFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideSelfieAuthLivenessFragment.SelfieAuthLivenessFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideSelfieAuthLivenessFragment {

    private FragmentModule_ProvideSelfieAuthLivenessFragment() {}

    /**
     * Without this entry, asking the dispatching injector to inject this fragment fails at run
     * time because no factory is found.
     */
    @Binds
    @IntoMap
    @ClassKey(SelfieAuthLivenessFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(SelfieAuthLivenessFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SelfieAuthLivenessFragmentSubcomponent extends AndroidInjector<SelfieAuthLivenessFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelfieAuthLivenessFragment> {}
    }
}
