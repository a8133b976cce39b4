/*
 * Lets FlowCore.inject fill a FaceMatchFragment: its class keys a factory that builds a
 * subcomponent around the fragment on each injection.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.verification.facematch.FaceMatchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link FaceMatchFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideFaceMatchFragment.FaceMatchFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideFaceMatchFragment {

    /**
     * Dagger uses only the abstract binding, so no instance exists.
     */
    private FragmentModule_ProvideFaceMatchFragment() {}

    /**
     * A duplicate class key in the same component makes the build fail.
     */
    @Binds
    @IntoMap
    @ClassKey(FaceMatchFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(FaceMatchFragmentSubcomponent.Factory factory);

    /**
     * Sees only the parent component's bindings, since it lists no modules.
     */
    @Subcomponent
    public interface FaceMatchFragmentSubcomponent extends AndroidInjector<FaceMatchFragment> {
        /**
         * Dagger generates it; create binds the fragment into the graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FaceMatchFragment> {}
    }
}
