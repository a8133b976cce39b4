// Stand-in for React Native's com.facebook.react.bridge.WritableNativeArray (react-native AAR, not in
// Maven; the original keeps its items in native code). This one keeps them in a Java list and reads
// them back.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements WritableArray {
    private final List<Object> items = new ArrayList<>();

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) items.get(index);
    }

    @Override
    public String getString(int index) {
        return (String) items.get(index);
    }

    @Override
    public void pushMap(ReadableMap map) {
        items.add(map);
    }
}
