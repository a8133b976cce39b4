/*
 * Fills FlowCore's androidInjector field under Dagger's MembersInjector contract. injectMembers
 * passes to injectCore, which takes a DispatchingAndroidInjector from the provider on each call.
 * It hands that injector to the static setter, which writes the field.
 */
package com.dalsavio.android.flow;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FlowCoreMembersInjector implements MembersInjector<FlowCore> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  public FlowCoreMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
  }

  public static MembersInjector<FlowCore> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider) {
    return new FlowCoreMembersInjector(dispatchingInjectorProvider);
  }

  @Override
  public void injectMembers(FlowCore instance) {
    injectCore(instance);
  }

  /**
   * The provider is asked once per injection, so whether instances share one injector depends on
   * the provider's binding.
   */
  public void injectCore(FlowCore core) {
    injectDispatchingAndroidInjector(core, dispatchingInjectorProvider.get());
  }

  /**
   * Static, so the field can be set without an injector object. It writes the field directly, so
   * the field must be visible from this package.
   */
  public static void injectDispatchingAndroidInjector(FlowCore instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.androidInjector = dispatchingAndroidInjector;
  }
}
