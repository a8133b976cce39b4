/*
 * Supplies instruction-screen view models to the dependency graph. It keeps one provider for the
 * event tracker and one for the verification client. Each get call builds a new view model from
 * fresh lookups on both providers.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.instructions;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class InstructionsPresenterFactory implements Factory<ProofOfAddressInstructionsViewModel> {
  private final Provider<EventTracker> interactorProvider;

  private final Provider<VerificationClient> sdkProvider;

  public InstructionsPresenterFactory(Provider<EventTracker> interactorProvider,
      Provider<VerificationClient> sdkProvider) {
    this.interactorProvider = interactorProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ProofOfAddressInstructionsViewModel get() {
    return provide();
  }

  public ProofOfAddressInstructionsViewModel provide() {
    // The tracker provider is queried before the client provider, and the values are passed in
    // that order to match the constructor's parameter order. Whatever each provider returns on
    // this call is what the new view model receives.
    return newInstance(interactorProvider.get(), sdkProvider.get());
  }

  public static InstructionsPresenterFactory create(Provider<EventTracker> interactorProvider,
      Provider<VerificationClient> sdkProvider) {
    return new InstructionsPresenterFactory(interactorProvider, sdkProvider);
  }

  public static ProofOfAddressInstructionsViewModel newInstance(EventTracker interactor,
      VerificationClient sdk) {
    return new ProofOfAddressInstructionsViewModel(interactor, sdk);
  }
}
