/*
 * Assigns an ApiBase instance's session and flowManager fields from two providers, in the
 * member-injection form used by the Dagger library. Each injection calls get() on both providers,
 * so whether instances are shared depends on how those providers are scoped.
 */
package com.dalsavio.android.sdk;

import dagger.MembersInjector;

import com.dalsavio.android.flow.FlowManager;

import javax.inject.Provider;

public final class ApiBaseMembersInjector implements MembersInjector<ApiBase> {
  private final Provider<VerificationClient> coreProvider;
  private final Provider<FlowManager> flowProvider;

  public ApiBaseMembersInjector(Provider<VerificationClient> coreProvider, Provider<FlowManager> flowProvider) {
    this.coreProvider = coreProvider;
    this.flowProvider = flowProvider;
  }

  public static MembersInjector<ApiBase> create(Provider<VerificationClient> coreProvider, Provider<FlowManager> flowProvider) {
    return new ApiBaseMembersInjector(coreProvider, flowProvider);
  }

  @Override
  public void injectMembers(ApiBase instance) {
    injectFields(instance);
  }

  public void injectFields(ApiBase instance) {
    injectCore(instance, coreProvider.get());
    injectFlow(instance, flowProvider.get());
  }

  /**
   * Can be called without an injector instance, and sets just this one field.
   */
  public static void injectCore(ApiBase instance, VerificationClient core) {
    instance.session = core;
  }

  public static void injectFlow(ApiBase instance, FlowManager flow) {
    instance.flowManager = flow;
  }
}
