// Stand-in for React Native's com.facebook.react.ReactPackage (react-native AAR, not in Maven): what a
// library gives the React Native host so it can create the library's native modules and view managers;
// only the members the host calls for DalsavioFlowPackage.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public interface ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);

    List<ViewManager> createViewManagers(ReactApplicationContext reactContext);
}
