/*
 * Builds ErrorViewModel instances for Dagger. Each get() or createPresenter() call reads one
 * EventTracker and one VerificationClient from the stored providers and passes them through
 * newInstance to the ErrorViewModel constructor, giving a new view model per call.
 */
package com.dalsavio.android.flow.ui.error.base;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class BaseErrorPresenterFactory implements Factory<ErrorViewModel> {
  private final Provider<EventTracker> flowProvider;

  private final Provider<VerificationClient> sdkProvider;

  public BaseErrorPresenterFactory(Provider<EventTracker> flowProvider,
      Provider<VerificationClient> sdkProvider) {
    this.flowProvider = flowProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ErrorViewModel get() {
    return createPresenter();
  }

  public ErrorViewModel createPresenter() {
    return newInstance(flowProvider.get(), sdkProvider.get());
  }

  public static BaseErrorPresenterFactory create(Provider<EventTracker> flowProvider,
      Provider<VerificationClient> sdkProvider) {
    return new BaseErrorPresenterFactory(flowProvider, sdkProvider);
  }

  /**
   * Builds directly from ready dependencies, skipping the providers.
   */
  public static ErrorViewModel newInstance(EventTracker flow, VerificationClient sdk) {
    return new ErrorViewModel(flow, sdk);
  }
}
