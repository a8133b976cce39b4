/*
 * Makes ProofOfAddressInstructionsFragment injectable by declaring a child component for it and
 * adding that component's factory to the class-keyed injector map.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.proofofaddress.instructions.ProofOfAddressInstructionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ProofOfAddressInstructionsFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideProofOfAddressInstructionsFragment.ProofOfAddressInstructionsFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideProofOfAddressInstructionsFragment {

    /**
     * Private so the module is never instantiated; Dagger uses only its annotations and abstract
     * methods.
     */
    private FragmentModule_ProvideProofOfAddressInstructionsFragment() {}

    /**
     * Dagger supplies the body; a dispatching injector picks this entry when the instance it must
     * inject has this class.
     */
    @Binds
    @IntoMap
    @ClassKey(ProofOfAddressInstructionsFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ProofOfAddressInstructionsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ProofOfAddressInstructionsFragmentSubcomponent extends AndroidInjector<ProofOfAddressInstructionsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProofOfAddressInstructionsFragment> {}
    }
}
