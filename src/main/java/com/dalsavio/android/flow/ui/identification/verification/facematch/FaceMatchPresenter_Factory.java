/*
 * Dagger factory that builds a FaceMatchViewModel from a VerificationClient and an EventTracker
 * supplied by providers. get asks both providers on each call and constructs a new view model
 * through newInstance, which can also be called directly with ready instances.
 */
package com.dalsavio.android.flow.ui.identification.verification.facematch;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class FaceMatchPresenter_Factory implements Factory<FaceMatchViewModel> {
  private final Provider<VerificationClient> sdkProvider;

  private final Provider<EventTracker> configProvider;

  public FaceMatchPresenter_Factory(Provider<VerificationClient> sdkProvider,
      Provider<EventTracker> configProvider) {
    this.sdkProvider = sdkProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FaceMatchViewModel get() {
    // Providers are read here rather than in the constructor, so dependencies are fetched only
    // when a view model is requested.
    return newInstance(sdkProvider.get(), configProvider.get());
  }

  public static FaceMatchPresenter_Factory create(Provider<VerificationClient> sdkProvider,
      Provider<EventTracker> configProvider) {
    return new FaceMatchPresenter_Factory(sdkProvider, configProvider);
  }

  public static FaceMatchViewModel newInstance(VerificationClient sdk, EventTracker config) {
    return new FaceMatchViewModel(sdk, config);
  }
}
