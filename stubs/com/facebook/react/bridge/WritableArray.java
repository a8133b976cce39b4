// Stand-in for React Native's com.facebook.react.bridge.WritableArray (react-native AAR, not in
// Maven); only the members DalsavioFlowModule and its tests call.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushMap(ReadableMap map);

    void pushArray(ReadableArray array);

    void pushString(String value);
}
