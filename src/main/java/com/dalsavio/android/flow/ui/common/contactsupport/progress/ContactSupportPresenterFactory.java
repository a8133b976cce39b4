/*
 * Builds ContactSupportProgressViewModel instances for Dagger. Each get() pulls a
 * ContactSupportController, an EventTracker and a VerificationClient from the providers stored at
 * construction, and newInstance passes them to the view model constructor in that order.
 */
package com.dalsavio.android.flow.ui.common.contactsupport.progress;

import com.dalsavio.android.flow.contactsupport.ContactSupportController;
import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;

public final class ContactSupportPresenterFactory implements Factory<ContactSupportProgressViewModel> {
  /**
   * The providers are queried only when a view model is built, not when this factory is
   * constructed.
   */
  private final Provider<ContactSupportController> contactSupportProvider;

  private final Provider<EventTracker> flowProvider;

  private final Provider<VerificationClient> sdkProvider;

  public ContactSupportPresenterFactory(Provider<ContactSupportController> contactSupportProvider,
      Provider<EventTracker> flowProvider, Provider<VerificationClient> sdkProvider) {
    this.contactSupportProvider = contactSupportProvider;
    this.flowProvider = flowProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ContactSupportProgressViewModel get() {
    // Every call yields a new view model. Whether the dependencies are shared between calls
    // depends on each provider's scope.
    return createPresenter();
  }

  public ContactSupportProgressViewModel createPresenter() {
    return newInstance(
        contactSupportProvider.get(), flowProvider.get(), sdkProvider.get());
  }

  public static ContactSupportPresenterFactory create(
      Provider<ContactSupportController> contactSupportProvider,
      Provider<EventTracker> flowProvider,
      Provider<VerificationClient> sdkProvider) {
    return new ContactSupportPresenterFactory(contactSupportProvider, flowProvider, sdkProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers. The argument order must
   * match the constructor.
   */
  public static ContactSupportProgressViewModel newInstance(
      ContactSupportController contactSupport,
      EventTracker eventTracker,
      VerificationClient verificationClient) {
    return new ContactSupportProgressViewModel(contactSupport, eventTracker, verificationClient);
  }
}
