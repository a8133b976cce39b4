/*
 * Dagger factory producing a ZoomSdkGateway from a VerificationClient, a Context and a
 * Resources.Theme. get pulls one value from each provider on every call and hands them to
 * newInstance, which constructs a new gateway, so nothing is cached here. create builds the
 * factory from providers, while newInstance takes ready values for callers that already hold them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemedSdkFactory implements Factory<ZoomSdkGateway> {
  private final Provider<VerificationClient> verificationClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources.Theme> themeProvider;

  public ThemedSdkFactory(Provider<VerificationClient> verificationClientProvider,
      Provider<Context> contextProvider, Provider<Resources.Theme> themeProvider) {
    this.verificationClientProvider = verificationClientProvider;
    this.contextProvider = contextProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public ZoomSdkGateway get() {
    // Argument order must match newInstance's parameters: client, context, theme.
    return newInstance(verificationClientProvider.get(), contextProvider.get(), themeProvider.get());
  }

  public static ThemedSdkFactory create(
      Provider<VerificationClient> verificationClientProvider,
      Provider<Context> contextProvider,
      Provider<Resources.Theme> themeProvider) {
    return new ThemedSdkFactory(verificationClientProvider, contextProvider, themeProvider);
  }

  public static ZoomSdkGateway newInstance(VerificationClient verificationClient, Context context,
      Resources.Theme theme) {
    return new ZoomSdkGateway(verificationClient, context, theme);
  }
}
