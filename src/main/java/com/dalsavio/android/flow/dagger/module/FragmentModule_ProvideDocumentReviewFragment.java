/*
 * Wires DocumentReviewFragment into the class-keyed injector map that FlowCore reads, so injecting
 * it builds a fresh subcomponent that sets its fields.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.documentreview.DocumentReviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link DocumentReviewFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideDocumentReviewFragment.DocumentReviewFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideDocumentReviewFragment {

    /**
     * Dagger never instantiates this module; the constructor blocks others from doing so.
     */
    private FragmentModule_ProvideDocumentReviewFragment() {}

    /**
     * Matched by exact class name; a subclass would have no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(DocumentReviewFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(DocumentReviewFragmentSubcomponent.Factory factory);

    /**
     * Relies on the parent component for every binding, as it lists no modules.
     */
    @Subcomponent
    public interface DocumentReviewFragmentSubcomponent extends AndroidInjector<DocumentReviewFragment> {
        /**
         * create receives the fragment; Dagger writes the implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DocumentReviewFragment> {}
    }
}
