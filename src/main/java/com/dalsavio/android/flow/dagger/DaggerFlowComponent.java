/*
 * Builds and wires the dependency graph for the verification flow with Dagger and its Android
 * extension. The Builder collects six modules, and initialize turns them into providers. Eight of
 * those providers are memoized through DoubleCheck, so one component instance hands the same
 * client, flow manager, context, event tracker, theme, gateway, holder and contact support
 * controller to every consumer. For 42 fragment classes a provider of a per-fragment factory goes
 * into a class-keyed map. inject(FlowCore) stores a DispatchingAndroidInjector over that map, and
 * the injector later creates one subcomponent per fragment injection, which builds a new view
 * model from the shared singletons and passes it to ViewModelMembersInjector.setViewModel;
 * injectApi instead fills an ApiBase with the shared client and flow manager.
 */
package com.dalsavio.android.flow.dagger;

import android.content.Context;
import android.content.res.Resources;

import com.dalsavio.android.flow.FlowCore;
import com.dalsavio.android.flow.FlowCoreMembersInjector;
import com.dalsavio.android.flow.FlowManager;
import com.dalsavio.android.flow.contactsupport.ContactSupportController;
import com.dalsavio.android.flow.dagger.module.ContactSupportModule;
import com.dalsavio.android.flow.dagger.module.ContextModule;
import com.dalsavio.android.flow.dagger.module.CoreModule;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideAccountDeactivatedFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideCameraDeniedFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideCheckNfcDocumentFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideContactSupportFailedFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideContactSupportFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideContactSupportProgressFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideContactSupportSuccessFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideCustomerDeactivatedFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideDocumatchFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideDocumentInstructionsFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideDocumentReviewFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideErrorCriticalFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideErrorRestartFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideFaceMatchFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideFinalVerificationFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideIdentificationLivenessIntroFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideIdentificationLoaderFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideLivenessFailedFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideLivenessIntroFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideMissingNfcDocumentFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideMissingNfcReaderFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideNfcChipNotFoundQuestionFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideNfcConnectionBrokenFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideNfcInstructionsFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideNfcUploadFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideOverviewFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideProofOfAddressInstructionsFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideProofReviewFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideProofScanFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideProofSourceTypeFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideScanFailedFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideScannerFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideSelectDocumentFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideSelfieAuthCanceledFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideSelfieAuthFailedFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideSelfieAuthLivenessFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideSelfieAuthLoaderFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideSelfieAuthStartFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideVerificationCanceledFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideVerificationFailedFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideVerificationTimeoutFragment;
import com.dalsavio.android.flow.dagger.module.FragmentModule_ProvideZoomLockoutFragment;
import com.dalsavio.android.flow.dagger.module.ProvideContactSupportFactory;
import com.dalsavio.android.flow.dagger.module.ProvideContextFactory;
import com.dalsavio.android.flow.dagger.module.ProvideEventTrackerFactory;
import com.dalsavio.android.flow.dagger.module.ProvideFlowFactory;
import com.dalsavio.android.flow.dagger.module.ProvideSdkFactory;
import com.dalsavio.android.flow.dagger.module.ProvideThemeFactory;
import com.dalsavio.android.flow.dagger.module.ProvideThemedNavigationFactory;
import com.dalsavio.android.flow.dagger.module.ProvideUiFactory;
import com.dalsavio.android.flow.dagger.module.DalsavioModule;
import com.dalsavio.android.flow.dagger.module.ThemeModule;
import com.dalsavio.android.flow.dagger.module.ThemedRepositoryModule;
import com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportFragment;
import com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportViewModel;
import com.dalsavio.android.flow.ui.common.contactsupport.failed.ContactSupportFailedFragment;
import com.dalsavio.android.flow.ui.common.contactsupport.progress.ContactSupportProgressFragment;
import com.dalsavio.android.flow.ui.common.contactsupport.progress.ContactSupportProgressViewModel;
import com.dalsavio.android.flow.ui.common.contactsupport.success.ContactSupportSuccessFragment;
import com.dalsavio.android.flow.ui.error.accountdeactivated.AccountDeactivatedFragment;
import com.dalsavio.android.flow.ui.error.base.ErrorViewModel;
import com.dalsavio.android.flow.ui.error.cameradenied.CameraDeniedFragment;
import com.dalsavio.android.flow.ui.error.cameradenied.CameraDeniedViewModel;
import com.dalsavio.android.flow.ui.error.critical.ErrorCriticalFragment;
import com.dalsavio.android.flow.ui.error.customerdeactivated.CustomerDeactivatedFragment;
import com.dalsavio.android.flow.ui.error.liveness.failed.LivenessFailedFragment;
import com.dalsavio.android.flow.ui.error.lockout.ZoomLockoutFragment;
import com.dalsavio.android.flow.ui.error.lockout.ZoomLockoutViewModel;
import com.dalsavio.android.flow.ui.error.missingnfc.MissingNfcReaderFragment;
import com.dalsavio.android.flow.ui.error.missingnfc.MissingNfcViewModel;
import com.dalsavio.android.flow.ui.error.missingnfcdocument.MissingNfcDocumentFragment;
import com.dalsavio.android.flow.ui.error.missingnfcdocument.MissingNfcDocumentViewModel;
import com.dalsavio.android.flow.ui.error.restart.ErrorRestartFragment;
import com.dalsavio.android.flow.ui.error.timeout.VerificationTimeoutFragment;
import com.dalsavio.android.flow.ui.identification.documatch.DocumatchFragment;
import com.dalsavio.android.flow.ui.identification.documatch.DocumatchViewModel;
import com.dalsavio.android.flow.ui.identification.documentinstructions.DocumentInstructionsFragment;
import com.dalsavio.android.flow.ui.identification.documentinstructions.DocumentInstructionsViewModel;
import com.dalsavio.android.flow.ui.identification.documentreview.DocumentReviewFragment;
import com.dalsavio.android.flow.ui.identification.documentreview.DocumentReviewViewModel;
import com.dalsavio.android.flow.ui.identification.liveness.IdentificationLivenessFragment;
import com.dalsavio.android.flow.ui.identification.liveness.IdentificationLivenessViewModel;
import com.dalsavio.android.flow.ui.identification.liveness.intro.LivenessIntroFragment;
import com.dalsavio.android.flow.ui.identification.liveness.intro.LivenessIntroViewModel;
import com.dalsavio.android.flow.ui.identification.loader.IdentificationLoaderFragment;
import com.dalsavio.android.flow.ui.identification.loader.IdentificationLoaderViewModel;
import com.dalsavio.android.flow.ui.identification.nfc.check.CheckNfcDocumentFragment;
import com.dalsavio.android.flow.ui.identification.nfc.check.CheckNfcDocumentViewModel;
import com.dalsavio.android.flow.ui.identification.nfc.failed.chipnotfoundquestion.NfcChipNotFoundQuestionFragment;
import com.dalsavio.android.flow.ui.identification.nfc.failed.chipnotfoundquestion.NfcChipNotFoundQuestionViewModel;
import com.dalsavio.android.flow.ui.identification.nfc.failed.connectionbroken.NfcConnectionBrokenFragment;
import com.dalsavio.android.flow.ui.identification.nfc.failed.connectionbroken.NfcConnectionBrokenViewModel;
import com.dalsavio.android.flow.ui.identification.nfc.instructions.NfcInstructionsFragment;
import com.dalsavio.android.flow.ui.identification.nfc.instructions.NfcInstructionsViewModel;
import com.dalsavio.android.flow.ui.identification.nfc.upload.NfcUploadFragment;
import com.dalsavio.android.flow.ui.identification.nfc.upload.NfcUploadViewModel;
import com.dalsavio.android.flow.ui.identification.overview.OverviewFragment;
import com.dalsavio.android.flow.ui.identification.overview.OverviewViewModel;
import com.dalsavio.android.flow.ui.identification.proofofaddress.instructions.ProofOfAddressInstructionsFragment;
import com.dalsavio.android.flow.ui.identification.proofofaddress.instructions.ProofOfAddressInstructionsViewModel;
import com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm.ProofReviewFragment;
import com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm.ProofReviewViewModel;
import com.dalsavio.android.flow.ui.identification.proofofaddress.scanner.ProofScanFragment;
import com.dalsavio.android.flow.ui.identification.proofofaddress.scanner.ProofScannerViewModel;
import com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype.ProofSourceTypeFragment;
import com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype.ProofSourceTypeViewModel;
import com.dalsavio.android.flow.ui.identification.scanner.DocumentScanViewModel;
import com.dalsavio.android.flow.ui.identification.scanner.ScannerFragment;
import com.dalsavio.android.flow.ui.identification.selectdocument.SelectDocumentFragment;
import com.dalsavio.android.flow.ui.identification.selectdocument.SelectDocumentViewModel;
import com.dalsavio.android.flow.ui.identification.verification.canceled.VerificationCancelledFragment;
import com.dalsavio.android.flow.ui.identification.verification.facematch.FaceMatchFragment;
import com.dalsavio.android.flow.ui.identification.verification.facematch.FaceMatchViewModel;
import com.dalsavio.android.flow.ui.identification.verification.failed.VerificationFailedFragment;
import com.dalsavio.android.flow.ui.identification.verification.finalverification.FinalVerificationFragment;
import com.dalsavio.android.flow.ui.identification.verification.finalverification.FinalVerificationViewModel;
import com.dalsavio.android.flow.ui.identification.verification.scanfailed.ScanFailedFragment;
import com.dalsavio.android.flow.ui.selfieauthentication.canceled.SelfieAuthCanceledFragment;
import com.dalsavio.android.flow.ui.selfieauthentication.failed.SelfieAuthFailedFragment;
import com.dalsavio.android.flow.ui.selfieauthentication.failed.SelfieAuthFailedViewModel;
import com.dalsavio.android.flow.ui.selfieauthentication.liveness.SelfieAuthLivenessFragment;
import com.dalsavio.android.flow.ui.selfieauthentication.liveness.SelfieAuthLivenessViewModel;
import com.dalsavio.android.flow.ui.selfieauthentication.loader.SelfieAuthLoaderFragment;
import com.dalsavio.android.flow.ui.selfieauthentication.loader.SelfieAuthLoaderViewModel;
import com.dalsavio.android.flow.ui.selfieauthentication.start.SelfieAuthStartFragment;
import com.dalsavio.android.flow.ui.selfieauthentication.start.SelfieAuthStartViewModel;
import com.dalsavio.android.sdk.ApiBase;
import com.dalsavio.android.sdk.ApiBaseMembersInjector;
import com.dalsavio.android.sdk.VerificationClient;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import unnamed.BaseViewModel;
import unnamed.EventTracker;
import unnamed.SdkHolder;
import unnamed.ViewModelMembersInjector;
import unnamed.ZoomGateway;

/**
 * Implements FlowComponent and can only be made through builder().build(), because its constructor
 * is private. Every provider field below is assigned exactly once, in initialize during
 * construction, before any inject method can run, and afterwards the fields are only read. Inner
 * subcomponent classes are non-static, so each of them reads this instance's providers and shares
 * its singletons.
 */
public final class DaggerFlowComponent implements FlowComponent {
  /**
   * Memoized provider of the VerificationClient from ProvideSdkFactory over the sdk module. Its
   * get() returns one client for the life of this component, and that same client goes into every
   * view model built here and into every ApiBase passed to injectApi.
   */
  private Provider<VerificationClient> sdkProvider;

  /**
   * One FlowManager per component, from ProvideFlowFactory over the core module. The event tracker
   * and contact support providers read it, as do both loader view models and injectApi.
   */
  private Provider<FlowManager> flowManagerProvider;

  /**
   * The single Context, from ProvideContextFactory over the context module, which the builder
   * insists on. It feeds the event tracker and the gateway, and three view models take it
   * directly: lockout, identification liveness and selfie auth liveness.
   */
  private Provider<Context> contextProvider;

  /**
   * Holds an EventTracker, whatever the field name says. It is built from the sdk module plus the
   * context, client and flow manager providers, and every view model constructed in this file
   * receives it.
   */
  private Provider<EventTracker> appConfigProvider;

  /**
   * Resources.Theme from ProvideThemeFactory over the theme module. Its only reader in this file
   * is the gateway provider, which takes it as its last input.
   */
  private Provider<Resources.Theme> themeProvider;

  /**
   * Holds the gateway type named on this field, built by ProvideThemedNavigationFactory. Only
   * three view models read it: the identification loader, liveness intro and selfie auth loader.
   */
  private Provider<ZoomGateway> sessionDataProvider;

  /**
   * Holds an SdkHolder built from the core module alone by ProvideUiFactory. Only the
   * identification loader and selfie auth loader view models read it.
   */
  private Provider<SdkHolder> repositoryProvider;

  /**
   * ContactSupportController shared across the component, built from the contact support module
   * together with the client and flow manager providers. Among the view models, only the contact
   * support progress one receives it.
   */
  private Provider<ContactSupportController> contactSupportServiceProvider;

  /**
   * Provider of the contact support fragment's injector factory. Like the 41 other factory
   * providers below, it goes into the map from createInjectorMap under its fragment class, and its
   * get() returns a new factory each time instead of a cached one.
   */
  private Provider<FragmentModule_ProvideContactSupportFragment.ContactSupportFragmentSubcomponent.Factory> contactSupportFragmentSubcomponentFactoryProvider;

  /**
   * Leads to a subcomponent that gives CustomerDeactivatedFragment an ErrorViewModel.
   */
  private Provider<FragmentModule_ProvideCustomerDeactivatedFragment.CustomerDeactivatedFragmentSubcomponent.Factory> customerDeactivatedFragmentSubcomponentFactoryProvider;

  /**
   * Leads to an ErrorViewModel for AccountDeactivatedFragment. The view model type is the same as
   * on the customer deactivated screen, but each injection gets its own instance.
   */
  private Provider<FragmentModule_ProvideAccountDeactivatedFragment.AccountDeactivatedFragmentSubcomponent.Factory> accountDeactivatedFragmentSubcomponentFactoryProvider;

