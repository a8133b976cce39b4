// Stand-in for React Native's com.facebook.react.bridge.Promise (react-native AAR, not in Maven);
// only the members DalsavioFlowModule calls.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(Throwable throwable);

    void reject(String code, String message);
}
