/*
 * Gives ScanFailedFragment its own child component and puts that component's factory into the
 * multibound map of injector factories under the fragment class.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.verification.scanfailed.ScanFailedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ScanFailedFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideScanFailedFragment.ScanFailedFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideScanFailedFragment {

    private FragmentModule_ProvideScanFailedFragment() {}

    /**
     * The map value type is a wildcard factory, so entries for different fragment classes can
     * share one map.
     */
    @Binds
    @IntoMap
    @ClassKey(ScanFailedFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ScanFailedFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ScanFailedFragmentSubcomponent extends AndroidInjector<ScanFailedFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ScanFailedFragment> {}
    }
}