  /**
   * Leads to a CameraDeniedViewModel for CameraDeniedFragment.
   */
  private Provider<FragmentModule_ProvideCameraDeniedFragment.CameraDeniedFragmentSubcomponent.Factory> cameraDeniedFragmentSubcomponentFactoryProvider;

  /**
   * ErrorCriticalFragment is served a fresh ErrorViewModel through this factory.
   */
  private Provider<FragmentModule_ProvideErrorCriticalFragment.ErrorCriticalFragmentSubcomponent.Factory> errorCriticalFragmentSubcomponentFactoryProvider;

  /**
   * ErrorRestartFragment is served a fresh ErrorViewModel through this factory.
   */
  private Provider<FragmentModule_ProvideErrorRestartFragment.ErrorRestartFragmentSubcomponent.Factory> errorRestartFragmentSubcomponentFactoryProvider;

  /**
   * Lockout fragment factory. Its view model is one of three in this file that also receive the
   * Context.
   */
  private Provider<FragmentModule_ProvideZoomLockoutFragment.ZoomLockoutFragmentSubcomponent.Factory> zoomLockoutFragmentSubcomponentFactoryProvider;

  /**
   * VerificationTimeoutFragment also receives an ErrorViewModel through this path.
   */
  private Provider<FragmentModule_ProvideVerificationTimeoutFragment.VerificationTimeoutFragmentSubcomponent.Factory> verificationTimeoutFragmentSubcomponentFactoryProvider;

  /**
   * Gives MissingNfcReaderFragment a MissingNfcViewModel built from the tracker and the client.
   */
  private Provider<FragmentModule_ProvideMissingNfcReaderFragment.MissingNfcReaderFragmentSubcomponent.Factory> missingNfcReaderFragmentSubcomponentFactoryProvider;

  /**
   * Gives MissingNfcDocumentFragment its MissingNfcDocumentViewModel.
   */
  private Provider<FragmentModule_ProvideMissingNfcDocumentFragment.MissingNfcDocumentFragmentSubcomponent.Factory> missingNfcDocumentFragmentSubcomponentFactoryProvider;

  /**
   * Gives CheckNfcDocumentFragment a CheckNfcDocumentViewModel.
   */
  private Provider<FragmentModule_ProvideCheckNfcDocumentFragment.CheckNfcDocumentFragmentSubcomponent.Factory> checkNfcDocumentFragmentSubcomponentFactoryProvider;

  /**
   * Gives NfcInstructionsFragment an NfcInstructionsViewModel.
   */
  private Provider<FragmentModule_ProvideNfcInstructionsFragment.NfcInstructionsFragmentSubcomponent.Factory> nfcInstructionsFragmentSubcomponentFactoryProvider;

  /**
   * Gives NfcUploadFragment a view model whose constructor takes the client before the tracker.
   */
  private Provider<FragmentModule_ProvideNfcUploadFragment.NfcUploadFragmentSubcomponent.Factory> nfcUploadFragmentSubcomponentFactoryProvider;

  /**
   * Gives NfcConnectionBrokenFragment its NfcConnectionBrokenViewModel.
   */
  private Provider<FragmentModule_ProvideNfcConnectionBrokenFragment.NfcConnectionBrokenFragmentSubcomponent.Factory> nfcConnectionBrokenFragmentSubcomponentFactoryProvider;

  /**
   * Gives NfcChipNotFoundQuestionFragment its NfcChipNotFoundQuestionViewModel.
   */
  private Provider<FragmentModule_ProvideNfcChipNotFoundQuestionFragment.NfcChipNotFoundQuestionFragmentSubcomponent.Factory> nfcChipNotFoundQuestionFragmentSubcomponentFactoryProvider;

  /**
   * IdentificationLoaderFragment factory. Its view model takes the most inputs of any here: five
   * shared singletons.
   */
  private Provider<FragmentModule_ProvideIdentificationLoaderFragment.IdentificationLoaderFragmentSubcomponent.Factory> identificationLoaderFragmentSubcomponentFactoryProvider;

  /**
   * Gives OverviewFragment an OverviewViewModel.
   */
  private Provider<FragmentModule_ProvideOverviewFragment.OverviewFragmentSubcomponent.Factory> overviewFragmentSubcomponentFactoryProvider;

  /**
   * Gives LivenessIntroFragment a view model that also takes the gateway.
   */
  private Provider<FragmentModule_ProvideLivenessIntroFragment.LivenessIntroFragmentSubcomponent.Factory> livenessIntroFragmentSubcomponentFactoryProvider;

  /**
   * LivenessFailedFragment receives a plain ErrorViewModel through this factory.
   */
  private Provider<FragmentModule_ProvideLivenessFailedFragment.LivenessFailedFragmentSubcomponent.Factory> livenessFailedFragmentSubcomponentFactoryProvider;

  /**
   * Registered in the map under IdentificationLivenessFragment, the class that this factory's
   * create method accepts.
   */
  private Provider<FragmentModule_ProvideIdentificationLivenessIntroFragment.IdentificationLivenessFragmentSubcomponent.Factory> identificationLivenessFragmentSubcomponentFactoryProvider;

  /**
   * Gives ContactSupportProgressFragment the only view model that takes the
   * ContactSupportController.
   */
  private Provider<FragmentModule_ProvideContactSupportProgressFragment.ContactSupportProgressFragmentSubcomponent.Factory> contactSupportProgressFragmentSubcomponentFactoryProvider;

  /**
   * ContactSupportFailedFragment receives a BaseViewModel rather than a screen-specific type.
   */
  private Provider<FragmentModule_ProvideContactSupportFailedFragment.ContactSupportFailedFragmentSubcomponent.Factory> contactSupportFailedFragmentSubcomponentFactoryProvider;

  /**
   * ContactSupportSuccessFragment also receives a BaseViewModel.
   */
  private Provider<FragmentModule_ProvideContactSupportSuccessFragment.ContactSupportSuccessFragmentSubcomponent.Factory> contactSupportSuccessFragmentSubcomponentFactoryProvider;

  /**
   * Gives ScannerFragment a DocumentScanViewModel.
   */
  private Provider<FragmentModule_ProvideScannerFragment.ScannerFragmentSubcomponent.Factory> scannerFragmentSubcomponentFactoryProvider;

  /**
   * Gives DocumentInstructionsFragment its DocumentInstructionsViewModel.
   */
  private Provider<FragmentModule_ProvideDocumentInstructionsFragment.DocumentInstructionsFragmentSubcomponent.Factory> documentInstructionsFragmentSubcomponentFactoryProvider;

  /**
   * Gives SelectDocumentFragment its SelectDocumentViewModel.
   */
  private Provider<FragmentModule_ProvideSelectDocumentFragment.SelectDocumentFragmentSubcomponent.Factory> selectDocumentFragmentSubcomponentFactoryProvider;

  /**
   * Gives DocumentReviewFragment its DocumentReviewViewModel.
   */
  private Provider<FragmentModule_ProvideDocumentReviewFragment.DocumentReviewFragmentSubcomponent.Factory> documentReviewFragmentSubcomponentFactoryProvider;

  /**
   * Gives DocumatchFragment a view model that takes the client first.
   */
  private Provider<FragmentModule_ProvideDocumatchFragment.DocumatchFragmentSubcomponent.Factory> documatchFragmentSubcomponentFactoryProvider;

  /**
   * The type names use both spellings, Canceled and Cancelled. The map key is
   * VerificationCancelledFragment, which receives an ErrorViewModel.
   */
  private Provider<FragmentModule_ProvideVerificationCanceledFragment.VerificationCancelledFragmentSubcomponent.Factory> verificationCancelledFragmentSubcomponentFactoryProvider;

  /**
   * ScanFailedFragment receives an ErrorViewModel through this factory.
   */
  private Provider<FragmentModule_ProvideScanFailedFragment.ScanFailedFragmentSubcomponent.Factory> scanFailedFragmentSubcomponentFactoryProvider;

  /**
   * VerificationFailedFragment receives an ErrorViewModel through this factory.
   */
  private Provider<FragmentModule_ProvideVerificationFailedFragment.VerificationFailedFragmentSubcomponent.Factory> verificationFailedFragmentSubcomponentFactoryProvider;

  /**
   * Gives FaceMatchFragment a view model that takes the client first.
   */
  private Provider<FragmentModule_ProvideFaceMatchFragment.FaceMatchFragmentSubcomponent.Factory> faceMatchFragmentSubcomponentFactoryProvider;

  /**
   * Gives FinalVerificationFragment a view model that takes the client first.
   */
  private Provider<FragmentModule_ProvideFinalVerificationFragment.FinalVerificationFragmentSubcomponent.Factory> finalVerificationFragmentSubcomponentFactoryProvider;

  /**
   * Gives ProofOfAddressInstructionsFragment its instructions view model.
   */
  private Provider<FragmentModule_ProvideProofOfAddressInstructionsFragment.ProofOfAddressInstructionsFragmentSubcomponent.Factory> proofOfAddressInstructionsFragmentSubcomponentFactoryProvider;

  /**
   * Gives ProofReviewFragment a ProofReviewViewModel.
   */
  private Provider<FragmentModule_ProvideProofReviewFragment.ProofReviewFragmentSubcomponent.Factory> proofReviewFragmentSubcomponentFactoryProvider;

  /**
   * Gives ProofScanFragment a ProofScannerViewModel.
   */
  private Provider<FragmentModule_ProvideProofScanFragment.ProofScanFragmentSubcomponent.Factory> proofScanFragmentSubcomponentFactoryProvider;

  /**
   * Gives ProofSourceTypeFragment a ProofSourceTypeViewModel.
   */
  private Provider<FragmentModule_ProvideProofSourceTypeFragment.ProofSourceTypeFragmentSubcomponent.Factory> proofSourceTypeFragmentSubcomponentFactoryProvider;

  /**
   * SelfieAuthLoaderFragment factory. Like the identification loader, its view model takes five
   * shared singletons, though in a different order.
   */
  private Provider<FragmentModule_ProvideSelfieAuthLoaderFragment.SelfieAuthLoaderFragmentSubcomponent.Factory> selfieAuthLoaderFragmentSubcomponentFactoryProvider;

  /**
   * Gives SelfieAuthLivenessFragment a view model that takes client, context and tracker.
   */
  private Provider<FragmentModule_ProvideSelfieAuthLivenessFragment.SelfieAuthLivenessFragmentSubcomponent.Factory> selfieAuthLivenessFragmentSubcomponentFactoryProvider;

  /**
   * Gives SelfieAuthStartFragment a SelfieAuthStartViewModel.
   */
  private Provider<FragmentModule_ProvideSelfieAuthStartFragment.SelfieAuthStartFragmentSubcomponent.Factory> selfieAuthStartFragmentSubcomponentFactoryProvider;

  /**
   * SelfieAuthCanceledFragment receives an ErrorViewModel through this factory.
   */
  private Provider<FragmentModule_ProvideSelfieAuthCanceledFragment.SelfieAuthCanceledFragmentSubcomponent.Factory> selfieAuthCanceledFragmentSubcomponentFactoryProvider;

  /**
   * Gives SelfieAuthFailedFragment its SelfieAuthFailedViewModel.
   */
  private Provider<FragmentModule_ProvideSelfieAuthFailedFragment.SelfieAuthFailedFragmentSubcomponent.Factory> selfieAuthFailedFragmentSubcomponentFactoryProvider;

  /**
   * FlowComponent entry point for FlowCore. It delegates to injectCore, so both public routes end
   * in injectFlowCoreMembers, and each call installs a newly built dispatching injector.
   */
  @Override
  public void inject(FlowCore instance) {
    injectCore((FlowCore) instance);
  }

  /**
   * Reached only from Builder.build, which has already set or defaulted every module, so none of
   * the six parameters is null here.
   */
  private DaggerFlowComponent(
      ContextModule contextModuleParam,
      CoreModule coreModuleParam,
      DalsavioModule sdkModuleParam,
      ThemedRepositoryModule themedRepositoryModuleParam,
      ContactSupportModule contactSupportModuleParam,
      ThemeModule themeModuleParam) {
    // All wiring happens inside the constructor, so a component that build returns is complete
    // before any inject call can use it.
    initialize(contextModuleParam, coreModuleParam, sdkModuleParam, themedRepositoryModuleParam, contactSupportModuleParam, themeModuleParam);
  }

