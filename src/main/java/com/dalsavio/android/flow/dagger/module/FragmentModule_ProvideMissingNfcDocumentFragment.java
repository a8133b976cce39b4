/*
 * Lets FlowCore.inject fill a MissingNfcDocumentFragment by keying its class to a factory that
 * builds a subcomponent on each injection.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.error.missingnfcdocument.MissingNfcDocumentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link MissingNfcDocumentFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideMissingNfcDocumentFragment.MissingNfcDocumentFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideMissingNfcDocumentFragment {

    /**
     * Dagger needs no instance, because the only binding is abstract.
     */
    private FragmentModule_ProvideMissingNfcDocumentFragment() {}

    /**
     * Reusing this class key in the same component stops the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(MissingNfcDocumentFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(MissingNfcDocumentFragmentSubcomponent.Factory factory);

    /**
     * Every dependency of the fragment must come from the parent, as no modules are declared.
     */
    @Subcomponent
    public interface MissingNfcDocumentFragmentSubcomponent extends AndroidInjector<MissingNfcDocumentFragment> {
        /**
         * create takes the fragment and binds it; Dagger generates the class.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MissingNfcDocumentFragment> {}
    }
}
