/*
 * Wires CheckNfcDocumentFragment into the class-keyed factory map that FlowCore's
 * DispatchingAndroidInjector reads, so that injecting that fragment builds its own subcomponent.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.nfc.check.CheckNfcDocumentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link CheckNfcDocumentFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideCheckNfcDocumentFragment.CheckNfcDocumentFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideCheckNfcDocumentFragment {

    /**
     * Never called; the module needs no instance.
     */
    private FragmentModule_ProvideCheckNfcDocumentFragment() {}

    /**
     * DispatchingAndroidInjector matches the fragment's own class name, not a superclass.
     */
    @Binds
    @IntoMap
    @ClassKey(CheckNfcDocumentFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(CheckNfcDocumentFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface CheckNfcDocumentFragmentSubcomponent extends AndroidInjector<CheckNfcDocumentFragment> {
        /**
         * Dagger generates this factory and binds the fragment instance when create is called.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckNfcDocumentFragment> {}
    }
}