  /**
   * The only way to obtain a component. The context, sdk and theme modules must be set on the
   * returned builder before build is called, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Maps each of the 42 fragment classes to the provider of its subcomponent factory, and builds a
   * new map on every call. The 42 passed to newMapBuilder is a size hint that matches the number
   * of puts. A new fragment needs a field, an assignment in initialize and a put here; otherwise
   * injecting it finds no entry.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
    // Each field is cast to raw Provider because its factory type is specific to one fragment,
    // while the map's value type is the wildcard Provider<AndroidInjector.Factory<?>>. The casts
    // are unchecked, so a field placed under the wrong class key would only fail when that
    // fragment is injected.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42).put(ContactSupportFragment.class, (Provider) contactSupportFragmentSubcomponentFactoryProvider).put(CustomerDeactivatedFragment.class, (Provider) customerDeactivatedFragmentSubcomponentFactoryProvider).put(AccountDeactivatedFragment.class, (Provider) accountDeactivatedFragmentSubcomponentFactoryProvider).put(CameraDeniedFragment.class, (Provider) cameraDeniedFragmentSubcomponentFactoryProvider).put(ErrorCriticalFragment.class, (Provider) errorCriticalFragmentSubcomponentFactoryProvider).put(ErrorRestartFragment.class, (Provider) errorRestartFragmentSubcomponentFactoryProvider).put(ZoomLockoutFragment.class, (Provider) zoomLockoutFragmentSubcomponentFactoryProvider).put(VerificationTimeoutFragment.class, (Provider) verificationTimeoutFragmentSubcomponentFactoryProvider).put(MissingNfcReaderFragment.class, (Provider) missingNfcReaderFragmentSubcomponentFactoryProvider).put(MissingNfcDocumentFragment.class, (Provider) missingNfcDocumentFragmentSubcomponentFactoryProvider).put(CheckNfcDocumentFragment.class, (Provider) checkNfcDocumentFragmentSubcomponentFactoryProvider).put(NfcInstructionsFragment.class, (Provider) nfcInstructionsFragmentSubcomponentFactoryProvider).put(NfcUploadFragment.class, (Provider) nfcUploadFragmentSubcomponentFactoryProvider).put(NfcConnectionBrokenFragment.class, (Provider) nfcConnectionBrokenFragmentSubcomponentFactoryProvider).put(NfcChipNotFoundQuestionFragment.class, (Provider) nfcChipNotFoundQuestionFragmentSubcomponentFactoryProvider).put(IdentificationLoaderFragment.class, (Provider) identificationLoaderFragmentSubcomponentFactoryProvider).put(OverviewFragment.class, (Provider) overviewFragmentSubcomponentFactoryProvider).put(LivenessIntroFragment.class, (Provider) livenessIntroFragmentSubcomponentFactoryProvider).put(LivenessFailedFragment.class, (Provider) livenessFailedFragmentSubcomponentFactoryProvider).put(IdentificationLivenessFragment.class, (Provider) identificationLivenessFragmentSubcomponentFactoryProvider).put(ContactSupportProgressFragment.class, (Provider) contactSupportProgressFragmentSubcomponentFactoryProvider).put(ContactSupportFailedFragment.class, (Provider) contactSupportFailedFragmentSubcomponentFactoryProvider).put(ContactSupportSuccessFragment.class, (Provider) contactSupportSuccessFragmentSubcomponentFactoryProvider).put(ScannerFragment.class, (Provider) scannerFragmentSubcomponentFactoryProvider).put(DocumentInstructionsFragment.class, (Provider) documentInstructionsFragmentSubcomponentFactoryProvider).put(SelectDocumentFragment.class, (Provider) selectDocumentFragmentSubcomponentFactoryProvider).put(DocumentReviewFragment.class, (Provider) documentReviewFragmentSubcomponentFactoryProvider).put(DocumatchFragment.class, (Provider) documatchFragmentSubcomponentFactoryProvider).put(VerificationCancelledFragment.class, (Provider) verificationCancelledFragmentSubcomponentFactoryProvider).put(ScanFailedFragment.class, (Provider) scanFailedFragmentSubcomponentFactoryProvider).put(VerificationFailedFragment.class, (Provider) verificationFailedFragmentSubcomponentFactoryProvider).put(FaceMatchFragment.class, (Provider) faceMatchFragmentSubcomponentFactoryProvider).put(FinalVerificationFragment.class, (Provider) finalVerificationFragmentSubcomponentFactoryProvider).put(ProofOfAddressInstructionsFragment.class, (Provider) proofOfAddressInstructionsFragmentSubcomponentFactoryProvider).put(ProofReviewFragment.class, (Provider) proofReviewFragmentSubcomponentFactoryProvider).put(ProofScanFragment.class, (Provider) proofScanFragmentSubcomponentFactoryProvider).put(ProofSourceTypeFragment.class, (Provider) proofSourceTypeFragmentSubcomponentFactoryProvider).put(SelfieAuthLoaderFragment.class, (Provider) selfieAuthLoaderFragmentSubcomponentFactoryProvider).put(SelfieAuthLivenessFragment.class, (Provider) selfieAuthLivenessFragmentSubcomponentFactoryProvider).put(SelfieAuthStartFragment.class, (Provider) selfieAuthStartFragmentSubcomponentFactoryProvider).put(SelfieAuthCanceledFragment.class, (Provider) selfieAuthCanceledFragmentSubcomponentFactoryProvider).put(SelfieAuthFailedFragment.class, (Provider) selfieAuthFailedFragmentSubcomponentFactoryProvider).build();
  }

  /**
   * Wraps the class-keyed map into a DispatchingAndroidInjector. At injection time the injector
   * looks up a factory for the instance's runtime class, calls create, then inject. If the class
   * has no entry, its inject throws IllegalArgumentException, so a subclass of a listed fragment
   * is not served unless it has its own key.
   */
  private DispatchingAndroidInjector<Object> createDispatchingInjector() {
    // No factories are keyed by class-name strings, so the second map is empty, and lookups rely
    // only on the 42 class-keyed entries.
    return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Assigns every provider field in two phases. First come the 42 anonymous factory providers,
   * which need no module and run their get bodies only later, at injection time. Then come the
   * eight memoized providers, ordered so that each one's inputs are assigned before it is built.
   * The unchecked suppression covers generic provider wiring of this kind.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ContextModule contextModuleParam,
      final CoreModule coreModuleParam,
      final DalsavioModule sdkModuleParam,
      final ThemedRepositoryModule themedRepositoryModuleParam,
      final ContactSupportModule contactSupportModuleParam,
      final ThemeModule themeModuleParam) {
    // Each anonymous Provider below follows the same pattern. Its get() makes a new factory object
    // on every call, and because the factory is a non-static inner class, it reads this
    // component's provider fields when it builds a view model.
    this.contactSupportFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideContactSupportFragment.ContactSupportFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideContactSupportFragment.ContactSupportFragmentSubcomponent.Factory get() {
        // A new factory per get(), so no factory state survives from one fragment injection to the
        // next.
        return new ContactSupportSubcomponentFactory();
      }
    };
    this.customerDeactivatedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideCustomerDeactivatedFragment.CustomerDeactivatedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideCustomerDeactivatedFragment.CustomerDeactivatedFragmentSubcomponent.Factory get() {
        return new CustomerDeactivatedSubcomponentFactory();
      }
    };
    this.accountDeactivatedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideAccountDeactivatedFragment.AccountDeactivatedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideAccountDeactivatedFragment.AccountDeactivatedFragmentSubcomponent.Factory get() {
        return new AccountDeactivatedSubcomponentFactory();
      }
    };
    this.cameraDeniedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideCameraDeniedFragment.CameraDeniedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideCameraDeniedFragment.CameraDeniedFragmentSubcomponent.Factory get() {
        return new CameraDeniedSubcomponentFactory();
      }
    };
    this.errorCriticalFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideErrorCriticalFragment.ErrorCriticalFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideErrorCriticalFragment.ErrorCriticalFragmentSubcomponent.Factory get() {
        return new ErrorCriticalSubcomponentFactory();
      }
    };
    this.errorRestartFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideErrorRestartFragment.ErrorRestartFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideErrorRestartFragment.ErrorRestartFragmentSubcomponent.Factory get() {
        return new ErrorRestartSubcomponentFactory();
      }
    };
    // Same pattern for the lockout fragment. This factory's subcomponent is one of those that
    // reads contextProvider.
    this.zoomLockoutFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideZoomLockoutFragment.ZoomLockoutFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideZoomLockoutFragment.ZoomLockoutFragmentSubcomponent.Factory get() {
        return new ZoomLockoutSubcomponentFactory();
      }
    };
    this.verificationTimeoutFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideVerificationTimeoutFragment.VerificationTimeoutFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideVerificationTimeoutFragment.VerificationTimeoutFragmentSubcomponent.Factory get() {
        return new VerificationTimeoutSubcomponentFactory();
      }
    };
    this.missingNfcReaderFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideMissingNfcReaderFragment.MissingNfcReaderFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideMissingNfcReaderFragment.MissingNfcReaderFragmentSubcomponent.Factory get() {
        return new MissingNfcReaderSubcomponentFactory();
      }
    };
    this.missingNfcDocumentFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideMissingNfcDocumentFragment.MissingNfcDocumentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideMissingNfcDocumentFragment.MissingNfcDocumentFragmentSubcomponent.Factory get() {
        return new MissingNfcDocumentSubcomponentFactory();
      }
    };
    this.checkNfcDocumentFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideCheckNfcDocumentFragment.CheckNfcDocumentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideCheckNfcDocumentFragment.CheckNfcDocumentFragmentSubcomponent.Factory get() {
        return new CheckNfcDocumentSubcomponentFactory();
      }
    };
    this.nfcInstructionsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideNfcInstructionsFragment.NfcInstructionsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideNfcInstructionsFragment.NfcInstructionsFragmentSubcomponent.Factory get() {
        return new NfcInstructionsSubcomponentFactory();
      }
    };
    this.nfcUploadFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideNfcUploadFragment.NfcUploadFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideNfcUploadFragment.NfcUploadFragmentSubcomponent.Factory get() {
        return new NfcUploadSubcomponentFactory();
      }
    };
    this.nfcConnectionBrokenFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideNfcConnectionBrokenFragment.NfcConnectionBrokenFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideNfcConnectionBrokenFragment.NfcConnectionBrokenFragmentSubcomponent.Factory get() {
        return new NfcConnectionBrokenSubcomponentFactory();
      }
    };
    this.nfcChipNotFoundQuestionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideNfcChipNotFoundQuestionFragment.NfcChipNotFoundQuestionFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideNfcChipNotFoundQuestionFragment.NfcChipNotFoundQuestionFragmentSubcomponent.Factory get() {
        return new NfcChipNotFoundQuestionSubcomponentFactory();
      }
    };
    // The identification loader factory. Its subcomponent reads five providers, so all five must
    // be assigned before any fragment is injected, which initialize guarantees by running inside
    // the constructor.
    this.identificationLoaderFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideIdentificationLoaderFragment.IdentificationLoaderFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideIdentificationLoaderFragment.IdentificationLoaderFragmentSubcomponent.Factory get() {
        return new IdentificationLoaderSubcomponentFactory();
      }
    };
    this.overviewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideOverviewFragment.OverviewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideOverviewFragment.OverviewFragmentSubcomponent.Factory get() {
        return new OverviewSubcomponentFactory();
      }
    };
    this.livenessIntroFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideLivenessIntroFragment.LivenessIntroFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideLivenessIntroFragment.LivenessIntroFragmentSubcomponent.Factory get() {
        return new LivenessIntroSubcomponentFactory();
      }
    };
    this.livenessFailedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideLivenessFailedFragment.LivenessFailedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideLivenessFailedFragment.LivenessFailedFragmentSubcomponent.Factory get() {
        return new LivenessFailedSubcomponentFactory();
      }
    };
    this.identificationLivenessFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideIdentificationLivenessIntroFragment.IdentificationLivenessFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideIdentificationLivenessIntroFragment.IdentificationLivenessFragmentSubcomponent.Factory get() {
        return new IdentificationLivenessSubcomponentFactory();
      }
    };
    // The contact support progress factory is the only one whose subcomponent reads
    // contactSupportServiceProvider.
    this.contactSupportProgressFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideContactSupportProgressFragment.ContactSupportProgressFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideContactSupportProgressFragment.ContactSupportProgressFragmentSubcomponent.Factory get() {
        return new ContactSupportProgressSubcomponentFactory();
      }
    };
    this.contactSupportFailedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideContactSupportFailedFragment.ContactSupportFailedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideContactSupportFailedFragment.ContactSupportFailedFragmentSubcomponent.Factory get() {
        return new ContactSupportFailedSubcomponentFactory();
      }
    };
    this.contactSupportSuccessFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideContactSupportSuccessFragment.ContactSupportSuccessFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideContactSupportSuccessFragment.ContactSupportSuccessFragmentSubcomponent.Factory get() {
        return new ContactSupportSuccessSubcomponentFactory();
      }
    };
    this.scannerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideScannerFragment.ScannerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideScannerFragment.ScannerFragmentSubcomponent.Factory get() {
        return new ScannerSubcomponentFactory();
      }
    };
    this.documentInstructionsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideDocumentInstructionsFragment.DocumentInstructionsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideDocumentInstructionsFragment.DocumentInstructionsFragmentSubcomponent.Factory get() {
        return new DocumentInstructionsSubcomponentFactory();
      }
    };
    this.selectDocumentFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideSelectDocumentFragment.SelectDocumentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideSelectDocumentFragment.SelectDocumentFragmentSubcomponent.Factory get() {
        return new SelectDocumentSubcomponentFactory();
      }
    };
    this.documentReviewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideDocumentReviewFragment.DocumentReviewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideDocumentReviewFragment.DocumentReviewFragmentSubcomponent.Factory get() {
        return new DocumentReviewSubcomponentFactory();
      }
    };
    this.documatchFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideDocumatchFragment.DocumatchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideDocumatchFragment.DocumatchFragmentSubcomponent.Factory get() {
        return new DocumatchSubcomponentFactory();
      }
    };
    // Typed by the Canceled-named module class but creating the Cancelled-named factory; both
    // names refer to the same verification-cancelled path.
    this.verificationCancelledFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideVerificationCanceledFragment.VerificationCancelledFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideVerificationCanceledFragment.VerificationCancelledFragmentSubcomponent.Factory get() {
        return new VerificationCancelledSubcomponentFactory();
      }
    };
    this.scanFailedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideScanFailedFragment.ScanFailedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideScanFailedFragment.ScanFailedFragmentSubcomponent.Factory get() {
        return new ScanFailedSubcomponentFactory();
      }
    };
    this.verificationFailedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideVerificationFailedFragment.VerificationFailedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideVerificationFailedFragment.VerificationFailedFragmentSubcomponent.Factory get() {
        return new VerificationFailedSubcomponentFactory();
      }
    };
    this.faceMatchFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideFaceMatchFragment.FaceMatchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideFaceMatchFragment.FaceMatchFragmentSubcomponent.Factory get() {
        return new FaceMatchSubcomponentFactory();
      }
    };
    this.finalVerificationFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideFinalVerificationFragment.FinalVerificationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideFinalVerificationFragment.FinalVerificationFragmentSubcomponent.Factory get() {
        return new FinalVerificationSubcomponentFactory();
      }
    };
    this.proofOfAddressInstructionsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideProofOfAddressInstructionsFragment.ProofOfAddressInstructionsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideProofOfAddressInstructionsFragment.ProofOfAddressInstructionsFragmentSubcomponent.Factory get() {
        return new ProofOfAddressInstructionsSubcomponentFactory();
      }
    };
    this.proofReviewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideProofReviewFragment.ProofReviewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideProofReviewFragment.ProofReviewFragmentSubcomponent.Factory get() {
        return new ProofReviewSubcomponentFactory();
      }
    };
    this.proofScanFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideProofScanFragment.ProofScanFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideProofScanFragment.ProofScanFragmentSubcomponent.Factory get() {
        return new ProofScanSubcomponentFactory();
      }
    };
    this.proofSourceTypeFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideProofSourceTypeFragment.ProofSourceTypeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideProofSourceTypeFragment.ProofSourceTypeFragmentSubcomponent.Factory get() {
        return new ProofSourceTypeSubcomponentFactory();
      }
    };
    this.selfieAuthLoaderFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideSelfieAuthLoaderFragment.SelfieAuthLoaderFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideSelfieAuthLoaderFragment.SelfieAuthLoaderFragmentSubcomponent.Factory get() {
        return new SelfieAuthLoaderSubcomponentFactory();
      }
    };
    this.selfieAuthLivenessFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideSelfieAuthLivenessFragment.SelfieAuthLivenessFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideSelfieAuthLivenessFragment.SelfieAuthLivenessFragmentSubcomponent.Factory get() {
        return new SelfieAuthLivenessSubcomponentFactory();
      }
    };
    this.selfieAuthStartFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideSelfieAuthStartFragment.SelfieAuthStartFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideSelfieAuthStartFragment.SelfieAuthStartFragmentSubcomponent.Factory get() {
        return new SelfieAuthStartSubcomponentFactory();
      }
    };
    this.selfieAuthCanceledFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideSelfieAuthCanceledFragment.SelfieAuthCanceledFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideSelfieAuthCanceledFragment.SelfieAuthCanceledFragmentSubcomponent.Factory get() {
        return new SelfieAuthCanceledSubcomponentFactory();
      }
    };
    // Last of the 42 factory providers. After this point, the remaining assignments are memoized
    // singletons.
    this.selfieAuthFailedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideSelfieAuthFailedFragment.SelfieAuthFailedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ProvideSelfieAuthFailedFragment.SelfieAuthFailedFragmentSubcomponent.Factory get() {
        return new SelfieAuthFailedSubcomponentFactory();
      }
    };
    // The client is assigned first because the event tracker, gateway and contact support
    // factories receive this field's current value as an argument. Assigned after them, they would
    // capture null.
    this.sdkProvider = DoubleCheck.provider(ProvideSdkFactory.create(sdkModuleParam));
    // The flow manager also precedes the event tracker and contact support providers, which take
    // it as an input.
    this.flowManagerProvider = DoubleCheck.provider(ProvideFlowFactory.create(coreModuleParam));
    // The context has to exist before the event tracker and the gateway are built below.
    this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(contextModuleParam));
    // Event tracker from the sdk module with context, client and flow manager, in that order.
    // DoubleCheck builds it on the first get() and returns that same instance on later calls,
    // including calls from other threads.
    this.appConfigProvider = DoubleCheck.provider(ProvideEventTrackerFactory.create(sdkModuleParam, this.contextProvider, this.sdkProvider, this.flowManagerProvider));
    // Theme, assigned just before the gateway provider on the next line, which is its one
    // consumer.
    this.themeProvider = DoubleCheck.provider(ProvideThemeFactory.create(themeModuleParam));
    // Gateway built by ProvideThemedNavigationFactory from the themed repository module with
    // client, context and theme; all three are assigned above.
    this.sessionDataProvider = DoubleCheck.provider(ProvideThemedNavigationFactory.create(themedRepositoryModuleParam, this.sdkProvider, this.contextProvider, this.themeProvider));
    // The SdkHolder needs only the core module, so its position among these lines does not matter
    // to its own inputs.
    this.repositoryProvider = DoubleCheck.provider(ProvideUiFactory.create(coreModuleParam));
    // Assigned last, because it takes the client and flow manager providers from above.
    this.contactSupportServiceProvider = DoubleCheck.provider(ProvideContactSupportFactory.create(contactSupportModuleParam, this.sdkProvider, this.flowManagerProvider));
  }

