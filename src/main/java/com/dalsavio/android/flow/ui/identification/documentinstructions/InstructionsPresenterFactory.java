/*
 * A Dagger Factory that builds a DocumentInstructionsViewModel from an EventTracker and a
 * VerificationClient supplied through providers. get and create read each provider on every call
 * and construct a new view model each time. The static newInstance overloads build either the
 * factory from providers or the view model from ready values.
 */
package com.dalsavio.android.flow.ui.identification.documentinstructions;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.dalsavio.android.sdk.VerificationClient;
import unnamed.EventTracker;

public final class InstructionsPresenterFactory implements Factory<DocumentInstructionsViewModel> {
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<VerificationClient> sdkProvider;

    public InstructionsPresenterFactory(Provider<EventTracker> eventTrackerProvider, Provider<VerificationClient> sdkProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.sdkProvider = sdkProvider;
    }

    @Override
    public DocumentInstructionsViewModel get() {
        // Delegates to create, so get also returns a new view model on every call.
        return create();
    }

    public DocumentInstructionsViewModel create() {
        // Reads the providers at call time, event tracker first and then the client, and passes
        // both to the view model's constructor.
        return newInstance(eventTrackerProvider.get(), sdkProvider.get());
    }

    public static InstructionsPresenterFactory newInstance(Provider<EventTracker> eventTrackerProvider, Provider<VerificationClient> sdkProvider) {
        return new InstructionsPresenterFactory(eventTrackerProvider, sdkProvider);
    }

    public static DocumentInstructionsViewModel newInstance(EventTracker eventTracker, VerificationClient sdk) {
        return new DocumentInstructionsViewModel(eventTracker, sdk);
    }
}
