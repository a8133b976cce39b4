/*
 * Registers each flow fragment with dagger.android so that fragment can have its @Inject members
 * filled from FlowComponent. Every @ContributesAndroidInjector method makes Dagger generate a
 * small subcomponent for that fragment type and put its injector factory, keyed by the fragment
 * class, into the map that AndroidSupportInjectionModule dispatches from. The generated
 * subcomponents list no modules and no scope, so they add no bindings of their own and only reach
 * the parent's bindings, including its singletons. A fragment class missing from this list has no
 * factory, and injecting it fails at runtime.
 */
package com.dalsavio.android.flow.dagger.module

import com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportFragment
import com.dalsavio.android.flow.ui.common.contactsupport.failed.ContactSupportFailedFragment
import com.dalsavio.android.flow.ui.common.contactsupport.progress.ContactSupportProgressFragment
import com.dalsavio.android.flow.ui.common.contactsupport.success.ContactSupportSuccessFragment
import com.dalsavio.android.flow.ui.error.accountdeactivated.AccountDeactivatedFragment
import com.dalsavio.android.flow.ui.error.cameradenied.CameraDeniedFragment
import com.dalsavio.android.flow.ui.error.critical.ErrorCriticalFragment
import com.dalsavio.android.flow.ui.error.customerdeactivated.CustomerDeactivatedFragment
import com.dalsavio.android.flow.ui.error.liveness.failed.LivenessFailedFragment
import com.dalsavio.android.flow.ui.error.lockout.ZoomLockoutFragment
import com.dalsavio.android.flow.ui.error.missingnfc.MissingNfcReaderFragment
import com.dalsavio.android.flow.ui.error.missingnfcdocument.MissingNfcDocumentFragment
import com.dalsavio.android.flow.ui.error.restart.ErrorRestartFragment
import com.dalsavio.android.flow.ui.error.timeout.VerificationTimeoutFragment
import com.dalsavio.android.flow.ui.identification.documatch.DocumatchFragment
import com.dalsavio.android.flow.ui.identification.documentinstructions.DocumentInstructionsFragment
import com.dalsavio.android.flow.ui.identification.documentreview.DocumentReviewFragment
import com.dalsavio.android.flow.ui.identification.liveness.IdentificationLivenessFragment
import com.dalsavio.android.flow.ui.identification.liveness.intro.LivenessIntroFragment
import com.dalsavio.android.flow.ui.identification.loader.IdentificationLoaderFragment
import com.dalsavio.android.flow.ui.identification.nfc.check.CheckNfcDocumentFragment
import com.dalsavio.android.flow.ui.identification.nfc.failed.chipnotfoundquestion.NfcChipNotFoundQuestionFragment
import com.dalsavio.android.flow.ui.identification.nfc.failed.connectionbroken.NfcConnectionBrokenFragment
import com.dalsavio.android.flow.ui.identification.nfc.instructions.NfcInstructionsFragment
import com.dalsavio.android.flow.ui.identification.nfc.upload.NfcUploadFragment
import com.dalsavio.android.flow.ui.identification.overview.OverviewFragment
import com.dalsavio.android.flow.ui.identification.proofofaddress.instructions.ProofOfAddressInstructionsFragment
import com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm.ProofReviewFragment
import com.dalsavio.android.flow.ui.identification.proofofaddress.scanner.ProofScanFragment
import com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype.ProofSourceTypeFragment
import com.dalsavio.android.flow.ui.identification.scanner.ScannerFragment
import com.dalsavio.android.flow.ui.identification.selectdocument.SelectDocumentFragment
import com.dalsavio.android.flow.ui.identification.verification.canceled.VerificationCancelledFragment
import com.dalsavio.android.flow.ui.identification.verification.facematch.FaceMatchFragment
import com.dalsavio.android.flow.ui.identification.verification.failed.VerificationFailedFragment
import com.dalsavio.android.flow.ui.identification.verification.finalverification.FinalVerificationFragment
import com.dalsavio.android.flow.ui.identification.verification.scanfailed.ScanFailedFragment
import com.dalsavio.android.flow.ui.selfieauthentication.canceled.SelfieAuthCanceledFragment
import com.dalsavio.android.flow.ui.selfieauthentication.failed.SelfieAuthFailedFragment
import com.dalsavio.android.flow.ui.selfieauthentication.liveness.SelfieAuthLivenessFragment
import com.dalsavio.android.flow.ui.selfieauthentication.loader.SelfieAuthLoaderFragment
import com.dalsavio.android.flow.ui.selfieauthentication.start.SelfieAuthStartFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module to inject all fragments
 */
@Module
internal abstract class FragmentModule {

    /**
     * The return type alone decides which class gets an injector; the method name plays no part in
     * the lookup, and declaring the same fragment twice fails at compile time as a duplicate map
     * key.
     */
    @ContributesAndroidInjector
    abstract fun contributeDocumentReviewFragment(): DocumentReviewFragment

    @ContributesAndroidInjector
    abstract fun contributeDocumatchFragment(): DocumatchFragment

    /**
     * Verification outcome screens follow; of these, only FaceMatch and FinalVerification have a
     * ViewModel entry in FlowViewModelModule.
     */
    @ContributesAndroidInjector
    abstract fun contributeVerificationCancelledFragment(): VerificationCancelledFragment

    @ContributesAndroidInjector
    abstract fun contributeScanFailedFragment(): ScanFailedFragment

    @ContributesAndroidInjector
    abstract fun contributeVerificationFailedFragment(): VerificationFailedFragment

    @ContributesAndroidInjector
    abstract fun contributeFaceMatchFragment(): FaceMatchFragment

    @ContributesAndroidInjector
    abstract fun contributeFinalVerificationFragment(): FinalVerificationFragment

