/*
 * Supplies OverviewViewModel instances through Dagger. Both get() and createInstance() take a
 * fresh EventTracker and VerificationClient from the providers on each call and hand them to
 * newInstance, so every call builds a new view model. create() stores the two providers, and
 * newInstance is the single place where the view model constructor is called.
 */
package com.dalsavio.android.flow.ui.identification.overview;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class OverviewFactory implements Factory {
  private final Provider<EventTracker> documentRepositoryProvider;

  private final Provider<VerificationClient> sdkProvider;

  @Override
  public Object get() {
    return newInstance(documentRepositoryProvider.get(), sdkProvider.get());
  }

  public OverviewFactory(Provider<EventTracker> documentRepositoryProvider,
      Provider<VerificationClient> sdkProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.sdkProvider = sdkProvider;
  }

  public OverviewViewModel createInstance() {
      return newInstance(documentRepositoryProvider.get(), sdkProvider.get());
  }

  public static OverviewFactory create(Provider<EventTracker> documentRepositoryProvider,
      Provider<VerificationClient> sdkProvider) {
    return new OverviewFactory(documentRepositoryProvider, sdkProvider);
  }

  /**
   * The parameter order here is tracker first, client second, the reverse of NfcUploadFactory, and
   * it must match the OverviewViewModel constructor.
   */
  public static OverviewViewModel newInstance(EventTracker documentRepository,
      VerificationClient sdk) {
    return new OverviewViewModel(documentRepository, sdk);
  }
}
