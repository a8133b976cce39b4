/*
 * Builds a ContactSupportController on each request by pulling a VerificationClient and a
 * FlowManager from their providers and passing both to ContactSupportModule.provideContactSupport.
 * The static create and proxy methods let callers build the factory, or call the module method
 * directly, without an existing instance.
 */
package com.dalsavio.android.flow.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.dalsavio.android.flow.FlowManager;
import com.dalsavio.android.flow.contactsupport.ContactSupportController;
import com.dalsavio.android.sdk.VerificationClient;

public final class ProvideContactSupportFactory implements Factory {
  private final ContactSupportModule module;

  private final Provider<VerificationClient> sdk;

  private final Provider<FlowManager> flow;

  public ProvideContactSupportFactory(ContactSupportModule module,
      Provider<VerificationClient> sdk, Provider<FlowManager> flow) {
    this.module = module;
    this.sdk = sdk;
    this.flow = flow;
  }

  /**
   * Returns the same object as provideContactSupport, typed as Object because Factory is used raw.
   */
  @Override
  public Object get() {
    return provideContactSupport();
  }

  public ContactSupportController provideContactSupport() {
    // Both providers are asked on every call, so whether the same client and flow manager are
    // reused depends on how those providers are scoped.
    return proxyProvideContactSupport(module, sdk.get(), flow.get());
  }

  public static ProvideContactSupportFactory create(ContactSupportModule module,
      Provider<VerificationClient> sdk, Provider<FlowManager> flow) {
    return new ProvideContactSupportFactory(module, sdk, flow);
  }

  public static ContactSupportController proxyProvideContactSupport(ContactSupportModule instance,
      VerificationClient sdk, FlowManager flow) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideContactSupport(sdk, flow), "Cannot return null from a non-@Nullable @Provides method");
  }
}
