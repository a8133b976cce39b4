/*
 * Creates a new ContactSupportViewModel on every request from an EventTracker and a
 * VerificationClient pulled from their providers. Unlike the module-backed factories, it calls the
 * constructor directly, so the result gets no null check.
 */
package com.dalsavio.android.flow.ui.common.contactsupport;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class ContactSupportPresenterFactory implements Factory {
  private final Provider<EventTracker> eventTracker;

  private final Provider<VerificationClient> sdk;

  public ContactSupportPresenterFactory(Provider<EventTracker> eventTracker,
      Provider<VerificationClient> sdk) {
    this.eventTracker = eventTracker;
    this.sdk = sdk;
  }

  @Override
  public Object get() {
    return provideContactSupportPresenter();
  }

  public ContactSupportViewModel provideContactSupportPresenter() {
    // Both providers are resolved on each call, eventTracker first.
    return proxyProvideContactSupportPresenter(eventTracker.get(), sdk.get());
  }

  public static ContactSupportPresenterFactory create(Provider<EventTracker> eventTracker,
      Provider<VerificationClient> sdk) {
    return new ContactSupportPresenterFactory(eventTracker, sdk);
  }

  public static ContactSupportViewModel proxyProvideContactSupportPresenter(EventTracker eventTracker,
      VerificationClient sdk) {
    // Constructs a fresh view model on each call; this method keeps no cached instance.
    return new ContactSupportViewModel(eventTracker, sdk);
  }
}
