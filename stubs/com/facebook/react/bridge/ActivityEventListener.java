// Stand-in for React Native's com.facebook.react.bridge.ActivityEventListener (react-native AAR, not
// in Maven); only the callback DalsavioFlowModule overrides.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

public interface ActivityEventListener {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
