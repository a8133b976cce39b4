/*
 * Supplies the injector factory for ContactSupportFailedFragment; FlowCore.inject looks the
 * fragment's class up in the resulting map and throws there if FlowCore.launch has not run.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.common.contactsupport.failed.ContactSupportFailedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ContactSupportFailedFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideContactSupportFailedFragment.ContactSupportFailedFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideContactSupportFailedFragment {

    /**
     * Blocks construction, since Dagger only reads the abstract binding.
     */
    private FragmentModule_ProvideContactSupportFailedFragment() {}

    /**
     * Puts the generated factory into the map under this fragment's class; a duplicate key stops
     * the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ContactSupportFailedFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ContactSupportFailedFragmentSubcomponent.Factory factory);

    /**
     * No modules of its own, so it relies on the parent for all bindings.
     */
    @Subcomponent
    public interface ContactSupportFailedFragmentSubcomponent extends AndroidInjector<ContactSupportFailedFragment> {
        /**
         * create receives the fragment and makes it part of the subcomponent graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactSupportFailedFragment> {}
    }
}
