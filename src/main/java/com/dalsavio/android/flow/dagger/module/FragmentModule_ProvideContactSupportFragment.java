/*
 * Makes ContactSupportFragment injectable through FlowCore: its class maps to a factory whose
 * subcomponent, built per injection, fills the fragment's fields.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ContactSupportFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideContactSupportFragment.ContactSupportFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideContactSupportFragment {

    /**
     * Not meant to be instantiated; every binding here is abstract.
     */
    private FragmentModule_ProvideContactSupportFragment() {}

    /**
     * Only an exact class match is found; injecting an unlisted subclass throws.
     */
    @Binds
    @IntoMap
    @ClassKey(ContactSupportFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ContactSupportFragmentSubcomponent.Factory factory);

    /**
     * Bindings come only from the parent component, as no modules are declared.
     */
    @Subcomponent
    public interface ContactSupportFragmentSubcomponent extends AndroidInjector<ContactSupportFragment> {
        /**
         * Dagger supplies the implementation and binds the fragment on create.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactSupportFragment> {}
    }
}
