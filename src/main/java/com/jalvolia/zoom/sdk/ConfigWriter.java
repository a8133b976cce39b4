/*
 * Sends four client details to the native layer as key-value pairs when run: the SDK version, the
 * app's package name, the app token and the device model.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.os.Build;

final class ConfigWriter implements Runnable {
    ConfigWriter(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        NativeBridge.o("fnkey_ZOOMSDK_VERSION", ZoomSDK.version());
        NativeBridge.o("fnkey_ZOOMSDK_CLIENT_PACKAGE", this.context.getPackageName());
        NativeBridge.o("fnkey_ZOOMSDK_CLIENT_APPTOKEN", AppConfig.appToken);
        NativeBridge.o("fnkey_ZOOMSDK_DEVICEMODEL", Build.MODEL);
    }

    private Context context;
}
