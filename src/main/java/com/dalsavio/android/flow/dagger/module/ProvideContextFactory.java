/*
 * Supplies the Android Context held by ContextModule, calling provideContext once per request and
 * rejecting a null result.
 */
package com.dalsavio.android.flow.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory {
  private final ContextModule module;

  public ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideContext();
  }

  public Context provideContext() {
    return proxyProvideContext(module);
  }

  public static ProvideContextFactory create(ContextModule module) {
    return new ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(ContextModule instance) {
    // checkNotNull turns a null Context into a NullPointerException when the value is resolved,
    // not later where it is used.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
