/*
 * Builds NfcInstructionsViewModel instances for dependency injection. It keeps two providers and
 * reads each once per get() call, so every call yields a new view model built from the providers'
 * current values. create wraps the providers into a factory, while newInstance builds the view
 * model straight from an EventTracker and a VerificationClient.
 */
package com.dalsavio.android.flow.ui.identification.nfc.instructions;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NfcInstructionsFactory implements Factory {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<VerificationClient> nfcReaderProvider;

  public NfcInstructionsFactory(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> nfcReaderProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.nfcReaderProvider = nfcReaderProvider;
  }

  @Override
  public Object get() {
    return createViewModel();
  }

  public NfcInstructionsViewModel createViewModel() {
    // Passes the tracker first and the client second, matching the order of the view model
    // constructor.
    return newInstance(eventTrackerProvider.get(), nfcReaderProvider.get());
  }

  public static NfcInstructionsFactory create(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> nfcReaderProvider) {
    return new NfcInstructionsFactory(eventTrackerProvider, nfcReaderProvider);
  }

  public static NfcInstructionsViewModel newInstance(EventTracker eventTracker,
      VerificationClient nfcReader) {
    return new NfcInstructionsViewModel(eventTracker, nfcReader);
  }
}
