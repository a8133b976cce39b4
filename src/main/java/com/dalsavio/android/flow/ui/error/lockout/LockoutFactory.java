/*
 * Dagger factory that produces a ZoomLockoutViewModel from Context, EventTracker and
 * VerificationClient providers. Each provide() call pulls one value from each provider and
 * constructs a new view model, with no caching. Static create and newInstance give wiring code a
 * way to build either the factory or the view model directly.
 */
package com.dalsavio.android.flow.ui.error.lockout;

import android.content.Context;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class LockoutFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<VerificationClient> verificationClientProvider;

    /**
     * Raw Factory means the return type is Object; this just forwards to provide().
     */
    @Override
    public Object get() {
        return provide();
    }

    public LockoutFactory(Provider<Context> provider, Provider<EventTracker> provider2, Provider<VerificationClient> provider3) {
        this.contextProvider = provider;
        this.eventTrackerProvider = provider2;
        this.verificationClientProvider = provider3;
    }

    /**
     * New view model per call; the providers are read in the order context, tracker, client.
     */
    public ZoomLockoutViewModel provide() {
        return newInstance(this.contextProvider.get(), this.eventTrackerProvider.get(), this.verificationClientProvider.get());
    }


    public static LockoutFactory create(Provider<Context> provider, Provider<EventTracker> provider2, Provider<VerificationClient> provider3) {
        return new LockoutFactory(provider, provider2, provider3);
    }

    /**
     * Builds the view model from already-resolved values without touching providers.
     */
    public static ZoomLockoutViewModel newInstance(Context context, EventTracker eventTracker, VerificationClient verificationClient) {
        return new ZoomLockoutViewModel(context, eventTracker, verificationClient);
    }
}
