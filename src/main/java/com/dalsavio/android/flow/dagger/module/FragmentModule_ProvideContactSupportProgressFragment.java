/*
 * Registers ContactSupportProgressFragment in the class-keyed injector map, so FlowCore.inject can
 * build a subcomponent that fills that fragment's fields from the flow's graph.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.common.contactsupport.progress.ContactSupportProgressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ContactSupportProgressFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideContactSupportProgressFragment.ContactSupportProgressFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideContactSupportProgressFragment {

    /**
     * Dagger needs no module instance for abstract bindings, hence the private constructor.
     */
    private FragmentModule_ProvideContactSupportProgressFragment() {}

    /**
     * Two bindings using this class key in the same component make the Dagger build fail.
     */
    @Binds
    @IntoMap
    @ClassKey(ContactSupportProgressFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ContactSupportProgressFragmentSubcomponent.Factory factory);

    /**
     * It lists no modules, so each dependency of the fragment must be bound in the parent.
     */
    @Subcomponent
    public interface ContactSupportProgressFragmentSubcomponent extends AndroidInjector<ContactSupportProgressFragment> {
        /**
         * Generated by Dagger; create takes the fragment and binds it into the graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactSupportProgressFragment> {}
    }
}
