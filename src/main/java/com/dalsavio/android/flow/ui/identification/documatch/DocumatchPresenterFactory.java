/*
 * Dagger factory that builds a DocumatchViewModel from a VerificationClient and an EventTracker,
 * obtained through providers that are fixed when the factory is constructed.
 */
package com.dalsavio.android.flow.ui.identification.documatch;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.dalsavio.android.sdk.VerificationClient;

import unnamed.EventTracker;

public final class DocumatchPresenterFactory implements Factory<DocumatchViewModel> {
  private final Provider<VerificationClient> sdkProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public DocumatchPresenterFactory(Provider<VerificationClient> sdkProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.sdkProvider = sdkProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public DocumatchViewModel get() {
    // Queries both providers on every call and builds a new DocumatchViewModel each time, so
    // scoping is left to the providers.
    return newInstance(sdkProvider.get(), eventTrackerProvider.get());
  }

  public static DocumatchPresenterFactory create(Provider<VerificationClient> sdkProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new DocumatchPresenterFactory(sdkProvider, eventTrackerProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static DocumatchViewModel newInstance(VerificationClient sdk, EventTracker eventTracker) {
    return new DocumatchViewModel(sdk, eventTracker);
  }
}
