/*
 * Supplies MissingNfcDocumentViewModel instances to Dagger by taking an EventTracker and a
 * VerificationClient from their providers and handing them to the constructor. Each get call
 * resolves both providers again and builds a new view model. Whether the tracker and client are
 * shared across view models depends on the providers' scoping. create wraps the providers, and
 * newInstance builds from dependencies already resolved.
 */
package com.dalsavio.android.flow.ui.error.missingnfcdocument;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class MissingNfcDocumentViewModel_Factory implements Factory<MissingNfcDocumentViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<VerificationClient> verificationClientProvider;

  public MissingNfcDocumentViewModel_Factory(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.verificationClientProvider = verificationClientProvider;
  }

  @Override
  public MissingNfcDocumentViewModel get() {
    // Arguments are evaluated left to right, so the tracker provider is queried before the client
    // provider.
    return newInstance(eventTrackerProvider.get(), verificationClientProvider.get());
  }

  public static MissingNfcDocumentViewModel_Factory create(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    return new MissingNfcDocumentViewModel_Factory(eventTrackerProvider, verificationClientProvider);
  }

  public static MissingNfcDocumentViewModel newInstance(EventTracker eventTracker,
      VerificationClient verificationClient) {
    // Takes no providers, so it can build a view model from dependencies the caller already holds.
    return new MissingNfcDocumentViewModel(eventTracker, verificationClient);
  }
}
