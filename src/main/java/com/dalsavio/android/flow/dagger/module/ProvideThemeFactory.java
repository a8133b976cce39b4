/*
 * Supplies the Resources.Theme built by ThemeModule.provideTheme; the module is called on every
 * request, so any caching belongs to the module or to an enclosing scope.
 */
package com.dalsavio.android.flow.dagger.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideThemeFactory implements Factory {
  private final ThemeModule module;

  public ProvideThemeFactory(ThemeModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideTheme();
  }

  public Resources.Theme provideTheme() {
    return proxyProvideTheme(module);
  }

  public static ProvideThemeFactory create(ThemeModule module) {
    return new ProvideThemeFactory(module);
  }

  public static Resources.Theme proxyProvideTheme(ThemeModule instance) {
    // Null is not allowed: checkNotNull throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideTheme(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
