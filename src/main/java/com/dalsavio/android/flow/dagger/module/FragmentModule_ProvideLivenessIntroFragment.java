/*
 * Wires LivenessIntroFragment into DispatchingAndroidInjector so FlowCore.inject can find its
 * factory and build a subcomponent that fills the fragment.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.liveness.intro.LivenessIntroFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link LivenessIntroFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideLivenessIntroFragment.LivenessIntroFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideLivenessIntroFragment {

    /**
     * Private, since Dagger never creates this abstract module.
     */
    private FragmentModule_ProvideLivenessIntroFragment() {}

    /**
     * Exact class match only; a subclass would find no factory and inject would throw.
     */
    @Binds
    @IntoMap
    @ClassKey(LivenessIntroFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(LivenessIntroFragmentSubcomponent.Factory factory);

    /**
     * Lists no modules, so its bindings come from the parent component.
     */
    @Subcomponent
    public interface LivenessIntroFragmentSubcomponent extends AndroidInjector<LivenessIntroFragment> {
        /**
         * Dagger writes the implementation; create binds the fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LivenessIntroFragment> {}
    }
}
