/*
 * Creates proof review view models for the dependency graph from two providers: the event tracker
 * and the verification client. get and provide build a new view model on each call. create and
 * newInstance let callers build the factory or the view model directly.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class ProofReviewPresenterFactory implements Factory<ProofReviewViewModel> {
  private final Provider<EventTracker> interactorProvider;

  private final Provider<VerificationClient> sdkProvider;

  public ProofReviewPresenterFactory(Provider<EventTracker> interactorProvider,
      Provider<VerificationClient> sdkProvider) {
    this.interactorProvider = interactorProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ProofReviewViewModel get() {
    return provide();
  }

  public ProofReviewViewModel provide() {
    // The tracker is fetched first, then the client, matching the constructor's parameter order.
    return newInstance(interactorProvider.get(), sdkProvider.get());
  }

  public static ProofReviewPresenterFactory create(Provider<EventTracker> interactorProvider,
      Provider<VerificationClient> sdkProvider) {
    return new ProofReviewPresenterFactory(interactorProvider, sdkProvider);
  }

  public static ProofReviewViewModel newInstance(EventTracker interactor, VerificationClient sdk) {
    return new ProofReviewViewModel(interactor, sdk);
  }
}
