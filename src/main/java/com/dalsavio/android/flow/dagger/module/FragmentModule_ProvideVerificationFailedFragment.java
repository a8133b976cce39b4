/*
 * Lets VerificationFailedFragment be member-injected: a child component is declared for it, and
 * its factory goes into the parent's multibound map keyed by the fragment class.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.verification.failed.VerificationFailedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link VerificationFailedFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideVerificationFailedFragment.VerificationFailedFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideVerificationFailedFragment {

    private FragmentModule_ProvideVerificationFailedFragment() {}

    /**
     * Each fragment class may have only one entry in this map; a second binding for the same key
     * makes Dagger reject the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(VerificationFailedFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(VerificationFailedFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface VerificationFailedFragmentSubcomponent extends AndroidInjector<VerificationFailedFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationFailedFragment> {}
    }
}
