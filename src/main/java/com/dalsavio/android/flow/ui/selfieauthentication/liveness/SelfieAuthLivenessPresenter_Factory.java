/*
 * Dagger Factory that builds a SelfieAuthLivenessViewModel from a VerificationClient, an Android
 * Context and an EventTracker. The constructor keeps the three providers. Each get() call reads
 * one value from each provider and passes them to newInstance, so whether view models share
 * dependencies depends on the providers' bindings. The static create method builds the factory
 * from providers, and newInstance builds the view model straight from ready-made objects without
 * any provider.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.liveness;

import android.content.Context;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class SelfieAuthLivenessPresenter_Factory implements Factory<SelfieAuthLivenessViewModel> {
  /**
   * Provider for the VerificationClient, read again on every get() call.
   */
  private final Provider<VerificationClient> sdkProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public SelfieAuthLivenessPresenter_Factory(Provider<VerificationClient> sdkProvider,
      Provider<Context> contextProvider, Provider<EventTracker> eventTrackerProvider) {
    this.sdkProvider = sdkProvider;
    this.contextProvider = contextProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public SelfieAuthLivenessViewModel get() {
    // Order must match the view model constructor: client, then context, then tracker. Swapping
    // two Provider arguments in create of the same generic type is not possible here, since all
    // three types differ.
    return newInstance(sdkProvider.get(), contextProvider.get(), eventTrackerProvider.get());
  }

  public static SelfieAuthLivenessPresenter_Factory create(Provider<VerificationClient> sdkProvider,
      Provider<Context> contextProvider, Provider<EventTracker> eventTrackerProvider) {
    return new SelfieAuthLivenessPresenter_Factory(sdkProvider, contextProvider, eventTrackerProvider);
  }

  public static SelfieAuthLivenessViewModel newInstance(VerificationClient sdk, Context context,
      EventTracker eventTracker) {
    return new SelfieAuthLivenessViewModel(sdk, context, eventTracker);
  }
}
