/*
 * Registers CameraDeniedFragment with the dispatching injector, so FlowCore.inject can find a
 * factory for it and create a subcomponent that fills its fields.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.error.cameradenied.CameraDeniedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link CameraDeniedFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideCameraDeniedFragment.CameraDeniedFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideCameraDeniedFragment {

    /**
     * Keeps the abstract module from being instantiated; Dagger uses only its abstract binding.
     */
    private FragmentModule_ProvideCameraDeniedFragment() {}

    /**
     * Two entries with the same class key in one component fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(CameraDeniedFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(CameraDeniedFragmentSubcomponent.Factory factory);

    /**
     * The subcomponent draws every dependency from its parent component.
     */
    @Subcomponent
    public interface CameraDeniedFragmentSubcomponent extends AndroidInjector<CameraDeniedFragment> {
        /**
         * Implemented by Dagger; its create takes the fragment being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CameraDeniedFragment> {}
    }
}
