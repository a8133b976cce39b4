/*
 * Dagger factory that produces a SelectDocumentViewModel from an EventTracker and a
 * VerificationClient. It asks both providers on each get(), and each call constructs a new view
 * model.
 */
package com.dalsavio.android.flow.ui.identification.selectdocument;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

/**
 * create wraps the providers for injection; newInstance builds from ready dependencies and uses no
 * provider.
 */
@SuppressWarnings("unused")
public final class SelectDocumentPresenterFactory implements Factory<SelectDocumentViewModel> {
	private final Provider<EventTracker> repository;

	private final Provider<VerificationClient> sdkClient;

	public SelectDocumentPresenterFactory(Provider<EventTracker> repository,
			Provider<VerificationClient> sdkClient) {
		this.repository = repository;
		this.sdkClient = sdkClient;
	}

	@Override
	public SelectDocumentViewModel get() {
		return newPresenter();
	}

	public SelectDocumentViewModel newPresenter() {
		// Dependencies are fetched in constructor order, repository before sdkClient; if the first
		// provider throws, the second is never asked.
		return newInstance(repository.get(), sdkClient.get());
	}

	public static SelectDocumentPresenterFactory create(Provider<EventTracker> repository,
			Provider<VerificationClient> sdkClient) {
		return new SelectDocumentPresenterFactory(repository, sdkClient);
	}

	public static SelectDocumentViewModel newInstance(EventTracker repository,
			VerificationClient sdkClient) {
		return new SelectDocumentViewModel(repository, sdkClient);
	}
}
