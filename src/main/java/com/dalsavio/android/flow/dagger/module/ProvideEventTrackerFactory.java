/*
 * Produces the EventTracker by resolving a Context, a VerificationClient and a FlowManager from
 * their providers and passing them to DalsavioModule.provideFlowRepository. Each request resolves
 * all three providers again, in context, sdk, flow order. If an earlier provider throws, the later
 * ones are not asked.
 */
package com.dalsavio.android.flow.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unnamed.EventTracker;

import com.dalsavio.android.flow.FlowManager;
import com.dalsavio.android.sdk.VerificationClient;

public final class ProvideEventTrackerFactory implements Factory {
  private final DalsavioModule module;

  private final Provider<Context> context;

  private final Provider<VerificationClient> sdk;

  private final Provider<FlowManager> flow;

  public ProvideEventTrackerFactory(DalsavioModule module, Provider<Context> context,
      Provider<VerificationClient> sdk, Provider<FlowManager> flow) {
    this.module = module;
    this.context = context;
    this.sdk = sdk;
    this.flow = flow;
  }

  @Override
  public Object get() {
    return provideEventTracker();
  }

  public EventTracker provideEventTracker() {
    // Java evaluates arguments left to right, so context is resolved first and flow last.
    return proxyProvideEventTracker(module, context.get(), sdk.get(), flow.get());
  }

  public static ProvideEventTrackerFactory create(DalsavioModule module, Provider<Context> context,
      Provider<VerificationClient> sdk, Provider<FlowManager> flow) {
    return new ProvideEventTrackerFactory(module, context, sdk, flow);
  }

  public static EventTracker proxyProvideEventTracker(DalsavioModule instance, Context context,
      VerificationClient sdk, FlowManager flow) {
    // The module method called is provideFlowRepository, and its result is returned here as the
    // EventTracker; a null result raises NullPointerException.
    return Preconditions.checkNotNull(instance.provideFlowRepository(context, sdk, flow), "Cannot return null from a non-@Nullable @Provides method");
  }
}
