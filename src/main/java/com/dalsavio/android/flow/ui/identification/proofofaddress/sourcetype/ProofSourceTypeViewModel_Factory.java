/*
 * Builds ProofSourceTypeViewModel instances for Dagger from an EventTracker provider and a
 * VerificationClient provider. create wraps the providers in a factory, get asks both providers
 * for values and passes them on, and newInstance builds the view model straight from values the
 * caller already holds.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.dalsavio.android.sdk.VerificationClient;

import unnamed.EventTracker;

public final class ProofSourceTypeViewModel_Factory implements Factory<ProofSourceTypeViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<VerificationClient> verificationClientProvider;

  public ProofSourceTypeViewModel_Factory(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.verificationClientProvider = verificationClientProvider;
  }

  @Override
  public ProofSourceTypeViewModel get() {
    // Every call asks both providers again, so each get returns a distinct view model, while
    // whether the tracker and client instances are shared depends on each provider's scope.
    return newInstance(eventTrackerProvider.get(), verificationClientProvider.get());
  }

  public static ProofSourceTypeViewModel_Factory create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    return new ProofSourceTypeViewModel_Factory(eventTrackerProvider, verificationClientProvider);
  }

  public static ProofSourceTypeViewModel newInstance(EventTracker eventTracker,
      VerificationClient verificationClient) {
    return new ProofSourceTypeViewModel(eventTracker, verificationClient);
  }
}
