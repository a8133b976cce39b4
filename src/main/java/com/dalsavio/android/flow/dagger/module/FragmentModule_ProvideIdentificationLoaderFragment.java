/*
 * Registers IdentificationLoaderFragment in the class-keyed factory map, so FlowCore.inject can
 * create a subcomponent that fills the fragment from the flow's graph.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.loader.IdentificationLoaderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link IdentificationLoaderFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideIdentificationLoaderFragment.IdentificationLoaderFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideIdentificationLoaderFragment {

    /**
     * Dagger needs no module instance here, so construction is blocked.
     */
    private FragmentModule_ProvideIdentificationLoaderFragment() {}

    /**
     * DispatchingAndroidInjector finds this entry only by the exact class; otherwise inject
     * throws.
     */
    @Binds
    @IntoMap
    @ClassKey(IdentificationLoaderFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(IdentificationLoaderFragmentSubcomponent.Factory factory);

    /**
     * No modules are listed, so all of the fragment's dependencies come from the parent.
     */
    @Subcomponent
    public interface IdentificationLoaderFragmentSubcomponent extends AndroidInjector<IdentificationLoaderFragment> {
        /**
         * Dagger generates the factory; create binds the fragment into the graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IdentificationLoaderFragment> {}
    }
}
