/*
 * Builds a ZoomGateway from a VerificationClient, a Context and a Resources.Theme by calling
 * ThemedRepositoryModule.provideThemedRepository. The constructor stores providers, not values, so
 * nothing is resolved until get or provideThemedNavigation runs.
 */
package com.dalsavio.android.flow.dagger.module;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unnamed.ZoomGateway;

import com.dalsavio.android.sdk.VerificationClient;

public final class ProvideThemedNavigationFactory implements Factory {
  private final ThemedRepositoryModule module;

  private final Provider<VerificationClient> sdk;

  private final Provider<Context> context;

  private final Provider<Resources.Theme> theme;

  public ProvideThemedNavigationFactory(ThemedRepositoryModule module,
      Provider<VerificationClient> sdk, Provider<Context> context, Provider<Resources.Theme> theme) {
    this.module = module;
    this.sdk = sdk;
    this.context = context;
    this.theme = theme;
  }

  @Override
  public Object get() {
    return provideThemedNavigation();
  }

  public ZoomGateway provideThemedNavigation() {
    // The providers are asked in the order the module method takes them: sdk, then context, then
    // theme. If one throws, the later ones are not resolved.
    return proxyProvideThemedNavigation(module, sdk.get(), context.get(), theme.get());
  }

  public static ProvideThemedNavigationFactory create(ThemedRepositoryModule module,
      Provider<VerificationClient> sdk, Provider<Context> context, Provider<Resources.Theme> theme) {
    return new ProvideThemedNavigationFactory(module, sdk, context, theme);
  }

  public static ZoomGateway proxyProvideThemedNavigation(ThemedRepositoryModule instance,
      VerificationClient sdk, Context context, Resources.Theme theme) {
    // The module method is provideThemedRepository, not a navigation method; a null ZoomGateway is
    // rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.provideThemedRepository(sdk, context, theme), "Cannot return null from a non-@Nullable @Provides method");
  }
}
