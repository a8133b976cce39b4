/*
 * Ties ProofReviewFragment into member injection: a child component is declared for it here, and
 * the map entry below tells a dispatching injector which factory builds that child for this
 * fragment class.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm.ProofReviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ProofReviewFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideProofReviewFragment.ProofReviewFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideProofReviewFragment {

    private FragmentModule_ProvideProofReviewFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ProofReviewFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ProofReviewFragmentSubcomponent.Factory factory);

    /**
     * Inherits inject from AndroidInjector, so the fragment's injected members are filled from the
     * parent component's bindings.
     */
    @Subcomponent
    public interface ProofReviewFragmentSubcomponent extends AndroidInjector<ProofReviewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProofReviewFragment> {}
    }
}
