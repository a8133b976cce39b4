/*
 * Gives the React Native host exactly one native module and no view managers; the host calls both
 * factory methods with its application context.
 */
package com.dalsavio.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers DalsavioFlowModule with the React Native host, which exposes it to JavaScript as
 * "RNDalsavioFlow".
 */
public class DalsavioFlowPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new module bound to the given context and returns it in an immutable
        // one-element list.
        return Collections.<NativeModule>singletonList(new DalsavioFlowModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No native UI components are exported from this package.
        return Collections.emptyList();
    }
}
