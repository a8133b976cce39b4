/*
 * Connects FinalVerificationFragment to the flow's dispatching injector: the class-keyed factory
 * creates a subcomponent that sets the fragment's fields whenever FlowCore.inject receives it.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.verification.finalverification.FinalVerificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link FinalVerificationFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideFinalVerificationFragment.FinalVerificationFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideFinalVerificationFragment {

    /**
     * Never called; Dagger reads the abstract binding without an instance.
     */
    private FragmentModule_ProvideFinalVerificationFragment() {}

    /**
     * Lookup is by exact runtime class, so subclasses of the fragment need their own entries.
     */
    @Binds
    @IntoMap
    @ClassKey(FinalVerificationFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(FinalVerificationFragmentSubcomponent.Factory factory);

    /**
     * Every dependency of the fragment must be bound in the parent, as no modules are listed.
     */
    @Subcomponent
    public interface FinalVerificationFragmentSubcomponent extends AndroidInjector<FinalVerificationFragment> {
        /**
         * Dagger writes this factory; create binds the fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FinalVerificationFragment> {}
    }
}
