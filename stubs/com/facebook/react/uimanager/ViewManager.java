// Stand-in for React Native's com.facebook.react.uimanager.ViewManager (react-native AAR, not in Maven):
// what a package gives the host for each native view it adds to JavaScript; this bridge adds none.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
