/*
 * Hooks SelfieAuthStartFragment into member injection by declaring its child component and adding
 * that component's factory to the class-keyed map that the parent component exposes.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.selfieauthentication.start.SelfieAuthStartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link SelfieAuthStartFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideSelfieAuthStartFragment.SelfieAuthStartFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideSelfieAuthStartFragment {

    private FragmentModule_ProvideSelfieAuthStartFragment() {}

    /**
     * Binds the interface type without a body, so Dagger wires the factory directly with no
     * wrapper.
     */
    @Binds
    @IntoMap
    @ClassKey(SelfieAuthStartFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(SelfieAuthStartFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SelfieAuthStartFragmentSubcomponent extends AndroidInjector<SelfieAuthStartFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelfieAuthStartFragment> {}
    }
}
