/*
 * Makes VerificationCancelledFragment injectable: the module lists the fragment's child component
 * and files that component's factory in the injector map under the VerificationCancelledFragment
 * class.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.verification.canceled.VerificationCancelledFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link VerificationCancelledFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideVerificationCanceledFragment.VerificationCancelledFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideVerificationCanceledFragment {

    private FragmentModule_ProvideVerificationCanceledFragment() {}

    /**
     * The key names the fragment class, not this module, so the lookup depends only on the class
     * of the injected instance.
     */
    @Binds
    @IntoMap
    @ClassKey(VerificationCancelledFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(VerificationCancelledFragmentSubcomponent.Factory factory);

    /**
     * Extends AndroidInjector for the fragment type, which supplies the inject method the
     * dispatching injector calls.
     */
    @Subcomponent
    public interface VerificationCancelledFragmentSubcomponent extends AndroidInjector<VerificationCancelledFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationCancelledFragment> {}
    }
}
