// Stand-in for React Native's com.facebook.react.bridge.ReadableMap (react-native AAR, not in Maven);
// only the members DalsavioFlowModule and its tests call.
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    ReadableArray getArray(String name);

    ReadableMap getMap(String name);

    java.util.HashMap<String, Object> toHashMap();
}
