/*
 * Hooks SelectDocumentFragment into Android injection: this module declares the fragment's child
 * component and files its factory in the injector map, keyed by SelectDocumentFragment's class.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.selectdocument.SelectDocumentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link SelectDocumentFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideSelectDocumentFragment.SelectDocumentFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideSelectDocumentFragment {

    private FragmentModule_ProvideSelectDocumentFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SelectDocumentFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(SelectDocumentFragmentSubcomponent.Factory factory);

    /**
     * A child component sees every binding of the parent that lists this module, plus the fragment
     * instance passed to create.
     */
    @Subcomponent
    public interface SelectDocumentFragmentSubcomponent extends AndroidInjector<SelectDocumentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectDocumentFragment> {}
    }
}
