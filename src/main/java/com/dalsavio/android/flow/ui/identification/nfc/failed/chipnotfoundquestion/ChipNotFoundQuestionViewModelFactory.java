/*
 * Dagger factory producing NfcChipNotFoundQuestionViewModel from an EventTracker and a
 * VerificationClient. Each get() draws values from both providers and builds a new view model.
 * create packages the providers, while newInstance skips them for callers that already hold the
 * dependencies.
 */
package com.dalsavio.android.flow.ui.identification.nfc.failed.chipnotfoundquestion;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class ChipNotFoundQuestionViewModelFactory implements Factory<NfcChipNotFoundQuestionViewModel> {
  private final Provider<EventTracker> repositoryProvider;

  private final Provider<VerificationClient> nfcSdkClientProvider;

  public ChipNotFoundQuestionViewModelFactory(Provider<EventTracker> repositoryProvider,
      Provider<VerificationClient> nfcSdkClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.nfcSdkClientProvider = nfcSdkClientProvider;
  }

  @Override
  public NfcChipNotFoundQuestionViewModel get() {
    // The providers are read here rather than in the constructor, so dependencies are resolved
    // only when a view model is requested.
    return newInstance(repositoryProvider.get(), nfcSdkClientProvider.get());
  }

  public static ChipNotFoundQuestionViewModelFactory create(
      Provider<EventTracker> repositoryProvider,
      Provider<VerificationClient> nfcSdkClientProvider) {
    return new ChipNotFoundQuestionViewModelFactory(repositoryProvider, nfcSdkClientProvider);
  }

  public static NfcChipNotFoundQuestionViewModel newInstance(EventTracker repository,
      VerificationClient nfcSdkClient) {
    return new NfcChipNotFoundQuestionViewModel(repository, nfcSdkClient);
  }
}
