/*
 * Dagger factory that builds a CheckNfcDocumentViewModel from an EventTracker and a
 * VerificationClient. get() asks each Provider for a value on every call and returns a new view
 * model each time. Whether the dependencies themselves are shared depends on how the providers are
 * bound. create wraps two providers, while newInstance builds directly from values the caller
 * already holds.
 */
package com.dalsavio.android.flow.ui.identification.nfc.check;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

import com.dalsavio.android.sdk.VerificationClient;

public final class CheckNfcViewModelFactory implements Factory<CheckNfcDocumentViewModel> {
  private final Provider<EventTracker> repositoryProvider;

  private final Provider<VerificationClient> nfcSdkClientProvider;

  public CheckNfcViewModelFactory(Provider<EventTracker> repositoryProvider,
      Provider<VerificationClient> nfcSdkClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.nfcSdkClientProvider = nfcSdkClientProvider;
  }

  @Override
  public CheckNfcDocumentViewModel get() {
    return newInstance(repositoryProvider.get(), nfcSdkClientProvider.get());
  }

  public static CheckNfcViewModelFactory create(Provider<EventTracker> repositoryProvider,
      Provider<VerificationClient> nfcSdkClientProvider) {
    return new CheckNfcViewModelFactory(repositoryProvider, nfcSdkClientProvider);
  }

  public static CheckNfcDocumentViewModel newInstance(EventTracker repository,
      VerificationClient nfcSdkClient) {
    return new CheckNfcDocumentViewModel(repository, nfcSdkClient);
  }
}
