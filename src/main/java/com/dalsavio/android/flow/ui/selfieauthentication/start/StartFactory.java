/*
 * Builds SelfieAuthStartViewModel instances for Dagger. Each get() reads the event tracker and
 * verification client providers and passes both to newInstance, which calls the constructor in
 * that order.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.start;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartFactory implements Factory<SelfieAuthStartViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<VerificationClient> verificationClientProvider;

  public StartFactory(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.verificationClientProvider = verificationClientProvider;
  }

  @Override
  public SelfieAuthStartViewModel get() {
    // A new view model is built on every call, and both providers are read again each time.
    return newInstance(eventTrackerProvider.get(), verificationClientProvider.get());
  }

  public static StartFactory create(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    return new StartFactory(eventTrackerProvider, verificationClientProvider);
  }

  public static SelfieAuthStartViewModel newInstance(EventTracker eventTracker,
      VerificationClient verificationClient) {
    return new SelfieAuthStartViewModel(eventTracker, verificationClient);
  }
}
