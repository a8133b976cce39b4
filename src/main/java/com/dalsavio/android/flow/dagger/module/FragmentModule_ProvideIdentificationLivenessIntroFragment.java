/*
 * Supplies the injector factory for IdentificationLivenessFragment, keyed by that class, so
 * FlowCore.inject can build a subcomponent for it; the module name differs from the fragment it
 * binds.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.liveness.IdentificationLivenessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link IdentificationLivenessFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideIdentificationLivenessIntroFragment.IdentificationLivenessFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideIdentificationLivenessIntroFragment {

    /**
     * Prevents instantiation; Dagger never needs an instance for abstract bindings.
     */
    private FragmentModule_ProvideIdentificationLivenessIntroFragment() {}

    /**
     * Binding a second entry to this class key in the same component fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(IdentificationLivenessFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(IdentificationLivenessFragmentSubcomponent.Factory factory);

    /**
     * It adds no bindings of its own and draws all of them from the parent.
     */
    @Subcomponent
    public interface IdentificationLivenessFragmentSubcomponent extends AndroidInjector<IdentificationLivenessFragment> {
        /**
         * create takes the fragment; Dagger supplies the implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IdentificationLivenessFragment> {}
    }
}
