/*
 * Supplies MissingNfcViewModel instances to Dagger by pulling an EventTracker and a
 * VerificationClient from their providers and passing them to the constructor. get resolves both
 * providers on every call, so each call builds a new view model. Whether the dependencies
 * themselves are shared depends on how the providers are scoped. create wraps the providers, and
 * newInstance builds directly from dependencies already in hand.
 */
package com.dalsavio.android.flow.ui.error.missingnfc;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class MissingNfcViewModel_Factory implements Factory<MissingNfcViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<VerificationClient> verificationClientProvider;

  public MissingNfcViewModel_Factory(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.verificationClientProvider = verificationClientProvider;
  }

  @Override
  public MissingNfcViewModel get() {
    // Java evaluates the arguments left to right, so the tracker is fetched before the client,
    // matching the constructor's parameter order.
    return newInstance(eventTrackerProvider.get(), verificationClientProvider.get());
  }

  public static MissingNfcViewModel_Factory create(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    return new MissingNfcViewModel_Factory(eventTrackerProvider, verificationClientProvider);
  }

  public static MissingNfcViewModel newInstance(EventTracker eventTracker,
      VerificationClient verificationClient) {
    return new MissingNfcViewModel(eventTracker, verificationClient);
  }
}
