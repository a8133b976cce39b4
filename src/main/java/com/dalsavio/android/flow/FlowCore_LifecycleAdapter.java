/*
 * Passes lifecycle events to FlowCore, where only ON_DESTROY has an effect: it calls
 * disconnectListener on the receiver.
 */
package com.dalsavio.android.flow;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FlowCore_LifecycleAdapter implements GeneratedAdapter {

    final FlowCore mReceiver;

    FlowCore_LifecycleAdapter(FlowCore receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver handles nothing in the any-event pass, so such calls return at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always happens; with one, it happens only when approveCall
            // returns true.
            if (!hasLogger || logger.approveCall("disconnectListener", 1)) {
                mReceiver.disconnectListener();
            }
            return;
        }
    }
}
