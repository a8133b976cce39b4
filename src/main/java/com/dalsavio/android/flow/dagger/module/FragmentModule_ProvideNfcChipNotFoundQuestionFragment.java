/*
 * Supplies the class-keyed factory for NfcChipNotFoundQuestionFragment, so FlowCore.inject can
 * build a subcomponent for the fragment and fill its fields; FlowCore.inject throws before
 * FlowCore.launch.
 */
package com.dalsavio.android.flow.dagger.module;

import com.dalsavio.android.flow.ui.identification.nfc.failed.chipnotfoundquestion.NfcChipNotFoundQuestionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger Module that binds the injector factory for {@link NfcChipNotFoundQuestionFragment}.
 */

@Module(
        subcomponents = FragmentModule_ProvideNfcChipNotFoundQuestionFragment.NfcChipNotFoundQuestionFragmentSubcomponent.class
)
public abstract class FragmentModule_ProvideNfcChipNotFoundQuestionFragment {

    /**
     * Not instantiated, because Dagger uses only the abstract binding.
     */
    private FragmentModule_ProvideNfcChipNotFoundQuestionFragment() {}

    /**
     * Two entries with this class key in one component make the build fail.
     */
    @Binds
    @IntoMap
    @ClassKey(NfcChipNotFoundQuestionFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(NfcChipNotFoundQuestionFragmentSubcomponent.Factory factory);

    /**
     * No modules are declared, so every binding comes from the parent component.
     */
    @Subcomponent
    public interface NfcChipNotFoundQuestionFragmentSubcomponent extends AndroidInjector<NfcChipNotFoundQuestionFragment> {
        /**
         * Dagger generates this factory; create receives the fragment being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NfcChipNotFoundQuestionFragment> {}
    }
}
