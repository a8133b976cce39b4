package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.error.timeout.VerificationTimeoutFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link VerificationTimeoutFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideVerificationTimeoutFragment.VerificationTimeoutFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideVerificationTimeoutFragment {

    private FragmentModule_ProvideVerificationTimeoutFragment() {}

    /**
     * Puts this subcomponent's factory into the injector map under VerificationTimeoutFragment's
     * class, so injecting that fragment looks up this entry. A second entry with the same class
     * key fails the Dagger graph.
     */
    @Binds
    @IntoMap
    @ClassKey(VerificationTimeoutFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(VerificationTimeoutFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface VerificationTimeoutFragmentSubcomponent extends AndroidInjector<VerificationTimeoutFragment> {
        /**
         * A Subcomponent.Factory, so it exposes a single create method that takes the fragment
         * instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationTimeoutFragment> {}
    }
}
