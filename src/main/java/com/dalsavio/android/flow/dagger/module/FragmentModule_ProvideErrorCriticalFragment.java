/*
 * Makes ErrorCriticalFragment injectable through FlowCore.inject, which finds this factory by
 * class and builds a subcomponent for each injection.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.error.critical.ErrorCriticalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ErrorCriticalFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideErrorCriticalFragment.ErrorCriticalFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideErrorCriticalFragment {

    /**
     * No instance is needed, since the binding is abstract.
     */
    private FragmentModule_ProvideErrorCriticalFragment() {}

    /**
     * Duplicate class keys in one component stop the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ErrorCriticalFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ErrorCriticalFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ErrorCriticalFragmentSubcomponent extends AndroidInjector<ErrorCriticalFragment> {
        /**
         * Dagger implements create, which binds the fragment being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ErrorCriticalFragment> {}
    }
}
