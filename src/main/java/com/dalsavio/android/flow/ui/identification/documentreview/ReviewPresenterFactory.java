/*
 * A Dagger Factory that builds a DocumentReviewViewModel from an EventTracker and a
 * VerificationClient supplied through providers. get and create read both providers on every call
 * and construct a new view model each time. The static newInstance overloads build either the
 * factory from providers or the view model from ready values.
 */
package com.dalsavio.android.flow.ui.identification.documentreview;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.dalsavio.android.sdk.VerificationClient;
import unnamed.EventTracker;

public final class ReviewPresenterFactory implements Factory<DocumentReviewViewModel> {
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<VerificationClient> sdkProvider;

    public ReviewPresenterFactory(Provider<EventTracker> eventTrackerProvider, Provider<VerificationClient> sdkProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.sdkProvider = sdkProvider;
    }

    @Override
    public DocumentReviewViewModel get() {
        // Delegates to create, so get also returns a new view model on every call.
        return create();
    }

    public DocumentReviewViewModel create() {
        // Reads the providers at call time, event tracker first and then the client, and passes
        // both to the view model's constructor.
        return newInstance(eventTrackerProvider.get(), sdkProvider.get());
    }

    public static ReviewPresenterFactory newInstance(Provider<EventTracker> eventTrackerProvider, Provider<VerificationClient> sdkProvider) {
        return new ReviewPresenterFactory(eventTrackerProvider, sdkProvider);
    }

    public static DocumentReviewViewModel newInstance(EventTracker eventTracker, VerificationClient sdk) {
        return new DocumentReviewViewModel(eventTracker, sdk);
    }
}
