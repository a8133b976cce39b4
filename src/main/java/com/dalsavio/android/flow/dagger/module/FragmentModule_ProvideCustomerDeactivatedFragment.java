/*
 * Lets FlowCore.inject fill a CustomerDeactivatedFragment by mapping its class to a factory that
 * creates a subcomponent for each injection.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.error.customerdeactivated.CustomerDeactivatedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link CustomerDeactivatedFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideCustomerDeactivatedFragment.CustomerDeactivatedFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideCustomerDeactivatedFragment {

    /**
     * Dagger uses only the abstract binding, so no instance is created.
     */
    private FragmentModule_ProvideCustomerDeactivatedFragment() {}

    /**
     * Reusing this class key in another entry of the same component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(CustomerDeactivatedFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(CustomerDeactivatedFragmentSubcomponent.Factory factory);

    /**
     * With no modules declared, every dependency of the fragment comes from the parent component.
     */
    @Subcomponent
    public interface CustomerDeactivatedFragmentSubcomponent extends AndroidInjector<CustomerDeactivatedFragment> {
        /**
         * The factory's create binds the fragment instance; Dagger generates the class.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CustomerDeactivatedFragment> {}
    }
}