/**
 * Factory that the injector map reaches for ContactSupportFragment. DispatchingAndroidInjector
 * calls create with the fragment and then inject on the result.
 */
private final class ContactSupportSubcomponentFactory implements FragmentModule_ProvideContactSupportFragment.ContactSupportFragmentSubcomponent.Factory {
    /**
     * Meets the AndroidInjector.Factory contract. The raw AndroidInjector return type lets the
     * typed subcomponent from createSubcomponent pass through unchanged.
     */
    @Override
    public AndroidInjector create(ContactSupportFragment arg0) {
      return createSubcomponent((ContactSupportFragment) arg0);
    }

    public FragmentModule_ProvideContactSupportFragment.ContactSupportFragmentSubcomponent createSubcomponent(
        ContactSupportFragment instance) {
      // Rejects a null fragment with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new ContactSupportSubcomponentImpl(instance);}
  }

  /**
   * Holds no state of its own. Every dependency is read from the outer component's memoized
   * providers at the moment of injection.
   */
  private final class ContactSupportSubcomponentImpl implements FragmentModule_ProvideContactSupportFragment.ContactSupportFragmentSubcomponent {
    private ContactSupportSubcomponentImpl(ContactSupportFragment instance) {}

    /**
     * Builds a new ContactSupportViewModel on every call, from the event tracker and the client.
     * Two injections of the same fragment therefore get two view models, but they share one
     * tracker and one client.
     */
    private ContactSupportViewModel getContactSupportPresenter() {
      return new ContactSupportViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    /**
     * inject, injectFragment and injectContactSupportFragment form a chain that ends in a single
     * call to ViewModelMembersInjector.setViewModel.
     */
    @Override
    public void inject(ContactSupportFragment arg0) {
      injectFragment((ContactSupportFragment) arg0);
    }

    public void injectFragment(ContactSupportFragment arg0) {
      injectContactSupportFragment(arg0);
    }

    private ContactSupportFragment injectContactSupportFragment(ContactSupportFragment instance) {
      // Passes the fragment and the freshly built view model to
      // ViewModelMembersInjector.setViewModel. This subcomponent touches nothing else on the
      // fragment.
      ViewModelMembersInjector.setViewModel(instance,  getContactSupportPresenter());
      return instance;
    }

  }

  /**
   * Factory for CustomerDeactivatedFragment, found in the injector map under that class.
   */
  private final class CustomerDeactivatedSubcomponentFactory implements FragmentModule_ProvideCustomerDeactivatedFragment.CustomerDeactivatedFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(CustomerDeactivatedFragment arg0) {
      return createSubcomponent((CustomerDeactivatedFragment) arg0);
    }

