/*
 * Connects NfcConnectionBrokenFragment to DispatchingAndroidInjector: the factory stored under its
 * class creates a subcomponent whenever FlowCore.inject receives such a fragment.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.nfc.failed.connectionbroken.NfcConnectionBrokenFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link NfcConnectionBrokenFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideNfcConnectionBrokenFragment.NfcConnectionBrokenFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideNfcConnectionBrokenFragment {

    /**
     * Private, since Dagger needs no instance of this abstract module.
     */
    private FragmentModule_ProvideNfcConnectionBrokenFragment() {}

    /**
     * The lookup matches the exact class only, so a subclass finds no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(NfcConnectionBrokenFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(NfcConnectionBrokenFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NfcConnectionBrokenFragmentSubcomponent extends AndroidInjector<NfcConnectionBrokenFragment> {
        /**
         * create binds the fragment instance; Dagger writes the implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NfcConnectionBrokenFragment> {}
    }
}
