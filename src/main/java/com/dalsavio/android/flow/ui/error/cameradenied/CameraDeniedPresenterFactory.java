/*
 * Builds CameraDeniedViewModel instances for Dagger. Each get() or createPresenter() call obtains
 * an EventTracker and a VerificationClient from the stored providers and hands them, in that
 * order, through newInstance to the view model constructor.
 */
package com.dalsavio.android.flow.ui.error.cameradenied;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class CameraDeniedPresenterFactory implements Factory<CameraDeniedViewModel> {
  private final Provider<EventTracker> flowProvider;

  private final Provider<VerificationClient> sdkProvider;

  public CameraDeniedPresenterFactory(Provider<EventTracker> flowProvider,
      Provider<VerificationClient> sdkProvider) {
    this.flowProvider = flowProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public CameraDeniedViewModel get() {
    // A new view model per call; whether dependencies are shared depends on each provider's scope.
    return createPresenter();
  }

  public CameraDeniedViewModel createPresenter() {
    return newInstance(flowProvider.get(), sdkProvider.get());
  }

  public static CameraDeniedPresenterFactory create(Provider<EventTracker> flowProvider,
      Provider<VerificationClient> sdkProvider) {
    return new CameraDeniedPresenterFactory(flowProvider, sdkProvider);
  }

  /**
   * Builds directly from ready dependencies, skipping the providers.
   */
  public static CameraDeniedViewModel newInstance(EventTracker flow, VerificationClient sdk) {
    return new CameraDeniedViewModel(flow, sdk);
  }
}
