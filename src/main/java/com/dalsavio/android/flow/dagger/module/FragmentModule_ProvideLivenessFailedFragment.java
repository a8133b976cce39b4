/*
 * Makes LivenessFailedFragment injectable: FlowCore.inject finds this factory by the fragment's
 * class and builds a subcomponent for each injection.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.error.liveness.failed.LivenessFailedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link LivenessFailedFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideLivenessFailedFragment.LivenessFailedFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideLivenessFailedFragment {

    /**
     * Never used; the abstract binding needs no instance.
     */
    private FragmentModule_ProvideLivenessFailedFragment() {}

    /**
     * A duplicate class key in the same component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(LivenessFailedFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(LivenessFailedFragmentSubcomponent.Factory factory);

    /**
     * Its members injector uses only parent bindings to set the fragment's fields.
     */
    @Subcomponent
    public interface LivenessFailedFragmentSubcomponent extends AndroidInjector<LivenessFailedFragment> {
        /**
         * Implemented by Dagger; create receives the fragment being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LivenessFailedFragment> {}
    }
}
