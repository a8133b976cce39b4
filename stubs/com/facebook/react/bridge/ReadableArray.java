// Stand-in for React Native's com.facebook.react.bridge.ReadableArray (react-native AAR, not in
// Maven); only the members DalsavioFlowModule and its tests call.
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    ReadableArray getArray(int index);

    String getString(int index);

    java.util.ArrayList<Object> toArrayList();
}
