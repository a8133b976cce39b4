/*
 * Contributes the injector used for ScannerFragment: the child component declared below is
 * reachable from the parent through the class-keyed factory bound here.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.scanner.ScannerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ScannerFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideScannerFragment.ScannerFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideScannerFragment {

    private FragmentModule_ProvideScannerFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ScannerFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ScannerFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ScannerFragmentSubcomponent extends AndroidInjector<ScannerFragment> {
        /**
         * Binding this factory type is what the map entry above needs; its create method takes the
         * fragment being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ScannerFragment> {}
    }
}
