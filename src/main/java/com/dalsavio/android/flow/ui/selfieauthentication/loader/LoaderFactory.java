/*
 * Builds SelfieAuthLoaderViewModel instances for Dagger. The factory holds one Provider per
 * constructor dependency. Each get() call pulls a value from all five providers and passes them to
 * newInstance, which calls the view model constructor in the same order. create() and the public
 * constructor give the same factory, and newInstance can be called directly when the dependencies
 * are already resolved.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.loader;

import com.dalsavio.android.flow.FlowManager;
import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;
import unnamed.SdkHolder;
import unnamed.ZoomGateway;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoaderFactory implements Factory<SelfieAuthLoaderViewModel> {
  // Providers are stored instead of their values, so each dependency is resolved only when get()
  // runs, and again on every later call.
  private final Provider<ZoomGateway> zoomGatewayProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SdkHolder> sdkHolderProvider;

  private final Provider<FlowManager> flowManagerProvider;

  private final Provider<VerificationClient> verificationClientProvider;

  public LoaderFactory(Provider<ZoomGateway> zoomGatewayProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<SdkHolder> sdkHolderProvider,
      Provider<FlowManager> flowManagerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    this.zoomGatewayProvider = zoomGatewayProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.sdkHolderProvider = sdkHolderProvider;
    this.flowManagerProvider = flowManagerProvider;
    this.verificationClientProvider = verificationClientProvider;
  }

  @Override
  public SelfieAuthLoaderViewModel get() {
    // A new view model is built on each call and nothing is cached here. The order of the provider
    // calls must match newInstance's parameter order.
    return newInstance(zoomGatewayProvider.get(), eventTrackerProvider.get(), sdkHolderProvider.get(), flowManagerProvider.get(), verificationClientProvider.get());
  }

  public static LoaderFactory create(Provider<ZoomGateway> zoomGatewayProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<SdkHolder> sdkHolderProvider,
      Provider<FlowManager> flowManagerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    return new LoaderFactory(zoomGatewayProvider, eventTrackerProvider, sdkHolderProvider, flowManagerProvider, verificationClientProvider);
  }

  public static SelfieAuthLoaderViewModel newInstance(ZoomGateway zoomGateway,
      EventTracker eventTracker, SdkHolder sdkHolder, FlowManager flowManager,
      VerificationClient verificationClient) {
    return new SelfieAuthLoaderViewModel(zoomGateway, eventTracker, sdkHolder, flowManager, verificationClient);
  }
}
