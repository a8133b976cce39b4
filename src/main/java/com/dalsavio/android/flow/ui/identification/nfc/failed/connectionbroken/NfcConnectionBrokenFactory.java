/*
 * Builds NfcConnectionBrokenViewModel instances for dependency injection. The constructor keeps
 * two providers. Each get() call asks both providers for a value and passes them, tracker first,
 * to the view model constructor. The static create and newInstance helpers let callers build the
 * factory from providers, or build the view model directly from ready values.
 */
package com.dalsavio.android.flow.ui.identification.nfc.failed.connectionbroken;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NfcConnectionBrokenFactory implements Factory {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<VerificationClient> nfcReaderProvider;

  public NfcConnectionBrokenFactory(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> nfcReaderProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.nfcReaderProvider = nfcReaderProvider;
  }

  @Override
  public Object get() {
    // Returns a new view model on every call, because nothing is cached between calls.
    return createViewModel();
  }

  public NfcConnectionBrokenViewModel createViewModel() {
    return newInstance(eventTrackerProvider.get(), nfcReaderProvider.get());
  }

  public static NfcConnectionBrokenFactory create(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> nfcReaderProvider) {
    return new NfcConnectionBrokenFactory(eventTrackerProvider, nfcReaderProvider);
  }

  public static NfcConnectionBrokenViewModel newInstance(EventTracker eventTracker,
      VerificationClient nfcReader) {
    return new NfcConnectionBrokenViewModel(eventTracker, nfcReader);
  }
}
