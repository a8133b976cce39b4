/*
 * Builds NfcUploadViewModel instances through Dagger. Both get() and createInstance() take a fresh
 * VerificationClient and EventTracker from the two providers on each call and pass them to
 * newInstance, so every call yields a new view model. create() is the static entry point that
 * stores the providers, and newInstance can be called directly when the dependencies are already
 * at hand.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class NfcUploadFactory implements Factory {
  private final Provider<VerificationClient> sdkProvider;

  private final Provider<EventTracker> documentRepositoryProvider;

  @Override
  public Object get() {
    // Returns Object because the raw Factory interface is implemented; callers that need the typed
    // view model use createInstance instead.
    return newInstance(sdkProvider.get(), documentRepositoryProvider.get());
  }

  public NfcUploadFactory(Provider<VerificationClient> sdkProvider,
      Provider<EventTracker> documentRepositoryProvider) {
    this.sdkProvider = sdkProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  public NfcUploadViewModel createInstance() {
      return newInstance(sdkProvider.get(), documentRepositoryProvider.get());
  }

  public static NfcUploadFactory create(Provider<VerificationClient> sdkProvider,
      Provider<EventTracker> documentRepositoryProvider) {
    return new NfcUploadFactory(sdkProvider, documentRepositoryProvider);
  }

  /**
   * The argument order here (client first, tracker second) must match the NfcUploadViewModel
   * constructor; OverviewFactory uses the opposite order for its view model.
   */
  public static NfcUploadViewModel newInstance(VerificationClient sdk,
      EventTracker documentRepository) {
    return new NfcUploadViewModel(sdk, documentRepository);
  }
}
