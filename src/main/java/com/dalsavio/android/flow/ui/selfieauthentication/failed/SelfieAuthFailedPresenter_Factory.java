/*
 * Dagger Factory that builds a SelfieAuthFailedViewModel from an EventTracker and a
 * VerificationClient. Each call to get() asks both providers for a value and hands them to
 * newInstance. Whether dependencies are shared between view models therefore depends on how the
 * providers are bound. create and newInstance are static shortcuts for building the factory or the
 * view model directly.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.failed;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class SelfieAuthFailedPresenter_Factory implements Factory<SelfieAuthFailedViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<VerificationClient> sdkProvider;

  public SelfieAuthFailedPresenter_Factory(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> sdkProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public SelfieAuthFailedViewModel get() {
    // Argument order must match the view model constructor: tracker first, client second.
    return newInstance(eventTrackerProvider.get(), sdkProvider.get());
  }

  public static SelfieAuthFailedPresenter_Factory create(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> sdkProvider) {
    return new SelfieAuthFailedPresenter_Factory(eventTrackerProvider, sdkProvider);
  }

  public static SelfieAuthFailedViewModel newInstance(EventTracker eventTracker,
      VerificationClient sdk) {
    return new SelfieAuthFailedViewModel(eventTracker, sdk);
  }
}
