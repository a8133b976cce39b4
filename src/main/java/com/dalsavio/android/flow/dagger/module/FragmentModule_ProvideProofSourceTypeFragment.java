/*
 * Registers ProofSourceTypeFragment for Android injection by pairing a dedicated child component
 * with a map entry keyed by the fragment class.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype.ProofSourceTypeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ProofSourceTypeFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideProofSourceTypeFragment.ProofSourceTypeFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideProofSourceTypeFragment {

    private FragmentModule_ProvideProofSourceTypeFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ProofSourceTypeFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ProofSourceTypeFragmentSubcomponent.Factory factory);

    /**
     * The dispatching injector calls create with the fragment instance and then injects that
     * instance, so each injection builds a fresh child component.
     */
    @Subcomponent
    public interface ProofSourceTypeFragmentSubcomponent extends AndroidInjector<ProofSourceTypeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProofSourceTypeFragment> {}
    }
}
