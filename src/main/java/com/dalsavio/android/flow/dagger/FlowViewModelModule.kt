/*
 * Collects the ViewModels of the flow screens into a Dagger multibound map and exposes one
 * ViewModelProvider.Factory over it. Each @Binds @IntoMap method adds one entry: the key is the
 * class named in @ViewModelKey, and the value is that ViewModel type, built through its own
 * injectable constructor. Screens reach the map by asking the graph for ViewModelProvider.Factory,
 * which resolves to ViewModelFactory. A ViewModel with no entry here is simply absent from the
 * map.
 */
package com.dalsavio.android.flow.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportViewModel
import com.dalsavio.android.flow.ui.common.contactsupport.progress.ContactSupportProgressViewModel
import com.dalsavio.android.flow.ui.error.cameradenied.CameraDeniedViewModel
import com.dalsavio.android.flow.ui.error.lockout.ZoomLockoutViewModel
import com.dalsavio.android.flow.ui.identification.documatch.DocumatchViewModel
import com.dalsavio.android.flow.ui.identification.documentinstructions.DocumentInstructionsViewModel
import com.dalsavio.android.flow.ui.identification.documentreview.DocumentReviewViewModel
import com.dalsavio.android.flow.ui.identification.liveness.IdentificationLivenessViewModel
import com.dalsavio.android.flow.ui.identification.liveness.intro.LivenessIntroViewModel
import com.dalsavio.android.flow.ui.identification.loader.IdentificationLoaderViewModel
import com.dalsavio.android.flow.ui.identification.overview.OverviewViewModel
import com.dalsavio.android.flow.ui.identification.proofofaddress.instructions.ProofOfAddressInstructionsViewModel
import com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm.ProofReviewViewModel
import com.dalsavio.android.flow.ui.identification.proofofaddress.scanner.ProofScannerViewModel
import com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype.ProofSourceTypeViewModel
import com.dalsavio.android.flow.ui.identification.scanner.DocumentScanViewModel
import com.dalsavio.android.flow.ui.identification.selectdocument.SelectDocumentViewModel
import com.dalsavio.android.flow.ui.identification.verification.facematch.FaceMatchViewModel
import com.dalsavio.android.flow.ui.identification.verification.finalverification.FinalVerificationViewModel
import com.dalsavio.android.flow.ui.selfieauthentication.failed.SelfieAuthFailedViewModel
import com.dalsavio.android.flow.ui.selfieauthentication.liveness.SelfieAuthLivenessViewModel
import com.dalsavio.android.flow.ui.selfieauthentication.loader.SelfieAuthLoaderViewModel
import com.dalsavio.android.flow.ui.selfieauthentication.start.SelfieAuthStartViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import unnamed.ViewModelFactory
import unnamed.ViewModelKey

@Module
internal abstract class FlowViewModelModule {

    /**
     * Every entry below follows this shape: the parameter type must be constructible by Dagger,
     * the ViewModel return type places it in the map's value type, and its key must differ from
     * every other key, because Dagger rejects duplicate map keys at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ContactSupportViewModel::class)
    abstract fun bindContactSupportViewModel(viewModel: ContactSupportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactSupportProgressViewModel::class)
    abstract fun bindContactSupportProgressViewModel(viewModel: ContactSupportProgressViewModel): ViewModel

    /**
     * CameraDenied and ZoomLockout are the only error screens given a ViewModel entry here; the
     * other error fragments registered in FragmentModule have none in this map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CameraDeniedViewModel::class)
    abstract fun bindCameraDeniedViewModel(viewModel: CameraDeniedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ZoomLockoutViewModel::class)
    abstract fun bindZoomLockoutViewModel(viewModel: ZoomLockoutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DocumatchViewModel::class)
    abstract fun bindDocumatchViewModel(viewModel: DocumatchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DocumentInstructionsViewModel::class)
    abstract fun bindDocumentInstructionsViewModel(viewModel: DocumentInstructionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DocumentReviewViewModel::class)
    abstract fun bindDocumentReviewViewModel(viewModel: DocumentReviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IdentificationLivenessViewModel::class)
    abstract fun bindIdentificationLivenessViewModel(viewModel: IdentificationLivenessViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LivenessIntroViewModel::class)
    abstract fun bindLivenessIntroViewModel(viewModel: LivenessIntroViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IdentificationLoaderViewModel::class)
    abstract fun bindIdentificationLoaderViewModel(viewModel: IdentificationLoaderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OverviewViewModel::class)
    abstract fun bindOverviewViewModel(viewModel: OverviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProofOfAddressInstructionsViewModel::class)
    abstract fun bindProofOfAddressInstructionsViewModel(viewModel: ProofOfAddressInstructionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProofReviewViewModel::class)
    abstract fun bindProofReviewViewModel(viewModel: ProofReviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProofScannerViewModel::class)
    abstract fun bindProofScannerViewModel(viewModel: ProofScannerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProofSourceTypeViewModel::class)
    abstract fun bindProofSourceTypeViewModel(viewModel: ProofSourceTypeViewModel): ViewModel

    /**
     * The method name says Scanner while the key and parameter are DocumentScanViewModel; only the
     * key and types decide the map entry, so the method name has no effect on lookups.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DocumentScanViewModel::class)
    abstract fun bindScannerViewModel(viewModel: DocumentScanViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectDocumentViewModel::class)
    abstract fun bindSelectDocumentViewModel(viewModel: SelectDocumentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FaceMatchViewModel::class)
    abstract fun bindFaceMatchViewModel(viewModel: FaceMatchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FinalVerificationViewModel::class)
    abstract fun bindFinalVerificationViewModel(viewModel: FinalVerificationViewModel): ViewModel

    /**
     * Selfie authentication ViewModels start here; like the others they are keyed by their exact
     * class, so a map lookup must use exactly that class to find them.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelfieAuthFailedViewModel::class)
    abstract fun bindSelfieAuthFailedViewModel(viewModel: SelfieAuthFailedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelfieAuthLivenessViewModel::class)
    abstract fun bindSelfieAuthLivenessViewModel(viewModel: SelfieAuthLivenessViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelfieAuthLoaderViewModel::class)
    abstract fun bindSelfieAuthLoaderViewModel(viewModel: SelfieAuthLoaderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelfieAuthStartViewModel::class)
    abstract fun bindSelfieAuthStartViewModel(viewModel: SelfieAuthStartViewModel): ViewModel

    /**
     * Not part of the map: binds the general ViewModelProvider.Factory type to ViewModelFactory,
     * so every injection point typed as the factory receives this implementation, whose own
     * constructor decides how it reads the map assembled above.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
