/*
 * Dagger factory for FinalVerificationViewModel: it holds providers for a VerificationClient and
 * an EventTracker, and on each get() it takes one value from each and passes both to the view
 * model's constructor. The static create and newInstance let calling code build the factory or the
 * view model directly.
 */
package com.dalsavio.android.flow.ui.identification.verification.finalverification;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinalVerificationFactory implements Factory<FinalVerificationViewModel> {
  private final Provider<VerificationClient> sdkProvider;

  private final Provider<EventTracker> helperProvider;

  public FinalVerificationFactory(Provider<VerificationClient> sdkProvider,
      Provider<EventTracker> helperProvider) {
    this.sdkProvider = sdkProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public FinalVerificationViewModel get() {
    // Both providers are asked on every call, so each get() builds a new view model; whether its
    // dependencies are shared depends on the providers.
    return newInstance(sdkProvider.get(), helperProvider.get());
  }

  public static FinalVerificationFactory create(Provider<VerificationClient> sdkProvider,
      Provider<EventTracker> helperProvider) {
    return new FinalVerificationFactory(sdkProvider, helperProvider);
  }

  public static FinalVerificationViewModel newInstance(VerificationClient sdk, EventTracker helper) {
    return new FinalVerificationViewModel(sdk, helper);
  }
}
