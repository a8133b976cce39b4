/*
 * Registers NfcUploadFragment in the class-keyed map FlowCore's injector reads, so each injection
 * builds a subcomponent that sets the fragment's fields.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.nfc.upload.NfcUploadFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link NfcUploadFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideNfcUploadFragment.NfcUploadFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideNfcUploadFragment {

    /**
     * Dagger never instantiates this module, since its binding is abstract.
     */
    private FragmentModule_ProvideNfcUploadFragment() {}

    /**
     * Matched by exact class; an unmatched class makes inject throw.
     */
    @Binds
    @IntoMap
    @ClassKey(NfcUploadFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(NfcUploadFragmentSubcomponent.Factory factory);

    /**
     * No modules are listed, so dependencies come from the parent.
     */
    @Subcomponent
    public interface NfcUploadFragmentSubcomponent extends AndroidInjector<NfcUploadFragment> {
        /**
         * Implemented by Dagger; create binds the fragment being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NfcUploadFragment> {}
    }
}
