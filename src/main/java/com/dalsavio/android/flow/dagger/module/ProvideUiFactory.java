/*
 * Returns the SdkHolder that CoreModule.provideCoreStore builds, calling the module again for each
 * request.
 */
package com.dalsavio.android.flow.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unnamed.SdkHolder;

public final class ProvideUiFactory implements Factory {
  private final CoreModule module;

  public ProvideUiFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideUi();
  }

  public SdkHolder provideUi() {
    return proxyProvideUi(module);
  }

  public static ProvideUiFactory create(CoreModule module) {
    return new ProvideUiFactory(module);
  }

  public static SdkHolder proxyProvideUi(CoreModule instance) {
    // The delegate is provideCoreStore; if it returns null, NullPointerException is thrown with
    // this message.
    return Preconditions.checkNotNull(instance.provideCoreStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
