/*
 * Registers a per-fragment injector for ZoomLockoutFragment with dagger.android: the
 * subcomponent's factory is put into a map keyed by the fragment's class, and the dispatching
 * injector takes it from there when that fragment is injected.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.error.lockout.ZoomLockoutFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link ZoomLockoutFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideZoomLockoutFragment.ZoomLockoutFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideZoomLockoutFragment {

    private FragmentModule_ProvideZoomLockoutFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ZoomLockoutFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ZoomLockoutFragmentSubcomponent.Factory factory);

    /**
     * Subcomponent that injects one ZoomLockoutFragment; its Factory's create method takes that
     * fragment instance.
     */
    @Subcomponent
    public interface ZoomLockoutFragmentSubcomponent extends AndroidInjector<ZoomLockoutFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ZoomLockoutFragment> {}
    }
}
