// Stand-in for React Native's com.facebook.react.bridge.WritableMap (react-native AAR, not in Maven);
// only the members DalsavioFlowModule calls.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putNull(String key);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    void putArray(String key, ReadableArray value);

    void putMap(String key, ReadableMap value);
}
