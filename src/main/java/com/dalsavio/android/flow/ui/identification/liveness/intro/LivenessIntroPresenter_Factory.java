/*
 * Creates a new LivenessIntroViewModel on each get call, the Dagger Factory contract this class
 * implements. get asks the EventTracker, ZoomGateway and VerificationClient providers, in that
 * order, and passes the results to the view model's constructor. create is a static equivalent of
 * the constructor. newLivenessIntroPresenter builds the view model from already-obtained values,
 * without providers.
 */
package com.dalsavio.android.flow.ui.identification.liveness.intro;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;
import unnamed.ZoomGateway;

import com.dalsavio.android.sdk.VerificationClient;

public final class LivenessIntroPresenter_Factory implements Factory<LivenessIntroViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ZoomGateway> zoomGatewayProvider;

  private final Provider<VerificationClient> sdkProvider;

  public LivenessIntroPresenter_Factory(Provider<EventTracker> eventTrackerProvider, Provider<ZoomGateway> zoomGatewayProvider,
                                        Provider<VerificationClient> sdkProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.zoomGatewayProvider = zoomGatewayProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public LivenessIntroViewModel get() {
    // The providers are queried on every get rather than once, so whether instances are shared
    // between view models depends on each provider's scope.
    return newLivenessIntroPresenter(eventTrackerProvider.get(), zoomGatewayProvider.get(), sdkProvider.get());
  }

  public static LivenessIntroPresenter_Factory create(Provider<EventTracker> eventTrackerProvider,
      Provider<ZoomGateway> zoomGatewayProvider, Provider<VerificationClient> sdkProvider) {
    return new LivenessIntroPresenter_Factory(eventTrackerProvider, zoomGatewayProvider, sdkProvider);
  }

  public static LivenessIntroViewModel newLivenessIntroPresenter(EventTracker eventTracker, ZoomGateway zoomGateway,
      VerificationClient sdk) {
    return new LivenessIntroViewModel(eventTracker, zoomGateway, sdk);
  }
}
