/*
 * Builds ProofScannerViewModel instances for Dagger from an EventTracker provider and a
 * VerificationClient provider. create wraps the two providers in a factory, get resolves both each
 * time it is called, and newInstance builds the view model straight from values the caller already
 * holds.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.dalsavio.android.sdk.VerificationClient;

import unnamed.EventTracker;

public final class ProofScannerViewModel_Factory implements Factory<ProofScannerViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<VerificationClient> verificationClientProvider;

  public ProofScannerViewModel_Factory(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.verificationClientProvider = verificationClientProvider;
  }

  @Override
  public ProofScannerViewModel get() {
    // Both providers are asked on every call, in constructor-argument order, so each get returns a
    // new view model; whether the dependencies are shared depends on how the providers are scoped.
    return newInstance(eventTrackerProvider.get(), verificationClientProvider.get());
  }

  public static ProofScannerViewModel_Factory create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    return new ProofScannerViewModel_Factory(eventTrackerProvider, verificationClientProvider);
  }

  public static ProofScannerViewModel newInstance(EventTracker eventTracker,
      VerificationClient verificationClient) {
    return new ProofScannerViewModel(eventTracker, verificationClient);
  }
}
