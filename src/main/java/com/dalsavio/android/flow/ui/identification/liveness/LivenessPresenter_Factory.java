/*
 * Creates a new IdentificationLivenessViewModel on each get call, the Dagger Factory contract this
 * class implements. get asks its three providers for a VerificationClient, a Context and an
 * EventTracker, in that order, and passes them to the view model's constructor. create is a static
 * alias for the constructor. newLivenessPresenter builds the view model from values the caller
 * already has, with no providers.
 */
package com.dalsavio.android.flow.ui.identification.liveness;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

import com.dalsavio.android.sdk.VerificationClient;

public final class LivenessPresenter_Factory implements Factory<IdentificationLivenessViewModel> {
  private final Provider<VerificationClient> sdkProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public LivenessPresenter_Factory(Provider<VerificationClient> sdkProvider,
                                   Provider<Context> contextProvider,
                                   Provider<EventTracker> eventTrackerProvider) {
    this.sdkProvider = sdkProvider;
    this.contextProvider = contextProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public IdentificationLivenessViewModel get() {
    // The providers are queried on every get, not when the factory is constructed, so each
    // provider's own scoping decides whether instances are shared between view models.
    return newLivenessPresenter(sdkProvider.get(), contextProvider.get(), eventTrackerProvider.get());
  }

  public static LivenessPresenter_Factory create(Provider<VerificationClient> sdkProvider,
      Provider<Context> contextProvider, Provider<EventTracker> eventTrackerProvider) {
    return new LivenessPresenter_Factory(sdkProvider, contextProvider, eventTrackerProvider);
  }

  public static IdentificationLivenessViewModel newLivenessPresenter(VerificationClient sdk,
      Context context, EventTracker eventTracker) {
    return new IdentificationLivenessViewModel(sdk, context, eventTracker);
  }
}
