/*
 * Connects ContactSupportSuccessFragment to the dispatching injector: the factory stored under its
 * class builds a new subcomponent whenever FlowCore.inject is called with it.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.common.contactsupport.success.ContactSupportSuccessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ContactSupportSuccessFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideContactSupportSuccessFragment.ContactSupportSuccessFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideContactSupportSuccessFragment {

    /**
     * Prevents instances, which Dagger never needs for this abstract module.
     */
    private FragmentModule_ProvideContactSupportSuccessFragment() {}

    /**
     * The lookup uses the fragment's exact class, so subclasses need their own entries.
     */
    @Binds
    @IntoMap
    @ClassKey(ContactSupportSuccessFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ContactSupportSuccessFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ContactSupportSuccessFragmentSubcomponent extends AndroidInjector<ContactSupportSuccessFragment> {
        /**
         * Dagger writes the implementation; create receives the fragment being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactSupportSuccessFragment> {}
    }
}
