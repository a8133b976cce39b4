/*
 * Lets FlowCore.inject fill an AccountDeactivatedFragment: the map entry below gives
 * DispatchingAndroidInjector a factory, which builds a fresh subcomponent around the fragment on
 * each injection.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.error.accountdeactivated.AccountDeactivatedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link AccountDeactivatedFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideAccountDeactivatedFragment.AccountDeactivatedFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideAccountDeactivatedFragment {

    /**
     * Dagger never needs an instance, because the only method is abstract.
     */
    private FragmentModule_ProvideAccountDeactivatedFragment() {}

    /**
     * The key is the exact runtime class, so a subclass of the fragment finds no entry and inject
     * throws.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountDeactivatedFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(AccountDeactivatedFragmentSubcomponent.Factory factory);

    /**
     * No modules are listed, so the fragment's fields can use only bindings of the parent graph.
     */
    @Subcomponent
    public interface AccountDeactivatedFragmentSubcomponent extends AndroidInjector<AccountDeactivatedFragment> {
        /**
         * Dagger writes the implementation; create binds the fragment itself into the new
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountDeactivatedFragment> {}
    }
}