    public FragmentModule_ProvideCustomerDeactivatedFragment.CustomerDeactivatedFragmentSubcomponent createSubcomponent(
        CustomerDeactivatedFragment instance) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CustomerDeactivatedSubcomponentImpl(instance);}
  }

  /**
   * Stateless subcomponent whose view model is the shared ErrorViewModel type.
   */
  private final class CustomerDeactivatedSubcomponentImpl implements FragmentModule_ProvideCustomerDeactivatedFragment.CustomerDeactivatedFragmentSubcomponent {
    private CustomerDeactivatedSubcomponentImpl(CustomerDeactivatedFragment instance) {}

    /**
     * A new ErrorViewModel on each call, from tracker and client. Ten fragments in this file
     * receive this same type, each getting its own instance.
     */
    private ErrorViewModel getErrorPresenter() {
      return new ErrorViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(CustomerDeactivatedFragment arg0) {
      injectFragment((CustomerDeactivatedFragment) arg0);
    }

    public void injectFragment(CustomerDeactivatedFragment arg0) {
      injectCustomerDeactivatedFragment(arg0);
    }

    private CustomerDeactivatedFragment injectCustomerDeactivatedFragment(CustomerDeactivatedFragment instance) {
      // Hands the fragment its ErrorViewModel through ViewModelMembersInjector.setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getErrorPresenter());
      return instance;
    }

  }

  /**
   * Factory for AccountDeactivatedFragment. Its shape matches the customer deactivated one, apart
   * from the fragment type.
   */
  private final class AccountDeactivatedSubcomponentFactory implements FragmentModule_ProvideAccountDeactivatedFragment.AccountDeactivatedFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(AccountDeactivatedFragment arg0) {
      return createSubcomponent((AccountDeactivatedFragment) arg0);
    }

    public FragmentModule_ProvideAccountDeactivatedFragment.AccountDeactivatedFragmentSubcomponent createSubcomponent(
        AccountDeactivatedFragment instance) {
      // Null fragments are refused before a subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new AccountDeactivatedSubcomponentImpl(instance);}
  }

  private final class AccountDeactivatedSubcomponentImpl implements FragmentModule_ProvideAccountDeactivatedFragment.AccountDeactivatedFragmentSubcomponent {
    private AccountDeactivatedSubcomponentImpl(AccountDeactivatedFragment instance) {}

    /**
     * Builds a separate ErrorViewModel from tracker and client. No instance is shared with other
     * error screens.
     */
    private ErrorViewModel getErrorPresenter() {
      return new ErrorViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(AccountDeactivatedFragment arg0) {
      injectFragment((AccountDeactivatedFragment) arg0);
    }

    public void injectFragment(AccountDeactivatedFragment arg0) {
      injectAccountDeactivatedFragment(arg0);
    }

    private AccountDeactivatedFragment injectAccountDeactivatedFragment(AccountDeactivatedFragment instance) {
      // The new ErrorViewModel reaches the fragment only through this setViewModel call.
      ViewModelMembersInjector.setViewModel(instance,  getErrorPresenter());
      return instance;
    }

  }

  /**
   * Factory for CameraDeniedFragment, reached through the injector map.
   */
  private final class CameraDeniedSubcomponentFactory implements FragmentModule_ProvideCameraDeniedFragment.CameraDeniedFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(CameraDeniedFragment arg0) {
      return createSubcomponent((CameraDeniedFragment) arg0);
    }

    public FragmentModule_ProvideCameraDeniedFragment.CameraDeniedFragmentSubcomponent createSubcomponent(
        CameraDeniedFragment instance) {
      // Null check on the fragment, throwing NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CameraDeniedSubcomponentImpl(instance);}
  }

  private final class CameraDeniedSubcomponentImpl implements FragmentModule_ProvideCameraDeniedFragment.CameraDeniedFragmentSubcomponent {
    private CameraDeniedSubcomponentImpl(CameraDeniedFragment instance) {}

    /**
     * A CameraDeniedViewModel per call, built from tracker and client in that order.
     */
    private CameraDeniedViewModel getCameraDeniedPresenter() {
      return new CameraDeniedViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(CameraDeniedFragment arg0) {
      injectFragment((CameraDeniedFragment) arg0);
    }

    public void injectFragment(CameraDeniedFragment arg0) {
      injectCameraDeniedFragment(arg0);
    }

    private CameraDeniedFragment injectCameraDeniedFragment(CameraDeniedFragment instance) {
      // Passes fragment and new view model to setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getCameraDeniedPresenter());
      return instance;
    }

  }

  /**
   * Factory for ErrorCriticalFragment.
   */
  private final class ErrorCriticalSubcomponentFactory implements FragmentModule_ProvideErrorCriticalFragment.ErrorCriticalFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ErrorCriticalFragment arg0) {
      return createSubcomponent((ErrorCriticalFragment) arg0);
    }

    public FragmentModule_ProvideErrorCriticalFragment.ErrorCriticalFragmentSubcomponent createSubcomponent(
        ErrorCriticalFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new ErrorCriticalSubcomponentImpl(instance);}
  }

  private final class ErrorCriticalSubcomponentImpl implements FragmentModule_ProvideErrorCriticalFragment.ErrorCriticalFragmentSubcomponent {
    private ErrorCriticalSubcomponentImpl(ErrorCriticalFragment instance) {}

    /**
     * A fresh ErrorViewModel for the critical error screen, built from the shared tracker and
     * client.
     */
    private ErrorViewModel getErrorPresenter() {
      return new ErrorViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(ErrorCriticalFragment arg0) {
      injectFragment((ErrorCriticalFragment) arg0);
    }

    public void injectFragment(ErrorCriticalFragment arg0) {
      injectErrorCriticalFragment(arg0);
    }

    private ErrorCriticalFragment injectErrorCriticalFragment(ErrorCriticalFragment instance) {
      // Delivers that view model through ViewModelMembersInjector.setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getErrorPresenter());
      return instance;
    }

  }

  /**
   * Factory for ErrorRestartFragment.
   */
  private final class ErrorRestartSubcomponentFactory implements FragmentModule_ProvideErrorRestartFragment.ErrorRestartFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ErrorRestartFragment arg0) {
      return createSubcomponent((ErrorRestartFragment) arg0);
    }

    public FragmentModule_ProvideErrorRestartFragment.ErrorRestartFragmentSubcomponent createSubcomponent(
        ErrorRestartFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new ErrorRestartSubcomponentImpl(instance);}
  }

  private final class ErrorRestartSubcomponentImpl implements FragmentModule_ProvideErrorRestartFragment.ErrorRestartFragmentSubcomponent {
    private ErrorRestartSubcomponentImpl(ErrorRestartFragment instance) {}

    /**
     * Another independent ErrorViewModel built from tracker and client.
     */
    private ErrorViewModel getErrorPresenter() {
      return new ErrorViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(ErrorRestartFragment arg0) {
      injectFragment((ErrorRestartFragment) arg0);
    }

    public void injectFragment(ErrorRestartFragment arg0) {
      injectErrorRestartFragment(arg0);
    }

    private ErrorRestartFragment injectErrorRestartFragment(ErrorRestartFragment instance) {
      // Delivers the view model to the restart fragment.
      ViewModelMembersInjector.setViewModel(instance,  getErrorPresenter());
      return instance;
    }

  }

  /**
   * Factory for the lockout fragment, keyed in the map by ZoomLockoutFragment.
   */
  private final class ZoomLockoutSubcomponentFactory implements FragmentModule_ProvideZoomLockoutFragment.ZoomLockoutFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ZoomLockoutFragment arg0) {
      return createSubcomponent((ZoomLockoutFragment) arg0);
    }

    public FragmentModule_ProvideZoomLockoutFragment.ZoomLockoutFragmentSubcomponent createSubcomponent(
        ZoomLockoutFragment instance) {
      // A null fragment fails here before the subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new ZoomLockoutSubcomponentImpl(instance);}
  }

  private final class ZoomLockoutSubcomponentImpl implements FragmentModule_ProvideZoomLockoutFragment.ZoomLockoutFragmentSubcomponent {
    private ZoomLockoutSubcomponentImpl(ZoomLockoutFragment instance) {}

    /**
     * Unlike most view models here, this one takes the Context first, then tracker and client. All
     * three come from memoized providers, so the context is the same one used across the
     * component.
     */
    private ZoomLockoutViewModel getZoomLockoutPresenter() {
      return new ZoomLockoutViewModel(contextProvider.get(), appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(ZoomLockoutFragment arg0) {
      injectFragment((ZoomLockoutFragment) arg0);
    }

    public void injectFragment(ZoomLockoutFragment arg0) {
      injectZoomLockoutFragment(arg0);
    }

    private ZoomLockoutFragment injectZoomLockoutFragment(ZoomLockoutFragment instance) {
      // Passes the lockout view model to the fragment through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getZoomLockoutPresenter());
      return instance;
    }

  }

  /**
   * Factory for VerificationTimeoutFragment.
   */
  private final class VerificationTimeoutSubcomponentFactory implements FragmentModule_ProvideVerificationTimeoutFragment.VerificationTimeoutFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(VerificationTimeoutFragment arg0) {
      return createSubcomponent((VerificationTimeoutFragment) arg0);
    }

    public FragmentModule_ProvideVerificationTimeoutFragment.VerificationTimeoutFragmentSubcomponent createSubcomponent(
        VerificationTimeoutFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new VerificationTimeoutSubcomponentImpl(instance);}
  }

  private final class VerificationTimeoutSubcomponentImpl implements FragmentModule_ProvideVerificationTimeoutFragment.VerificationTimeoutFragmentSubcomponent {
    private VerificationTimeoutSubcomponentImpl(VerificationTimeoutFragment instance) {}

    /**
     * A fresh ErrorViewModel for the timeout screen.
     */
    private ErrorViewModel getErrorPresenter() {
      return new ErrorViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(VerificationTimeoutFragment arg0) {
      injectFragment((VerificationTimeoutFragment) arg0);
    }

    public void injectFragment(VerificationTimeoutFragment arg0) {
      injectVerificationTimeoutFragment(arg0);
    }

    private VerificationTimeoutFragment injectVerificationTimeoutFragment(
        VerificationTimeoutFragment instance) {
      // Hands it to the timeout fragment through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getErrorPresenter());
      return instance;
    }

  }

  /**
   * Factory for MissingNfcReaderFragment.
   */
  private final class MissingNfcReaderSubcomponentFactory implements FragmentModule_ProvideMissingNfcReaderFragment.MissingNfcReaderFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(MissingNfcReaderFragment arg0) {
      return createSubcomponent((MissingNfcReaderFragment) arg0);
    }

    public FragmentModule_ProvideMissingNfcReaderFragment.MissingNfcReaderFragmentSubcomponent createSubcomponent(
        MissingNfcReaderFragment instance) {
      // Null check before building the subcomponent.
      Preconditions.checkNotNull(instance);
      return new MissingNfcReaderSubcomponentImpl(instance);}
  }

  private final class MissingNfcReaderSubcomponentImpl implements FragmentModule_ProvideMissingNfcReaderFragment.MissingNfcReaderFragmentSubcomponent {
    private MissingNfcReaderSubcomponentImpl(MissingNfcReaderFragment instance) {}

    /**
     * Builds a MissingNfcViewModel from tracker and client on every call.
     */
    private MissingNfcViewModel getMissingNfcPresenter() {
      return new MissingNfcViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(MissingNfcReaderFragment arg0) {
      injectFragment((MissingNfcReaderFragment) arg0);
    }

    public void injectFragment(MissingNfcReaderFragment arg0) {
      injectMissingNfcReaderFragment(arg0);
    }

    private MissingNfcReaderFragment injectMissingNfcReaderFragment(MissingNfcReaderFragment instance) {
      // Passes it to the reader fragment through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getMissingNfcPresenter());
      return instance;
    }

  }

  /**
   * Factory for MissingNfcDocumentFragment.
   */
  private final class MissingNfcDocumentSubcomponentFactory implements FragmentModule_ProvideMissingNfcDocumentFragment.MissingNfcDocumentFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(MissingNfcDocumentFragment arg0) {
      return createSubcomponent((MissingNfcDocumentFragment) arg0);
    }

    public FragmentModule_ProvideMissingNfcDocumentFragment.MissingNfcDocumentFragmentSubcomponent createSubcomponent(
        MissingNfcDocumentFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new MissingNfcDocumentSubcomponentImpl(instance);}
  }

  private final class MissingNfcDocumentSubcomponentImpl implements FragmentModule_ProvideMissingNfcDocumentFragment.MissingNfcDocumentFragmentSubcomponent {
    private MissingNfcDocumentSubcomponentImpl(MissingNfcDocumentFragment instance) {}

    /**
     * A new MissingNfcDocumentViewModel per injection, from tracker and client.
     */
    private MissingNfcDocumentViewModel getMissingNfcDocumentPresenter() {
      return new MissingNfcDocumentViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(MissingNfcDocumentFragment arg0) {
      injectFragment((MissingNfcDocumentFragment) arg0);
    }

    public void injectFragment(MissingNfcDocumentFragment arg0) {
      injectMissingNfcDocumentFragment(arg0);
    }

    private MissingNfcDocumentFragment injectMissingNfcDocumentFragment(
        MissingNfcDocumentFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getMissingNfcDocumentPresenter());
      return instance;
    }

  }

  /**
   * Factory for CheckNfcDocumentFragment.
   */
  private final class CheckNfcDocumentSubcomponentFactory implements FragmentModule_ProvideCheckNfcDocumentFragment.CheckNfcDocumentFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(CheckNfcDocumentFragment arg0) {
      return createSubcomponent((CheckNfcDocumentFragment) arg0);
    }

    public FragmentModule_ProvideCheckNfcDocumentFragment.CheckNfcDocumentFragmentSubcomponent createSubcomponent(
        CheckNfcDocumentFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new CheckNfcDocumentSubcomponentImpl(instance);}
  }

  private final class CheckNfcDocumentSubcomponentImpl implements FragmentModule_ProvideCheckNfcDocumentFragment.CheckNfcDocumentFragmentSubcomponent {
    private CheckNfcDocumentSubcomponentImpl(CheckNfcDocumentFragment instance) {}

    /**
     * A new CheckNfcDocumentViewModel from tracker and client.
     */
    private CheckNfcDocumentViewModel getCheckNfcDocumentPresenter() {
      return new CheckNfcDocumentViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(CheckNfcDocumentFragment arg0) {
      injectFragment((CheckNfcDocumentFragment) arg0);
    }

    public void injectFragment(CheckNfcDocumentFragment arg0) {
      injectCheckNfcDocumentFragment(arg0);
    }

    private CheckNfcDocumentFragment injectCheckNfcDocumentFragment(
        CheckNfcDocumentFragment instance) {
      // Delivers it to the check fragment.
      ViewModelMembersInjector.setViewModel(instance,  getCheckNfcDocumentPresenter());
      return instance;
    }

  }

  /**
   * Factory for NfcInstructionsFragment.
   */
  private final class NfcInstructionsSubcomponentFactory implements FragmentModule_ProvideNfcInstructionsFragment.NfcInstructionsFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(NfcInstructionsFragment arg0) {
      return createSubcomponent((NfcInstructionsFragment) arg0);
    }

    public FragmentModule_ProvideNfcInstructionsFragment.NfcInstructionsFragmentSubcomponent createSubcomponent(
        NfcInstructionsFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new NfcInstructionsSubcomponentImpl(instance);}
  }

  private final class NfcInstructionsSubcomponentImpl implements FragmentModule_ProvideNfcInstructionsFragment.NfcInstructionsFragmentSubcomponent {
    private NfcInstructionsSubcomponentImpl(NfcInstructionsFragment instance) {}

    /**
     * An NfcInstructionsViewModel per call, from tracker and client.
     */
    private NfcInstructionsViewModel getNfcInstructionsPresenter() {
      return new NfcInstructionsViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(NfcInstructionsFragment arg0) {
      injectFragment((NfcInstructionsFragment) arg0);
    }

    public void injectFragment(NfcInstructionsFragment arg0) {
      injectNfcInstructionsFragment(arg0);
    }

    private NfcInstructionsFragment injectNfcInstructionsFragment(NfcInstructionsFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getNfcInstructionsPresenter());
      return instance;
    }

  }

  /**
   * Factory for NfcUploadFragment.
   */
  private final class NfcUploadSubcomponentFactory implements FragmentModule_ProvideNfcUploadFragment.NfcUploadFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(NfcUploadFragment arg0) {
      return createSubcomponent((NfcUploadFragment) arg0);
    }

    public FragmentModule_ProvideNfcUploadFragment.NfcUploadFragmentSubcomponent createSubcomponent(
        NfcUploadFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new NfcUploadSubcomponentImpl(instance);}
  }

  private final class NfcUploadSubcomponentImpl implements FragmentModule_ProvideNfcUploadFragment.NfcUploadFragmentSubcomponent {
    private NfcUploadSubcomponentImpl(NfcUploadFragment instance) {}

    /**
     * This constructor takes the client first and the tracker second, the reverse of most view
     * models here. The argument order follows each constructor, not a shared convention.
     */
    private NfcUploadViewModel getNfcUploadPresenter() {
      return new NfcUploadViewModel(sdkProvider.get(), appConfigProvider.get());
    }

    @Override
    public void inject(NfcUploadFragment arg0) {
      injectFragment((NfcUploadFragment) arg0);
    }

    public void injectFragment(NfcUploadFragment arg0) {
      injectNfcUploadFragment(arg0);
    }

    private NfcUploadFragment injectNfcUploadFragment(NfcUploadFragment instance) {
      // Passes the upload view model to the fragment.
      ViewModelMembersInjector.setViewModel(instance,  getNfcUploadPresenter());
      return instance;
    }

  }

  /**
   * Factory for NfcConnectionBrokenFragment.
   */
  private final class NfcConnectionBrokenSubcomponentFactory implements FragmentModule_ProvideNfcConnectionBrokenFragment.NfcConnectionBrokenFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(NfcConnectionBrokenFragment arg0) {
      return createSubcomponent((NfcConnectionBrokenFragment) arg0);
    }

    public FragmentModule_ProvideNfcConnectionBrokenFragment.NfcConnectionBrokenFragmentSubcomponent createSubcomponent(
        NfcConnectionBrokenFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new NfcConnectionBrokenSubcomponentImpl(instance);}
  }

  private final class NfcConnectionBrokenSubcomponentImpl implements FragmentModule_ProvideNfcConnectionBrokenFragment.NfcConnectionBrokenFragmentSubcomponent {
    private NfcConnectionBrokenSubcomponentImpl(NfcConnectionBrokenFragment instance) {}

    /**
     * A new NfcConnectionBrokenViewModel from tracker and client.
     */
    private NfcConnectionBrokenViewModel getNfcConnectionBrokenPresenter() {
      return new NfcConnectionBrokenViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(NfcConnectionBrokenFragment arg0) {
      injectFragment((NfcConnectionBrokenFragment) arg0);
    }

    public void injectFragment(NfcConnectionBrokenFragment arg0) {
      injectNfcConnectionBrokenFragment(arg0);
    }

    private NfcConnectionBrokenFragment injectNfcConnectionBrokenFragment(
        NfcConnectionBrokenFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getNfcConnectionBrokenPresenter());
      return instance;
    }

  }

  /**
   * Factory for NfcChipNotFoundQuestionFragment.
   */
  private final class NfcChipNotFoundQuestionSubcomponentFactory implements FragmentModule_ProvideNfcChipNotFoundQuestionFragment.NfcChipNotFoundQuestionFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(NfcChipNotFoundQuestionFragment arg0) {
      return createSubcomponent((NfcChipNotFoundQuestionFragment) arg0);
    }

    public FragmentModule_ProvideNfcChipNotFoundQuestionFragment.NfcChipNotFoundQuestionFragmentSubcomponent createSubcomponent(
        NfcChipNotFoundQuestionFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new NfcChipNotFoundQuestionSubcomponentImpl(instance);}
  }

  private final class NfcChipNotFoundQuestionSubcomponentImpl implements FragmentModule_ProvideNfcChipNotFoundQuestionFragment.NfcChipNotFoundQuestionFragmentSubcomponent {
    private NfcChipNotFoundQuestionSubcomponentImpl(NfcChipNotFoundQuestionFragment instance) {}

    /**
     * Builds an NfcChipNotFoundQuestionViewModel, despite the shorter method name, from tracker
     * and client.
     */
    private NfcChipNotFoundQuestionViewModel getNfcChipNotFoundPresenter() {
      return new NfcChipNotFoundQuestionViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(NfcChipNotFoundQuestionFragment arg0) {
      injectFragment((NfcChipNotFoundQuestionFragment) arg0);
    }

    public void injectFragment(NfcChipNotFoundQuestionFragment arg0) {
      injectNfcChipNotFoundQuestionFragment(arg0);
    }

    private NfcChipNotFoundQuestionFragment injectNfcChipNotFoundQuestionFragment(
        NfcChipNotFoundQuestionFragment instance) {
      // Delivers it to the chip question fragment.
      ViewModelMembersInjector.setViewModel(instance,  getNfcChipNotFoundPresenter());
      return instance;
    }

  }

  /**
   * Factory for IdentificationLoaderFragment.
   */
  private final class IdentificationLoaderSubcomponentFactory implements FragmentModule_ProvideIdentificationLoaderFragment.IdentificationLoaderFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(IdentificationLoaderFragment arg0) {
      return createSubcomponent((IdentificationLoaderFragment) arg0);
    }

    public FragmentModule_ProvideIdentificationLoaderFragment.IdentificationLoaderFragmentSubcomponent createSubcomponent(
        IdentificationLoaderFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new IdentificationLoaderSubcomponentImpl(instance);}
  }

  private final class IdentificationLoaderSubcomponentImpl implements FragmentModule_ProvideIdentificationLoaderFragment.IdentificationLoaderFragmentSubcomponent {
    private IdentificationLoaderSubcomponentImpl(IdentificationLoaderFragment instance) {}

    private IdentificationLoaderViewModel getIdentificationLoaderPresenter() {
      // Draws five shared singletons in this order: client, gateway, tracker, SdkHolder and flow
      // manager. The first get() on any of them that has not yet been called builds that singleton
      // here, so the cost of creating it can fall on this injection.
      return new IdentificationLoaderViewModel(sdkProvider.get(), sessionDataProvider.get(), appConfigProvider.get(), repositoryProvider.get(), flowManagerProvider.get());
    }

    @Override
    public void inject(IdentificationLoaderFragment arg0) {
      injectFragment((IdentificationLoaderFragment) arg0);
    }

    public void injectFragment(IdentificationLoaderFragment arg0) {
      injectIdentificationLoaderFragment(arg0);
    }

    private IdentificationLoaderFragment injectIdentificationLoaderFragment(
        IdentificationLoaderFragment instance) {
      // Passes the loader view model to the fragment.
      ViewModelMembersInjector.setViewModel(instance,  getIdentificationLoaderPresenter());
      return instance;
    }

  }

  /**
   * Factory for OverviewFragment.
   */
  private final class OverviewSubcomponentFactory implements FragmentModule_ProvideOverviewFragment.OverviewFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(OverviewFragment arg0) {
      return createSubcomponent((OverviewFragment) arg0);
    }

    public FragmentModule_ProvideOverviewFragment.OverviewFragmentSubcomponent createSubcomponent(
        OverviewFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new OverviewSubcomponentImpl(instance);}
  }

  private final class OverviewSubcomponentImpl implements FragmentModule_ProvideOverviewFragment.OverviewFragmentSubcomponent {
    private OverviewSubcomponentImpl(OverviewFragment instance) {}

    /**
     * An OverviewViewModel per call, from tracker and client.
     */
    private OverviewViewModel getOverviewPresenter() {
      return new OverviewViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(OverviewFragment arg0) {
      injectFragment((OverviewFragment) arg0);
    }

    public void injectFragment(OverviewFragment arg0) {
      injectOverviewFragment(arg0);
    }

    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getOverviewPresenter());
      return instance;
    }

  }

  /**
   * Factory for LivenessIntroFragment.
   */
  private final class LivenessIntroSubcomponentFactory implements FragmentModule_ProvideLivenessIntroFragment.LivenessIntroFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(LivenessIntroFragment arg0) {
      return createSubcomponent((LivenessIntroFragment) arg0);
    }

    public FragmentModule_ProvideLivenessIntroFragment.LivenessIntroFragmentSubcomponent createSubcomponent(
        LivenessIntroFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new LivenessIntroSubcomponentImpl(instance);}
  }

  private final class LivenessIntroSubcomponentImpl implements FragmentModule_ProvideLivenessIntroFragment.LivenessIntroFragmentSubcomponent {
    private LivenessIntroSubcomponentImpl(LivenessIntroFragment instance) {}

    /**
     * Takes tracker, gateway and client in that order. The gateway's first get() needs client,
     * context and theme, all assigned in initialize.
     */
    private LivenessIntroViewModel getLivenessIntroPresenter() {
      return new LivenessIntroViewModel(appConfigProvider.get(), sessionDataProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(LivenessIntroFragment arg0) {
      injectFragment((LivenessIntroFragment) arg0);
    }

    public void injectFragment(LivenessIntroFragment arg0) {
      injectLivenessIntroFragment(arg0);
    }

    private LivenessIntroFragment injectLivenessIntroFragment(LivenessIntroFragment instance) {
      // Delivers the intro view model to the fragment.
      ViewModelMembersInjector.setViewModel(instance,  getLivenessIntroPresenter());
      return instance;
    }

  }

  /**
   * Factory for LivenessFailedFragment.
   */
  private final class LivenessFailedSubcomponentFactory implements FragmentModule_ProvideLivenessFailedFragment.LivenessFailedFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(LivenessFailedFragment arg0) {
      return createSubcomponent((LivenessFailedFragment) arg0);
    }

    public FragmentModule_ProvideLivenessFailedFragment.LivenessFailedFragmentSubcomponent createSubcomponent(
        LivenessFailedFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new LivenessFailedSubcomponentImpl(instance);}
  }

  private final class LivenessFailedSubcomponentImpl implements FragmentModule_ProvideLivenessFailedFragment.LivenessFailedFragmentSubcomponent {
    private LivenessFailedSubcomponentImpl(LivenessFailedFragment instance) {}

    /**
     * A fresh ErrorViewModel for the liveness failure screen.
     */
    private ErrorViewModel getErrorPresenter() {
      return new ErrorViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(LivenessFailedFragment arg0) {
      injectFragment((LivenessFailedFragment) arg0);
    }

    public void injectFragment(LivenessFailedFragment arg0) {
      injectLivenessFailedFragment(arg0);
    }

    private LivenessFailedFragment injectLivenessFailedFragment(LivenessFailedFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getErrorPresenter());
      return instance;
    }

  }

  /**
   * Factory whose create accepts IdentificationLivenessFragment, the key it sits under in the
   * injector map.
   */
  private final class IdentificationLivenessSubcomponentFactory implements FragmentModule_ProvideIdentificationLivenessIntroFragment.IdentificationLivenessFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(IdentificationLivenessFragment arg0) {
      return createSubcomponent((IdentificationLivenessFragment) arg0);
    }

    public FragmentModule_ProvideIdentificationLivenessIntroFragment.IdentificationLivenessFragmentSubcomponent createSubcomponent(
        IdentificationLivenessFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new IdentificationLivenessSubcomponentImpl(instance);}
  }

  private final class IdentificationLivenessSubcomponentImpl implements FragmentModule_ProvideIdentificationLivenessIntroFragment.IdentificationLivenessFragmentSubcomponent {
    private IdentificationLivenessSubcomponentImpl(IdentificationLivenessFragment instance) {}

    /**
     * Takes client, context and tracker, in that order. Each is the component-wide instance from
     * its memoized provider.
     */
    private IdentificationLivenessViewModel getIdentificationLivenessPresenter() {
      return new IdentificationLivenessViewModel(sdkProvider.get(), contextProvider.get(), appConfigProvider.get());
    }

    @Override
    public void inject(IdentificationLivenessFragment arg0) {
      injectFragment((IdentificationLivenessFragment) arg0);
    }

    public void injectFragment(IdentificationLivenessFragment arg0) {
      injectIdentificationLivenessFragment(arg0);
    }

    private IdentificationLivenessFragment injectIdentificationLivenessFragment(
        IdentificationLivenessFragment instance) {
      // Passes the liveness view model to the fragment.
      ViewModelMembersInjector.setViewModel(instance,  getIdentificationLivenessPresenter());
      return instance;
    }

  }

  /**
   * Factory for ContactSupportProgressFragment.
   */
  private final class ContactSupportProgressSubcomponentFactory implements FragmentModule_ProvideContactSupportProgressFragment.ContactSupportProgressFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ContactSupportProgressFragment arg0) {
      return createSubcomponent((ContactSupportProgressFragment) arg0);
    }

    public FragmentModule_ProvideContactSupportProgressFragment.ContactSupportProgressFragmentSubcomponent createSubcomponent(
        ContactSupportProgressFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new ContactSupportProgressSubcomponentImpl(instance);}
  }

  private final class ContactSupportProgressSubcomponentImpl implements FragmentModule_ProvideContactSupportProgressFragment.ContactSupportProgressFragmentSubcomponent {
    private ContactSupportProgressSubcomponentImpl(ContactSupportProgressFragment instance) {}

    /**
     * The only view model here built with the ContactSupportController, followed by tracker and
     * client. All three are memoized, so repeated visits to this screen share one controller.
     */
    private ContactSupportProgressViewModel getContactSupportProgressPresenter(
        ) {
      return new ContactSupportProgressViewModel(contactSupportServiceProvider.get(), appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(ContactSupportProgressFragment arg0) {
      injectFragment((ContactSupportProgressFragment) arg0);
    }

    public void injectFragment(ContactSupportProgressFragment arg0) {
      injectContactSupportProgressFragment(arg0);
    }

    private ContactSupportProgressFragment injectContactSupportProgressFragment(
        ContactSupportProgressFragment instance) {
      // Delivers the progress view model through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getContactSupportProgressPresenter());
      return instance;
    }

  }

  /**
   * Factory for ContactSupportFailedFragment.
   */
  private final class ContactSupportFailedSubcomponentFactory implements FragmentModule_ProvideContactSupportFailedFragment.ContactSupportFailedFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ContactSupportFailedFragment arg0) {
      return createSubcomponent((ContactSupportFailedFragment) arg0);
    }

    public FragmentModule_ProvideContactSupportFailedFragment.ContactSupportFailedFragmentSubcomponent createSubcomponent(
        ContactSupportFailedFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new ContactSupportFailedSubcomponentImpl(instance);}
  }

  private final class ContactSupportFailedSubcomponentImpl implements FragmentModule_ProvideContactSupportFailedFragment.ContactSupportFailedFragmentSubcomponent {
    private ContactSupportFailedSubcomponentImpl(ContactSupportFailedFragment instance) {}

    /**
     * Builds a plain BaseViewModel from tracker and client; this fragment gets no screen-specific
     * view model.
     */
    private BaseViewModel getBasePresenter() {
      return new BaseViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(ContactSupportFailedFragment arg0) {
      injectFragment((ContactSupportFailedFragment) arg0);
    }

    public void injectFragment(ContactSupportFailedFragment arg0) {
      injectContactSupportFailedFragment(arg0);
    }

    private ContactSupportFailedFragment injectContactSupportFailedFragment(
        ContactSupportFailedFragment instance) {
      // Delivers the BaseViewModel to the failed fragment.
      ViewModelMembersInjector.setViewModel(instance,  getBasePresenter());
      return instance;
    }

  }

  /**
   * Factory for ContactSupportSuccessFragment.
   */
  private final class ContactSupportSuccessSubcomponentFactory implements FragmentModule_ProvideContactSupportSuccessFragment.ContactSupportSuccessFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ContactSupportSuccessFragment arg0) {
      return createSubcomponent((ContactSupportSuccessFragment) arg0);
    }

    public FragmentModule_ProvideContactSupportSuccessFragment.ContactSupportSuccessFragmentSubcomponent createSubcomponent(
        ContactSupportSuccessFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new ContactSupportSuccessSubcomponentImpl(instance);}
  }

  private final class ContactSupportSuccessSubcomponentImpl implements FragmentModule_ProvideContactSupportSuccessFragment.ContactSupportSuccessFragmentSubcomponent {
    private ContactSupportSuccessSubcomponentImpl(ContactSupportSuccessFragment instance) {}

    /**
     * Also a plain BaseViewModel, separate from the one given to the failed screen.
     */
    private BaseViewModel getBasePresenter() {
      return new BaseViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(ContactSupportSuccessFragment arg0) {
      injectFragment((ContactSupportSuccessFragment) arg0);
    }

    public void injectFragment(ContactSupportSuccessFragment arg0) {
      injectContactSupportSuccessFragment(arg0);
    }

    private ContactSupportSuccessFragment injectContactSupportSuccessFragment(
        ContactSupportSuccessFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getBasePresenter());
      return instance;
    }

  }

  /**
   * Factory for ScannerFragment.
   */
  private final class ScannerSubcomponentFactory implements FragmentModule_ProvideScannerFragment.ScannerFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ScannerFragment arg0) {
      return createSubcomponent((ScannerFragment) arg0);
    }

    public FragmentModule_ProvideScannerFragment.ScannerFragmentSubcomponent createSubcomponent(
        ScannerFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new ScannerSubcomponentImpl(instance);}
  }

  private final class ScannerSubcomponentImpl implements FragmentModule_ProvideScannerFragment.ScannerFragmentSubcomponent {
    private ScannerSubcomponentImpl(ScannerFragment instance) {}

    /**
     * A DocumentScanViewModel per call, from tracker and client.
     */
    private DocumentScanViewModel getDocumentScanPresenter() {
      return new DocumentScanViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(ScannerFragment arg0) {
      injectFragment((ScannerFragment) arg0);
    }

    public void injectFragment(ScannerFragment arg0) {
      injectScannerFragment(arg0);
    }

    private ScannerFragment injectScannerFragment(ScannerFragment instance) {
      // Passes it to the scanner fragment.
      ViewModelMembersInjector.setViewModel(instance,  getDocumentScanPresenter());
      return instance;
    }

  }

  /**
   * Factory for DocumentInstructionsFragment.
   */
  private final class DocumentInstructionsSubcomponentFactory implements FragmentModule_ProvideDocumentInstructionsFragment.DocumentInstructionsFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(DocumentInstructionsFragment arg0) {
      return createSubcomponent((DocumentInstructionsFragment) arg0);
    }

    public FragmentModule_ProvideDocumentInstructionsFragment.DocumentInstructionsFragmentSubcomponent createSubcomponent(
        DocumentInstructionsFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new DocumentInstructionsSubcomponentImpl(instance);}
  }

  private final class DocumentInstructionsSubcomponentImpl implements FragmentModule_ProvideDocumentInstructionsFragment.DocumentInstructionsFragmentSubcomponent {
    private DocumentInstructionsSubcomponentImpl(DocumentInstructionsFragment instance) {}

    /**
     * A DocumentInstructionsViewModel from tracker and client.
     */
    private DocumentInstructionsViewModel getDocumentInstructionsPresenter() {
      return new DocumentInstructionsViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(DocumentInstructionsFragment arg0) {
      injectFragment((DocumentInstructionsFragment) arg0);
    }

    public void injectFragment(DocumentInstructionsFragment arg0) {
      injectDocumentInstructionsFragment(arg0);
    }

    private DocumentInstructionsFragment injectDocumentInstructionsFragment(
        DocumentInstructionsFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getDocumentInstructionsPresenter());
      return instance;
    }

  }

  /**
   * Factory for SelectDocumentFragment.
   */
  private final class SelectDocumentSubcomponentFactory implements FragmentModule_ProvideSelectDocumentFragment.SelectDocumentFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(SelectDocumentFragment arg0) {
      return createSubcomponent((SelectDocumentFragment) arg0);
    }

    public FragmentModule_ProvideSelectDocumentFragment.SelectDocumentFragmentSubcomponent createSubcomponent(
        SelectDocumentFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new SelectDocumentSubcomponentImpl(instance);}
  }

  private final class SelectDocumentSubcomponentImpl implements FragmentModule_ProvideSelectDocumentFragment.SelectDocumentFragmentSubcomponent {
    private SelectDocumentSubcomponentImpl(SelectDocumentFragment instance) {}

    /**
     * A SelectDocumentViewModel from tracker and client.
     */
    private SelectDocumentViewModel getSelectDocumentPresenter() {
      return new SelectDocumentViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(SelectDocumentFragment arg0) {
      injectFragment((SelectDocumentFragment) arg0);
    }

    public void injectFragment(SelectDocumentFragment arg0) {
      injectSelectDocumentFragment(arg0);
    }

    private SelectDocumentFragment injectSelectDocumentFragment(SelectDocumentFragment instance) {
      // Delivers it to the selection fragment.
      ViewModelMembersInjector.setViewModel(instance,  getSelectDocumentPresenter());
      return instance;
    }

  }

  /**
   * Factory for DocumentReviewFragment.
   */
  private final class DocumentReviewSubcomponentFactory implements FragmentModule_ProvideDocumentReviewFragment.DocumentReviewFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(DocumentReviewFragment arg0) {
      return createSubcomponent((DocumentReviewFragment) arg0);
    }

    public FragmentModule_ProvideDocumentReviewFragment.DocumentReviewFragmentSubcomponent createSubcomponent(
        DocumentReviewFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new DocumentReviewSubcomponentImpl(instance);}
  }

  private final class DocumentReviewSubcomponentImpl implements FragmentModule_ProvideDocumentReviewFragment.DocumentReviewFragmentSubcomponent {
    private DocumentReviewSubcomponentImpl(DocumentReviewFragment instance) {}

    /**
     * A DocumentReviewViewModel from tracker and client.
     */
    private DocumentReviewViewModel getDocumentReviewPresenter() {
      return new DocumentReviewViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(DocumentReviewFragment arg0) {
      injectFragment((DocumentReviewFragment) arg0);
    }

    public void injectFragment(DocumentReviewFragment arg0) {
      injectDocumentReviewFragment(arg0);
    }

    private DocumentReviewFragment injectDocumentReviewFragment(DocumentReviewFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getDocumentReviewPresenter());
      return instance;
    }

  }

  /**
   * Factory for DocumatchFragment.
   */
  private final class DocumatchSubcomponentFactory implements FragmentModule_ProvideDocumatchFragment.DocumatchFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(DocumatchFragment arg0) {
      return createSubcomponent((DocumatchFragment) arg0);
    }

    public FragmentModule_ProvideDocumatchFragment.DocumatchFragmentSubcomponent createSubcomponent(
        DocumatchFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new DocumatchSubcomponentImpl(instance);}
  }

  private final class DocumatchSubcomponentImpl implements FragmentModule_ProvideDocumatchFragment.DocumatchFragmentSubcomponent {
    private DocumatchSubcomponentImpl(DocumatchFragment instance) {}

    /**
     * Takes the client before the tracker, matching this view model's constructor.
     */
    private DocumatchViewModel getDocumatchPresenter() {
      return new DocumatchViewModel(sdkProvider.get(), appConfigProvider.get());
    }

    @Override
    public void inject(DocumatchFragment arg0) {
      injectFragment((DocumatchFragment) arg0);
    }

    public void injectFragment(DocumatchFragment arg0) {
      injectDocumatchFragment(arg0);
    }

    private DocumatchFragment injectDocumatchFragment(DocumatchFragment instance) {
      // Passes it to the fragment.
      ViewModelMembersInjector.setViewModel(instance,  getDocumatchPresenter());
      return instance;
    }

  }

  /**
   * Factory for VerificationCancelledFragment.
   */
  private final class VerificationCancelledSubcomponentFactory implements FragmentModule_ProvideVerificationCanceledFragment.VerificationCancelledFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(VerificationCancelledFragment arg0) {
      return createSubcomponent((VerificationCancelledFragment) arg0);
    }

    public FragmentModule_ProvideVerificationCanceledFragment.VerificationCancelledFragmentSubcomponent createSubcomponent(
        VerificationCancelledFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new VerificationCancelledSubcomponentImpl(instance);}
  }

  private final class VerificationCancelledSubcomponentImpl implements FragmentModule_ProvideVerificationCanceledFragment.VerificationCancelledFragmentSubcomponent {
    private VerificationCancelledSubcomponentImpl(VerificationCancelledFragment instance) {}

    /**
     * A fresh ErrorViewModel for the cancelled screen.
     */
    private ErrorViewModel getErrorPresenter() {
      return new ErrorViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(VerificationCancelledFragment arg0) {
      injectFragment((VerificationCancelledFragment) arg0);
    }

    public void injectFragment(VerificationCancelledFragment arg0) {
      injectVerificationCancelledFragment(arg0);
    }

    private VerificationCancelledFragment injectVerificationCancelledFragment(
        VerificationCancelledFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getErrorPresenter());
      return instance;
    }

  }

  /**
   * Factory for ScanFailedFragment.
   */
  private final class ScanFailedSubcomponentFactory implements FragmentModule_ProvideScanFailedFragment.ScanFailedFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ScanFailedFragment arg0) {
      return createSubcomponent((ScanFailedFragment) arg0);
    }

    public FragmentModule_ProvideScanFailedFragment.ScanFailedFragmentSubcomponent createSubcomponent(
        ScanFailedFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new ScanFailedSubcomponentImpl(instance);}
  }

  private final class ScanFailedSubcomponentImpl implements FragmentModule_ProvideScanFailedFragment.ScanFailedFragmentSubcomponent {
    private ScanFailedSubcomponentImpl(ScanFailedFragment instance) {}

    /**
     * A fresh ErrorViewModel for the scan failure screen.
     */
    private ErrorViewModel getErrorPresenter() {
      return new ErrorViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(ScanFailedFragment arg0) {
      injectFragment((ScanFailedFragment) arg0);
    }

    public void injectFragment(ScanFailedFragment arg0) {
      injectScanFailedFragment(arg0);
    }

    private ScanFailedFragment injectScanFailedFragment(ScanFailedFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getErrorPresenter());
      return instance;
    }

  }

  /**
   * Factory for VerificationFailedFragment.
   */
  private final class VerificationFailedSubcomponentFactory implements FragmentModule_ProvideVerificationFailedFragment.VerificationFailedFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(VerificationFailedFragment arg0) {
      return createSubcomponent((VerificationFailedFragment) arg0);
    }

    public FragmentModule_ProvideVerificationFailedFragment.VerificationFailedFragmentSubcomponent createSubcomponent(
        VerificationFailedFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new VerificationFailedSubcomponentImpl(instance);}
  }

  private final class VerificationFailedSubcomponentImpl implements FragmentModule_ProvideVerificationFailedFragment.VerificationFailedFragmentSubcomponent {
    private VerificationFailedSubcomponentImpl(VerificationFailedFragment instance) {}

    /**
     * A fresh ErrorViewModel for the verification failure screen.
     */
    private ErrorViewModel getErrorPresenter() {
      return new ErrorViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(VerificationFailedFragment arg0) {
      injectFragment((VerificationFailedFragment) arg0);
    }

    public void injectFragment(VerificationFailedFragment arg0) {
      injectVerificationFailedFragment(arg0);
    }

    private VerificationFailedFragment injectVerificationFailedFragment(
        VerificationFailedFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getErrorPresenter());
      return instance;
    }

  }

  /**
   * Factory for FaceMatchFragment.
   */
  private final class FaceMatchSubcomponentFactory implements FragmentModule_ProvideFaceMatchFragment.FaceMatchFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(FaceMatchFragment arg0) {
      return createSubcomponent((FaceMatchFragment) arg0);
    }

    public FragmentModule_ProvideFaceMatchFragment.FaceMatchFragmentSubcomponent createSubcomponent(
        FaceMatchFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new FaceMatchSubcomponentImpl(instance);}
  }

  private final class FaceMatchSubcomponentImpl implements FragmentModule_ProvideFaceMatchFragment.FaceMatchFragmentSubcomponent {
    private FaceMatchSubcomponentImpl(FaceMatchFragment instance) {}

    /**
     * Client first, then tracker, as this constructor expects.
     */
    private FaceMatchViewModel getFaceMatchPresenter() {
      return new FaceMatchViewModel(sdkProvider.get(), appConfigProvider.get());
    }

    @Override
    public void inject(FaceMatchFragment arg0) {
      injectFragment((FaceMatchFragment) arg0);
    }

    public void injectFragment(FaceMatchFragment arg0) {
      injectFaceMatchFragment(arg0);
    }

    private FaceMatchFragment injectFaceMatchFragment(FaceMatchFragment instance) {
      // Passes the face match view model to the fragment.
      ViewModelMembersInjector.setViewModel(instance,  getFaceMatchPresenter());
      return instance;
    }

  }

  /**
   * Factory for FinalVerificationFragment.
   */
  private final class FinalVerificationSubcomponentFactory implements FragmentModule_ProvideFinalVerificationFragment.FinalVerificationFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(FinalVerificationFragment arg0) {
      return createSubcomponent((FinalVerificationFragment) arg0);
    }

    public FragmentModule_ProvideFinalVerificationFragment.FinalVerificationFragmentSubcomponent createSubcomponent(
        FinalVerificationFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new FinalVerificationSubcomponentImpl(instance);}
  }

  private final class FinalVerificationSubcomponentImpl implements FragmentModule_ProvideFinalVerificationFragment.FinalVerificationFragmentSubcomponent {
    private FinalVerificationSubcomponentImpl(FinalVerificationFragment instance) {}

    /**
     * Client first, then tracker, as this constructor expects.
     */
    private FinalVerificationViewModel getFinalVerificationPresenter() {
      return new FinalVerificationViewModel(sdkProvider.get(), appConfigProvider.get());
    }

    @Override
    public void inject(FinalVerificationFragment arg0) {
      injectFragment((FinalVerificationFragment) arg0);
    }

    public void injectFragment(FinalVerificationFragment arg0) {
      injectFinalVerificationFragment(arg0);
    }

    private FinalVerificationFragment injectFinalVerificationFragment(
        FinalVerificationFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getFinalVerificationPresenter());
      return instance;
    }

  }

  /**
   * Factory for ProofOfAddressInstructionsFragment.
   */
  private final class ProofOfAddressInstructionsSubcomponentFactory implements FragmentModule_ProvideProofOfAddressInstructionsFragment.ProofOfAddressInstructionsFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ProofOfAddressInstructionsFragment arg0) {
      return createSubcomponent((ProofOfAddressInstructionsFragment) arg0);
    }

    public FragmentModule_ProvideProofOfAddressInstructionsFragment.ProofOfAddressInstructionsFragmentSubcomponent createSubcomponent(
        ProofOfAddressInstructionsFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new ProofOfAddressInstructionsSubcomponentImpl(instance);}
  }

  private final class ProofOfAddressInstructionsSubcomponentImpl implements FragmentModule_ProvideProofOfAddressInstructionsFragment.ProofOfAddressInstructionsFragmentSubcomponent {
    private ProofOfAddressInstructionsSubcomponentImpl(ProofOfAddressInstructionsFragment instance) {}

    /**
     * A ProofOfAddressInstructionsViewModel from tracker and client.
     */
    private ProofOfAddressInstructionsViewModel getProofOfAddressInstructionsPresenter() {
      return new ProofOfAddressInstructionsViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(ProofOfAddressInstructionsFragment arg0) {
      injectFragment((ProofOfAddressInstructionsFragment) arg0);
    }

    public void injectFragment(ProofOfAddressInstructionsFragment arg0) {
      injectProofOfAddressInstructionsFragment(arg0);
    }

    private ProofOfAddressInstructionsFragment injectProofOfAddressInstructionsFragment(
        ProofOfAddressInstructionsFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getProofOfAddressInstructionsPresenter());
      return instance;
    }

  }

  /**
   * Factory for ProofReviewFragment.
   */
  private final class ProofReviewSubcomponentFactory implements FragmentModule_ProvideProofReviewFragment.ProofReviewFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ProofReviewFragment arg0) {
      return createSubcomponent((ProofReviewFragment) arg0);
    }

    public FragmentModule_ProvideProofReviewFragment.ProofReviewFragmentSubcomponent createSubcomponent(
        ProofReviewFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new ProofReviewSubcomponentImpl(instance);}
  }

  private final class ProofReviewSubcomponentImpl implements FragmentModule_ProvideProofReviewFragment.ProofReviewFragmentSubcomponent {
    private ProofReviewSubcomponentImpl(ProofReviewFragment instance) {}

    /**
     * A ProofReviewViewModel from tracker and client.
     */
    private ProofReviewViewModel getProofReviewPresenter() {
      return new ProofReviewViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(ProofReviewFragment arg0) {
      injectFragment((ProofReviewFragment) arg0);
    }

    public void injectFragment(ProofReviewFragment arg0) {
      injectProofReviewFragment(arg0);
    }

    private ProofReviewFragment injectProofReviewFragment(ProofReviewFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getProofReviewPresenter());
      return instance;
    }

  }

  /**
   * Factory for ProofScanFragment.
   */
  private final class ProofScanSubcomponentFactory implements FragmentModule_ProvideProofScanFragment.ProofScanFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ProofScanFragment arg0) {
      return createSubcomponent((ProofScanFragment) arg0);
    }

    public FragmentModule_ProvideProofScanFragment.ProofScanFragmentSubcomponent createSubcomponent(
        ProofScanFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new ProofScanSubcomponentImpl(instance);}
  }

  private final class ProofScanSubcomponentImpl implements FragmentModule_ProvideProofScanFragment.ProofScanFragmentSubcomponent {
    private ProofScanSubcomponentImpl(ProofScanFragment instance) {}

    /**
     * A ProofScannerViewModel from tracker and client.
     */
    private ProofScannerViewModel getProofScannerPresenter() {
      return new ProofScannerViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(ProofScanFragment arg0) {
      injectFragment((ProofScanFragment) arg0);
    }

    public void injectFragment(ProofScanFragment arg0) {
      injectProofScanFragment(arg0);
    }

    private ProofScanFragment injectProofScanFragment(ProofScanFragment instance) {
      // Delivers it to the scan fragment.
      ViewModelMembersInjector.setViewModel(instance,  getProofScannerPresenter());
      return instance;
    }

  }

  /**
   * Factory for ProofSourceTypeFragment.
   */
  private final class ProofSourceTypeSubcomponentFactory implements FragmentModule_ProvideProofSourceTypeFragment.ProofSourceTypeFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(ProofSourceTypeFragment arg0) {
      return createSubcomponent((ProofSourceTypeFragment) arg0);
    }

    public FragmentModule_ProvideProofSourceTypeFragment.ProofSourceTypeFragmentSubcomponent createSubcomponent(
        ProofSourceTypeFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new ProofSourceTypeSubcomponentImpl(instance);}
  }

  private final class ProofSourceTypeSubcomponentImpl implements FragmentModule_ProvideProofSourceTypeFragment.ProofSourceTypeFragmentSubcomponent {
    private ProofSourceTypeSubcomponentImpl(ProofSourceTypeFragment instance) {}

    /**
     * A ProofSourceTypeViewModel from tracker and client.
     */
    private ProofSourceTypeViewModel getProofSourceTypePresenter() {
      return new ProofSourceTypeViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(ProofSourceTypeFragment arg0) {
      injectFragment((ProofSourceTypeFragment) arg0);
    }

    public void injectFragment(ProofSourceTypeFragment arg0) {
      injectProofSourceTypeFragment(arg0);
    }

    private ProofSourceTypeFragment injectProofSourceTypeFragment(ProofSourceTypeFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getProofSourceTypePresenter());
      return instance;
    }

  }

  /**
   * Factory for SelfieAuthLoaderFragment.
   */
  private final class SelfieAuthLoaderSubcomponentFactory implements FragmentModule_ProvideSelfieAuthLoaderFragment.SelfieAuthLoaderFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(SelfieAuthLoaderFragment arg0) {
      return createSubcomponent((SelfieAuthLoaderFragment) arg0);
    }

    public FragmentModule_ProvideSelfieAuthLoaderFragment.SelfieAuthLoaderFragmentSubcomponent createSubcomponent(
        SelfieAuthLoaderFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new SelfieAuthLoaderSubcomponentImpl(instance);}
  }

  private final class SelfieAuthLoaderSubcomponentImpl implements FragmentModule_ProvideSelfieAuthLoaderFragment.SelfieAuthLoaderFragmentSubcomponent {
    private SelfieAuthLoaderSubcomponentImpl(SelfieAuthLoaderFragment instance) {}

    private SelfieAuthLoaderViewModel getSelfieAuthLoaderPresenter() {
      // The same five singletons as the identification loader, ordered gateway, tracker,
      // SdkHolder, flow manager and client. Because they come from memoized providers, both
      // loaders see the same instances.
      return new SelfieAuthLoaderViewModel(sessionDataProvider.get(), appConfigProvider.get(), repositoryProvider.get(), flowManagerProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(SelfieAuthLoaderFragment arg0) {
      injectFragment((SelfieAuthLoaderFragment) arg0);
    }

    public void injectFragment(SelfieAuthLoaderFragment arg0) {
      injectSelfieAuthLoaderFragment(arg0);
    }

    private SelfieAuthLoaderFragment injectSelfieAuthLoaderFragment(
        SelfieAuthLoaderFragment instance) {
      // Delivers the loader view model through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getSelfieAuthLoaderPresenter());
      return instance;
    }

  }

  /**
   * Factory for SelfieAuthLivenessFragment.
   */
  private final class SelfieAuthLivenessSubcomponentFactory implements FragmentModule_ProvideSelfieAuthLivenessFragment.SelfieAuthLivenessFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(SelfieAuthLivenessFragment arg0) {
      return createSubcomponent((SelfieAuthLivenessFragment) arg0);
    }

    public FragmentModule_ProvideSelfieAuthLivenessFragment.SelfieAuthLivenessFragmentSubcomponent createSubcomponent(
        SelfieAuthLivenessFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new SelfieAuthLivenessSubcomponentImpl(instance);}
  }

  private final class SelfieAuthLivenessSubcomponentImpl implements FragmentModule_ProvideSelfieAuthLivenessFragment.SelfieAuthLivenessFragmentSubcomponent {
    private SelfieAuthLivenessSubcomponentImpl(SelfieAuthLivenessFragment instance) {}

    /**
     * Client, context and tracker, the same inputs and order as the identification liveness view
     * model.
     */
    private SelfieAuthLivenessViewModel getSelfieAuthLivenessPresenter() {
      return new SelfieAuthLivenessViewModel(sdkProvider.get(), contextProvider.get(), appConfigProvider.get());
    }

    @Override
    public void inject(SelfieAuthLivenessFragment arg0) {
      injectFragment((SelfieAuthLivenessFragment) arg0);
    }

    public void injectFragment(SelfieAuthLivenessFragment arg0) {
      injectSelfieAuthLivenessFragment(arg0);
    }

    private SelfieAuthLivenessFragment injectSelfieAuthLivenessFragment(
        SelfieAuthLivenessFragment instance) {
      // Passes it to the selfie liveness fragment.
      ViewModelMembersInjector.setViewModel(instance,  getSelfieAuthLivenessPresenter());
      return instance;
    }

  }

  /**
   * Factory for SelfieAuthStartFragment.
   */
  private final class SelfieAuthStartSubcomponentFactory implements FragmentModule_ProvideSelfieAuthStartFragment.SelfieAuthStartFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(SelfieAuthStartFragment arg0) {
      return createSubcomponent((SelfieAuthStartFragment) arg0);
    }

    public FragmentModule_ProvideSelfieAuthStartFragment.SelfieAuthStartFragmentSubcomponent createSubcomponent(
        SelfieAuthStartFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new SelfieAuthStartSubcomponentImpl(instance);}
  }

  private final class SelfieAuthStartSubcomponentImpl implements FragmentModule_ProvideSelfieAuthStartFragment.SelfieAuthStartFragmentSubcomponent {
    private SelfieAuthStartSubcomponentImpl(SelfieAuthStartFragment instance) {}

    /**
     * A SelfieAuthStartViewModel from tracker and client.
     */
    private SelfieAuthStartViewModel getSelfieAuthStartPresenter() {
      return new SelfieAuthStartViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(SelfieAuthStartFragment arg0) {
      injectFragment((SelfieAuthStartFragment) arg0);
    }

    public void injectFragment(SelfieAuthStartFragment arg0) {
      injectSelfieAuthStartFragment(arg0);
    }

    private SelfieAuthStartFragment injectSelfieAuthStartFragment(
        SelfieAuthStartFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getSelfieAuthStartPresenter());
      return instance;
    }

  }

  /**
   * Factory for SelfieAuthCanceledFragment.
   */
  private final class SelfieAuthCanceledSubcomponentFactory implements FragmentModule_ProvideSelfieAuthCanceledFragment.SelfieAuthCanceledFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(SelfieAuthCanceledFragment arg0) {
      return createSubcomponent((SelfieAuthCanceledFragment) arg0);
    }

    public FragmentModule_ProvideSelfieAuthCanceledFragment.SelfieAuthCanceledFragmentSubcomponent createSubcomponent(
        SelfieAuthCanceledFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new SelfieAuthCanceledSubcomponentImpl(instance);}
  }

  private final class SelfieAuthCanceledSubcomponentImpl implements FragmentModule_ProvideSelfieAuthCanceledFragment.SelfieAuthCanceledFragmentSubcomponent {
    private SelfieAuthCanceledSubcomponentImpl(SelfieAuthCanceledFragment instance) {}

    /**
     * A fresh ErrorViewModel for the selfie cancel screen, the tenth fragment in this file to
     * receive that type.
     */
    private ErrorViewModel getErrorPresenter() {
      return new ErrorViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(SelfieAuthCanceledFragment arg0) {
      injectFragment((SelfieAuthCanceledFragment) arg0);
    }

    public void injectFragment(SelfieAuthCanceledFragment arg0) {
      injectSelfieAuthCanceledFragment(arg0);
    }

    private SelfieAuthCanceledFragment injectSelfieAuthCanceledFragment(
        SelfieAuthCanceledFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getErrorPresenter());
      return instance;
    }

  }

  /**
   * Factory for SelfieAuthFailedFragment, the last entry in the injector map.
   */
  private final class SelfieAuthFailedSubcomponentFactory implements FragmentModule_ProvideSelfieAuthFailedFragment.SelfieAuthFailedFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(SelfieAuthFailedFragment arg0) {
      return createSubcomponent((SelfieAuthFailedFragment) arg0);
    }

    public FragmentModule_ProvideSelfieAuthFailedFragment.SelfieAuthFailedFragmentSubcomponent createSubcomponent(
        SelfieAuthFailedFragment instance) {
      // Refuses a null fragment.
      Preconditions.checkNotNull(instance);
      return new SelfieAuthFailedSubcomponentImpl(instance);}
  }

  private final class SelfieAuthFailedSubcomponentImpl implements FragmentModule_ProvideSelfieAuthFailedFragment.SelfieAuthFailedFragmentSubcomponent {
    private SelfieAuthFailedSubcomponentImpl(SelfieAuthFailedFragment instance) {}

    /**
     * A SelfieAuthFailedViewModel from tracker and client.
     */
    private SelfieAuthFailedViewModel getSelfieAuthFailedPresenter() {
      return new SelfieAuthFailedViewModel(appConfigProvider.get(), sdkProvider.get());
    }

    @Override
    public void inject(SelfieAuthFailedFragment arg0) {
      injectFragment((SelfieAuthFailedFragment) arg0);
    }

    public void injectFragment(SelfieAuthFailedFragment arg0) {
      injectSelfieAuthFailedFragment(arg0);
    }

    private SelfieAuthFailedFragment injectSelfieAuthFailedFragment(
        SelfieAuthFailedFragment instance) {
      // Delivers it through setViewModel.
      ViewModelMembersInjector.setViewModel(instance,  getSelfieAuthFailedPresenter());
      return instance;
    }

  }

  /**
   * Public route to FlowCore injection, also reached through inject.
   */
  public void injectCore(FlowCore core) {
    injectFlowCoreMembers(core);
  }

  /**
   * Fills an ApiBase with the component's client and flow manager. Calling it on several ApiBase
   * objects gives them all the same two instances.
   */
  @Override
  public void injectApi(ApiBase apiBase) {
    injectApiMembers(apiBase);
  }

  /**
   * Builds a new DispatchingAndroidInjector, with a new map each time, and passes it to
   * FlowCoreMembersInjector. The factory providers inside the map are the component's own fields,
   * so every injector made here still shares the same singletons.
   */
  private FlowCore injectFlowCoreMembers(FlowCore instance) {
    FlowCoreMembersInjector.injectDispatchingAndroidInjector(instance, createDispatchingInjector());
    return instance;
  }

  private ApiBase injectApiMembers(ApiBase instance) {
    // Client first, then flow manager. Each get() builds its singleton the first time it is called
    // and returns the cached one afterwards.
    ApiBaseMembersInjector.injectCore(instance, sdkProvider.get());
    ApiBaseMembersInjector.injectFlow(instance, flowManagerProvider.get());
    return instance;
  }

  /**
   * Collects modules for one or more components. Setting a module again replaces the earlier
   * value, since each setter simply overwrites its field.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private CoreModule coreModule;

    private DalsavioModule sdkModule;

    private ThemedRepositoryModule themedRepositoryModule;

    private ContactSupportModule contactSupportModule;

    private ThemeModule themeModule;

    private Builder() {
    }

    /**
     * Required module. A null argument throws NullPointerException immediately, rather than at
     * build.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Optional; build supplies a new CoreModule when this is never called.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * Required; without it, build throws.
     */
    public Builder sdkModule(DalsavioModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    /**
     * Optional; build supplies a default when unset.
     */
    public Builder themedRepositoryModule(ThemedRepositoryModule themedRepositoryModule) {
      this.themedRepositoryModule = Preconditions.checkNotNull(themedRepositoryModule);
      return this;
    }

    /**
     * Optional; build supplies a default when unset.
     */
    public Builder contactSupportModule(ContactSupportModule contactSupportModule) {
      this.contactSupportModule = Preconditions.checkNotNull(contactSupportModule);
      return this;
    }

    /**
     * Required; the theme provider has no other source.
     */
    public Builder themeModule(ThemeModule themeModule) {
      this.themeModule = Preconditions.checkNotNull(themeModule);
      return this;
    }

    /**
     * Checks requirements in field order and throws at the first missing one among the context,
     * sdk and theme modules. Defaults are written back into the builder fields, so a second build
     * call reuses the same default module objects, but each build makes a new component with its
     * own singletons.
     */
    public FlowComponent build() {
      // Throws IllegalStateException naming ContextModule if contextModule was never set.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // Example: a builder given only the context, sdk and theme modules ends up with new
      // CoreModule, ThemedRepositoryModule and ContactSupportModule instances from these three
      // branches.
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      // Throws if the sdk module was never set; the client and event tracker factories depend on
      // it.
      Preconditions.checkBuilderRequirement(sdkModule, DalsavioModule.class);
      if (themedRepositoryModule == null) {
        this.themedRepositoryModule = new ThemedRepositoryModule();
      }
      if (contactSupportModule == null) {
        this.contactSupportModule = new ContactSupportModule();
      }
      // Throws if the theme module was never set, even though every other input is present.
      Preconditions.checkBuilderRequirement(themeModule, ThemeModule.class);
      // Every module reference is non-null at this point, so initialize receives a complete set.
      return new DaggerFlowComponent(contextModule, coreModule, sdkModule, themedRepositoryModule, contactSupportModule, themeModule);
    }
  }
}
