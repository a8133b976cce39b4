/*
 * Hands out the FlowManager returned by CoreModule.provideFlowManager, calling the module each
 * time get or provideFlow runs.
 */
package com.dalsavio.android.flow.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalsavio.android.flow.FlowManager;

public final class ProvideFlowFactory implements Factory {
  private final CoreModule module;

  public ProvideFlowFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideFlow();
  }

  public FlowManager provideFlow() {
    return proxyProvideFlow(module);
  }

  public static ProvideFlowFactory create(CoreModule module) {
    return new ProvideFlowFactory(module);
  }

  public static FlowManager proxyProvideFlow(CoreModule instance) {
    // A null FlowManager from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideFlowManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
