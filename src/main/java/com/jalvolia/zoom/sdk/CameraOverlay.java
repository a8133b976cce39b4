/*
 * A camera view that never becomes usable. isEnabled returns false, and the constructor always
 * throws a RuntimeException whose message comes from decodeTextKeyed. The lifecycle and camera
 * hooks only advance the two static counters; getView and handleTouch may also throw depending on
 * those counters.
 */
package com.jalvolia.zoom.sdk;

import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalvolia.zoom.sdk.libs.CharDecoder;

final class CameraOverlay extends CameraBaseView {
    static boolean isEnabled() {
        int i = 85 + stateIndex;
        stateIndexNext = i % 128;
        int i2 = i % 2;
        return false;
    }

    private static int stateIndex = 1;
    /**
     * Key shared by CharDecoder.decode and the per-character mixing loop in decodeTextKeyed.
     */
    private static long decodeKey = 5760302175463613486L;
    private static int stateIndexNext;

    CameraOverlay() {
        // Throwing here means no instance can be created. Callers are expected to consult
        // isEnabled instead.
        throw new RuntimeException(decodeTextKeyed(""
                ).intern());
    }

    @Override
    public final View getView() {
        stateIndex = 45 + stateIndexNext;
        stateIndex %= 128;
        boolean z = 45 % 2 != 0;
        stateIndex = 13 + stateIndexNext;
        stateIndex %= 128;
        if ((stateIndex % 2 == 0 ? 1 : 0) != 1) {
            return null;
        }
        try {
            int i = 76 / 0;
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }


    /**
     * The first four chars of the CharDecoder output act as a repeating key and are dropped from
     * the result. Each later char at index n is XORed with (n - 4) * decodeKey and with the char
     * at n % 4. For example, index 6 uses multiplier 2 and key char 2.
     */
    private static String decodeTextKeyed(String str) {
        char[] charArray = null;
        if (str != null) {
            int i = stateIndex + 65;
            stateIndexNext = i % 128;
            charArray = str.toCharArray();
        }
        charArray = CharDecoder.decode(decodeKey, charArray);
        for (int length = 4; length < charArray.length; length++) {
            int a = stateIndexNext + 59;
            stateIndex = a % 128;
            int i2 = a % 2;
            charArray[length] = (char) ((int) ((((long) (length - 4)) * decodeKey) ^ charArray[length] ^ ((long) charArray[length % 4])));
        }
        // The string starts at offset 4 so the key chars are excluded. Its length is the array
        // length minus 4.
        return new String(charArray, 4, charArray.length - 4);
    }

    @Override
    public final void onPause() {
        stateIndexNext = 79 + stateIndex;
        stateIndexNext %= 128;
        int i = 79 % 2;
    }

    @Override
    protected final void onResume() {
        stateIndex = 35 + stateIndexNext;
        stateIndex %= 128;
        int i = 35 % 2;
    }

    @Override
    final void onStart() {
        stateIndexNext = 61 + stateIndex;
        stateIndexNext %= 128;
        int i = 61 % 2;
    }

    @Override
    final void onStop() {
        int i = 67 + stateIndex;
        stateIndexNext = i % 128;
        int i2 = i % 2;
    }

    @Override
    final void takePicture(Camera.PictureCallback callback) {
        stateIndex = 115 + stateIndexNext;
        stateIndex %= 128;
        int i = 115 % 2;
    }

    @Override
    final void setTorch(boolean z) {
        int i = 63 + stateIndex;
        stateIndexNext = i % 128;
        int i2 = i % 2;
    }

    @Override
    final void handleTouch(MotionEvent motionEvent, ViewGroup viewGroup) {
        stateIndex = 57 + stateIndexNext;
        stateIndex %= 128;
        boolean z = stateIndex % 2 != 0;
        if ((z ? 1 : 0) != 1) {
            try {
                int i = 99 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
