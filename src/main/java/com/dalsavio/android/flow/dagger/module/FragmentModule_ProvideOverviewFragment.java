/*
 * Lets dependency injection reach OverviewFragment: the subcomponent below is attached to any
 * component that includes this module, and its factory is filed in a map keyed by the fragment's
 * class.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.overview.OverviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link OverviewFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideOverviewFragment.OverviewFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideOverviewFragment {

    private FragmentModule_ProvideOverviewFragment() {}

    /**
     * If two modules bind the same class key into one component's map, Dagger rejects the graph at
     * build time.
     */
    @Binds
    @IntoMap
    @ClassKey(OverviewFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(OverviewFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface OverviewFragmentSubcomponent extends AndroidInjector<OverviewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OverviewFragment> {}
    }
}
