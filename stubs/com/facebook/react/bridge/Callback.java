// Stand-in for React Native's com.facebook.react.bridge.Callback (react-native AAR, not in Maven).
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
