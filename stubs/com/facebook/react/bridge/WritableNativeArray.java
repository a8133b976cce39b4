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

    @Override
    public void pushArray(ReadableArray array) {
        items.add(array);
    }

    @Override
    public void pushString(String value) {
        items.add(value);
    }

    /** Like React Native's: nested arrays and maps become lists and hash maps too. */
    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item instanceof ReadableMap ? ((ReadableMap) item).toHashMap()
                    : item instanceof ReadableArray ? ((ReadableArray) item).toArrayList() : item);
        }
        return list;
    }
}
