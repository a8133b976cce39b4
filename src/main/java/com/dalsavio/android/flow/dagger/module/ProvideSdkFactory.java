package com.dalsavio.android.flow.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalsavio.android.sdk.VerificationClient;

public final class ProvideSdkFactory implements Factory {
  private final DalsavioModule module;

  public ProvideSdkFactory(DalsavioModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideSdk();
  }

  public VerificationClient provideSdk() {
    return proxyProvideSdk(module);
  }

  public static ProvideSdkFactory create(DalsavioModule module) {
    return new ProvideSdkFactory(module);
  }

  public static VerificationClient proxyProvideSdk(DalsavioModule instance) {
    // Delegates to provideDalsavioApi, not to a method named provideSdk. A null result throws
    // NullPointerException here instead of reaching injection sites.
    return Preconditions.checkNotNull(instance.provideDalsavioApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
