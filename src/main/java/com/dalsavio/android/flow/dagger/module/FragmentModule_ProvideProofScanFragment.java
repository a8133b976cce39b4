/*
 * Contributes an injector for ProofScanFragment; listing the subcomponent in the module annotation
 * is what makes its Factory available to bind into the class-keyed map.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.proofofaddress.scanner.ProofScanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ProofScanFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideProofScanFragment.ProofScanFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideProofScanFragment {

    private FragmentModule_ProvideProofScanFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ProofScanFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ProofScanFragmentSubcomponent.Factory factory);

    /**
     * Declares no modules of its own, so everything the fragment injects, apart from the fragment
     * itself, must come from the enclosing component.
     */
    @Subcomponent
    public interface ProofScanFragmentSubcomponent extends AndroidInjector<ProofScanFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProofScanFragment> {}
    }
}
