/*
 * Gives SelfieAuthLoaderFragment a child component and binds the component's factory into the
 * multibound injector map under the fragment's class.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.selfieauthentication.loader.SelfieAuthLoaderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link SelfieAuthLoaderFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideSelfieAuthLoaderFragment.SelfieAuthLoaderFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideSelfieAuthLoaderFragment {

    private FragmentModule_ProvideSelfieAuthLoaderFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SelfieAuthLoaderFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(SelfieAuthLoaderFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SelfieAuthLoaderFragmentSubcomponent extends AndroidInjector<SelfieAuthLoaderFragment> {
        /**
         * The only way to build the child component; it takes the fragment instance, which then
         * becomes available for injection inside the child.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelfieAuthLoaderFragment> {}
    }
}