    /**
     * Proof-of-address screens; each of their four packages has a ViewModel entry in
     * FlowViewModelModule, keyed by that package's own ViewModel class.
     */
    @ContributesAndroidInjector
    abstract fun contributeProofOfAddressInstructionsFragment(): ProofOfAddressInstructionsFragment

    @ContributesAndroidInjector
    abstract fun contributeProofReviewFragment(): ProofReviewFragment

    @ContributesAndroidInjector
    abstract fun contributeProofScanFragment(): ProofScanFragment

    @ContributesAndroidInjector
    abstract fun contributeProofSourceTypeFragment(): ProofSourceTypeFragment

    /**
     * Selfie authentication screens; loader, liveness, start and failed have ViewModel entries,
     * while the canceled screen has none in FlowViewModelModule.
     */
    @ContributesAndroidInjector
    abstract fun contributeSelfieAuthLoaderFragment(): SelfieAuthLoaderFragment

    @ContributesAndroidInjector
    abstract fun contributeSelfieAuthLivenessFragment(): SelfieAuthLivenessFragment

    @ContributesAndroidInjector
    abstract fun contributeSelfieAuthStartFragment(): SelfieAuthStartFragment

    @ContributesAndroidInjector
    abstract fun contributeSelfieAuthCanceledFragment(): SelfieAuthCanceledFragment

    @ContributesAndroidInjector
    abstract fun contributeSelfieAuthFailedFragment(): SelfieAuthFailedFragment

    /**
     * Contact support begins here; its progress, failed and success screens appear further down,
     * and only this screen and the progress screen have ViewModel entries.
     */
    @ContributesAndroidInjector
    abstract fun contributeContactSupportFragment(): ContactSupportFragment

    /**
     * Error screens run from here through the timeout and missing-NFC screens; among them only
     * camera-denied and lockout have ViewModel entries, so none of the others has a map entry to
     * request.
     */
    @ContributesAndroidInjector
    abstract fun contributeCustomerDeactivatedFragment(): CustomerDeactivatedFragment

    @ContributesAndroidInjector
    abstract fun contributeAccountDeactivatedFragment(): AccountDeactivatedFragment

    @ContributesAndroidInjector
    abstract fun contributeCameraDeniedFragment(): CameraDeniedFragment

    @ContributesAndroidInjector
    abstract fun contributeErrorCriticalFragment(): ErrorCriticalFragment

    @ContributesAndroidInjector
    abstract fun contributeErrorRestartFragment(): ErrorRestartFragment

    @ContributesAndroidInjector
    abstract fun contributeZoomLockoutFragment(): ZoomLockoutFragment

    @ContributesAndroidInjector
    abstract fun contributeVerificationTimeoutFragment(): VerificationTimeoutFragment

    @ContributesAndroidInjector
    abstract fun contributeMissingNfcReaderFragment(): MissingNfcReaderFragment

    @ContributesAndroidInjector
    abstract fun contributeMissingNfcDocumentFragment(): MissingNfcDocumentFragment

    /**
     * NFC document screens; none of them, nor the missing-NFC error screens above, has an entry in
     * FlowViewModelModule.
     */
    @ContributesAndroidInjector
    abstract fun contributeCheckNfcDocumentFragment(): CheckNfcDocumentFragment

    @ContributesAndroidInjector
    abstract fun contributeNfcInstructionsFragment(): NfcInstructionsFragment

    @ContributesAndroidInjector
    abstract fun contributeNfcUploadFragment(): NfcUploadFragment

    @ContributesAndroidInjector
    abstract fun contributeNfcConnectionBrokenFragment(): NfcConnectionBrokenFragment

    @ContributesAndroidInjector
    abstract fun contributeNfcChipNotFoundQuestionFragment(): NfcChipNotFoundQuestionFragment

    /**
     * Identification loader, overview and liveness intro each have a matching ViewModel entry
     * keyed by their package's ViewModel class.
     */
    @ContributesAndroidInjector
    abstract fun contributeIdentificationLoaderFragment(): IdentificationLoaderFragment

    @ContributesAndroidInjector
    abstract fun contributeOverviewFragment(): OverviewFragment

    @ContributesAndroidInjector
    abstract fun contributeLivenessIntroFragment(): LivenessIntroFragment

    /**
     * LivenessFailedFragment sits among identification screens here but comes from the error
     * package and has no ViewModel entry.
     */
    @ContributesAndroidInjector
    abstract fun contributeLivenessFailedFragment(): LivenessFailedFragment

    @ContributesAndroidInjector
    abstract fun contributeIdentificationLivenessFragment(): IdentificationLivenessFragment

    /**
     * Remaining contact-support screens; only the progress one has a ViewModel entry in
     * FlowViewModelModule.
     */
    @ContributesAndroidInjector
    abstract fun contributeContactSupportProgressFragment(): ContactSupportProgressFragment

    @ContributesAndroidInjector
    abstract fun contributeContactSupportFailedFragment(): ContactSupportFailedFragment

    @ContributesAndroidInjector
    abstract fun contributeContactSupportSuccessFragment(): ContactSupportSuccessFragment

    /**
     * ScannerFragment is the only registered fragment from the scanner package, whose ViewModel
     * entry is keyed by DocumentScanViewModel; the differing names have no effect on injection.
     */
    @ContributesAndroidInjector
    abstract fun contributeScannerFragment(): ScannerFragment

    /**
     * Both of these have ViewModel entries; a new screen is added as another abstract method of
     * the same shape, and the order of methods in this class does not matter to Dagger.
     */
    @ContributesAndroidInjector
    abstract fun contributeDocumentInstructionsFragment(): DocumentInstructionsFragment

    @ContributesAndroidInjector
    abstract fun contributeSelectDocumentFragment(): SelectDocumentFragment
}
