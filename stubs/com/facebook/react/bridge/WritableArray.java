// Stand-in for React Native's com.facebook.react.bridge.WritableArray (react-native AAR, not in
// Maven); only the member DalsavioFlowModule calls.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushMap(ReadableMap map);
}
