/*
 * Registers ErrorRestartFragment with DispatchingAndroidInjector so FlowCore.inject can create a
 * subcomponent that fills its fields from the flow's graph.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.error.restart.ErrorRestartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ErrorRestartFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideErrorRestartFragment.ErrorRestartFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideErrorRestartFragment {

    /**
     * Private, because Dagger never needs an instance of this abstract module.
     */
    private FragmentModule_ProvideErrorRestartFragment() {}

    /**
     * The entry matches only this exact class; an unmatched class makes inject throw.
     */
    @Binds
    @IntoMap
    @ClassKey(ErrorRestartFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ErrorRestartFragmentSubcomponent.Factory factory);

    /**
     * No modules are declared, so dependencies come from the parent.
     */
    @Subcomponent
    public interface ErrorRestartFragmentSubcomponent extends AndroidInjector<ErrorRestartFragment> {
        /**
         * Generated by Dagger; create takes the fragment to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ErrorRestartFragment> {}
    }
}
