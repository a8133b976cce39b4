/*
 * Supplies the factory DispatchingAndroidInjector uses for DocumentInstructionsFragment:
 * FlowCore.inject looks up the fragment's class, creates a subcomponent and injects the fragment
 * through it.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.documentinstructions.DocumentInstructionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link DocumentInstructionsFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideDocumentInstructionsFragment.DocumentInstructionsFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideDocumentInstructionsFragment {

    /**
     * Never called, because the module's binding is abstract and Dagger needs no instance.
     */
    private FragmentModule_ProvideDocumentInstructionsFragment() {}

    /**
     * A second entry under this class key in the same component fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(DocumentInstructionsFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(DocumentInstructionsFragmentSubcomponent.Factory factory);

    /**
     * It declares no modules, so its bindings all come from the parent graph.
     */
    @Subcomponent
    public interface DocumentInstructionsFragmentSubcomponent extends AndroidInjector<DocumentInstructionsFragment> {
        /**
         * Dagger generates the factory; create binds the fragment into the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DocumentInstructionsFragment> {}
    }
}
