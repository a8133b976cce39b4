// Stand-in for React Native's com.facebook.react.bridge.NativeModule (react-native AAR, not in Maven):
// a module the host exposes to JavaScript under its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
