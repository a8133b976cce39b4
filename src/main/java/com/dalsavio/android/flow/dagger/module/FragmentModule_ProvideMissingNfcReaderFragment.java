/*
 * Registers MissingNfcReaderFragment with the dispatching injector that FlowCore holds, so
 * injecting it creates a subcomponent that sets its fields.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.error.missingnfc.MissingNfcReaderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link MissingNfcReaderFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideMissingNfcReaderFragment.MissingNfcReaderFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideMissingNfcReaderFragment {

    /**
     * Blocks instantiation; Dagger reads only the abstract binding.
     */
    private FragmentModule_ProvideMissingNfcReaderFragment() {}

    /**
     * Found only for this exact runtime class; any other class makes inject throw.
     */
    @Binds
    @IntoMap
    @ClassKey(MissingNfcReaderFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(MissingNfcReaderFragmentSubcomponent.Factory factory);

    /**
     * It sees the parent's bindings and adds none.
     */
    @Subcomponent
    public interface MissingNfcReaderFragmentSubcomponent extends AndroidInjector<MissingNfcReaderFragment> {
        /**
         * Dagger implements the factory; create binds the fragment into the graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MissingNfcReaderFragment> {}
    }
}
