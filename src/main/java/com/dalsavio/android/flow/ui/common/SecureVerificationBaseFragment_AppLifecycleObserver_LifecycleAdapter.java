/*
 * Routes lifecycle events from the owner to AppLifecycleObserver, calling onEnterBackground when
 * the owner reaches ON_STOP and ignoring every other event.
 */
package com.dalsavio.android.flow.ui.common;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SecureVerificationBaseFragment_AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
  final SecureVerificationBaseFragment.AppLifecycleObserver observer;

  SecureVerificationBaseFragment_AppLifecycleObserver_LifecycleAdapter(SecureVerificationBaseFragment.AppLifecycleObserver observer) {
    this.observer = observer;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The observer has no ON_ANY handler, so the pass for catch-all callbacks does nothing.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // With a logger, approveCall records the method name with call type 1 and refuses a repeat,
      // so onEnterBackground runs once per event even if several adapters dispatch it. Without a
      // logger it always runs.
      if (!hasLogger || logger.approveCall("onEnterBackground", 1)) {
        observer.onEnterBackground();
      }
    }
  }
}
