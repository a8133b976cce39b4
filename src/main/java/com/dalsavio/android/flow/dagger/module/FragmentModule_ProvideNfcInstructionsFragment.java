/*
 * Makes NfcInstructionsFragment injectable through FlowCore.inject, which finds this factory by
 * class and builds a subcomponent for each injection.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.nfc.instructions.NfcInstructionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link NfcInstructionsFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideNfcInstructionsFragment.NfcInstructionsFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideNfcInstructionsFragment {

    /**
     * Never called; the abstract binding needs no module instance.
     */
    private FragmentModule_ProvideNfcInstructionsFragment() {}

    /**
     * A duplicate class key in the same component fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(NfcInstructionsFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(NfcInstructionsFragmentSubcomponent.Factory factory);

    /**
     * Draws all bindings from the parent, as it declares no modules.
     */
    @Subcomponent
    public interface NfcInstructionsFragmentSubcomponent extends AndroidInjector<NfcInstructionsFragment> {
        /**
         * Dagger generates it; create takes the fragment and binds it into the graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NfcInstructionsFragment> {}
    }
}
