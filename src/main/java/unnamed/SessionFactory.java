/*
 * Dagger factory that builds a BaseViewModel from an EventTracker and a VerificationClient. get
 * asks both providers on every call and passes the results to newInstance, so each call yields a
 * new BaseViewModel and any reuse is up to the providers. create and newInstance let callers
 * obtain the factory or the object without calling a constructor directly.
 */
package unnamed;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<BaseViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<VerificationClient> verificationClientProvider;

  public SessionFactory(Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.verificationClientProvider = verificationClientProvider;
  }

  @Override
  public BaseViewModel get() {
    // Providers are called in parameter order, event tracker first.
    return newInstance(eventTrackerProvider.get(), verificationClientProvider.get());
  }

  public static SessionFactory create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<VerificationClient> verificationClientProvider) {
    return new SessionFactory(eventTrackerProvider, verificationClientProvider);
  }

  public static BaseViewModel newInstance(EventTracker eventTracker, VerificationClient verificationClient) {
    return new BaseViewModel(eventTracker, verificationClient);
  }
}
