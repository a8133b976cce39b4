// Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule (react-native AAR,
// not in Maven): a native module that keeps the context it was created with.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    /** The name JavaScript uses for this module. */
    @Override
    public abstract String getName();

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }
}
