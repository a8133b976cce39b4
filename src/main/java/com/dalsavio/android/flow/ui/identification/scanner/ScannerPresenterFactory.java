/*
 * Creates DocumentScanViewModel instances for dependency injection from an EventTracker and a
 * VerificationClient. Both come from the two providers each time a view model is built. create
 * wraps the providers in a factory, while newInstance takes ready dependencies and does not use
 * the providers at all.
 */
package com.dalsavio.android.flow.ui.identification.scanner;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.dalsavio.android.sdk.VerificationClient;

import unnamed.EventTracker;

/**
 * Dagger factory that builds a new DocumentScanViewModel on every get() and never caches one.
 */
@SuppressWarnings("unused")
public final class ScannerPresenterFactory implements Factory<DocumentScanViewModel> {
	private final Provider<EventTracker> repository;

	private final Provider<VerificationClient> sdkClient;

	public ScannerPresenterFactory(Provider<EventTracker> repository,
			Provider<VerificationClient> sdkClient) {
		this.repository = repository;
		this.sdkClient = sdkClient;
	}

	@Override
	public DocumentScanViewModel get() {
		return newPresenter();
	}

	public DocumentScanViewModel newPresenter() {
		// Both providers are asked on every call, so whether view models share an EventTracker or
		// a VerificationClient depends on how those providers are scoped; repository is fetched
		// before sdkClient.
		return newInstance(repository.get(), sdkClient.get());
	}

	public static ScannerPresenterFactory create(Provider<EventTracker> repository,
			Provider<VerificationClient> sdkClient) {
		return new ScannerPresenterFactory(repository, sdkClient);
	}

	public static DocumentScanViewModel newInstance(EventTracker repository,
			VerificationClient sdkClient) {
		return new DocumentScanViewModel(repository, sdkClient);
	}
}
