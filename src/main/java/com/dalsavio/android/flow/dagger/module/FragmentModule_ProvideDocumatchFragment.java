/*
 * Registers DocumatchFragment with the dispatching injector so its fields are filled from the
 * flow's graph through a per-injection subcomponent.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.documatch.DocumatchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link DocumatchFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideDocumatchFragment.DocumatchFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideDocumatchFragment {

    /**
     * Keeps this abstract module from being instantiated.
     */
    private FragmentModule_ProvideDocumatchFragment() {}

    /**
     * DispatchingAndroidInjector finds this entry only for this exact class; other classes make
     * inject throw.
     */
    @Binds
    @IntoMap
    @ClassKey(DocumatchFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(DocumatchFragmentSubcomponent.Factory factory);

    /**
     * The subcomponent inherits all bindings of its parent, and adds none.
     */
    @Subcomponent
    public interface DocumatchFragmentSubcomponent extends AndroidInjector<DocumatchFragment> {
        /**
         * Dagger implements it; create takes the fragment to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DocumatchFragment> {}
    }
}
