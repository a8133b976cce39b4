/*
 * Dagger factory that builds a LivenessFailedViewModel from an EventTracker provider and a
 * VerificationClient provider. provide() asks both providers for values and constructs a new view
 * model on every call, with no caching. The static create and newInstance methods let generated
 * wiring build the factory or the view model directly.
 */
package com.dalsavio.android.flow.ui.error.liveness.failed;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class LivenessFailedFactory implements Factory {
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<VerificationClient> verificationClientProvider;

    /**
     * Factory is used as a raw type here, so this returns Object and simply delegates to
     * provide().
     */
    @Override
    public Object get() {
        return provide();
    }

    public LivenessFailedFactory(Provider<EventTracker> provider, Provider<VerificationClient> provider2) {
        this.eventTrackerProvider = provider;
        this.verificationClientProvider = provider2;
    }

    /**
     * Each call builds a new view model; the providers are read tracker first, then client.
     */
    public LivenessFailedViewModel provide() {
        return newInstance(this.eventTrackerProvider.get(), this.verificationClientProvider.get());
    }

    public static LivenessFailedFactory create(Provider<EventTracker> provider, Provider<VerificationClient> provider2) {
        return new LivenessFailedFactory(provider, provider2);
    }

    /**
     * Builds the view model from ready values, skipping the providers entirely.
     */
    public static LivenessFailedViewModel newInstance(EventTracker eventTracker, VerificationClient verificationClient) {
        return new LivenessFailedViewModel(eventTracker, verificationClient);
    }
}
