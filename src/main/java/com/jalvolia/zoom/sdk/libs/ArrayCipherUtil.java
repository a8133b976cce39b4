package com.jalvolia.zoom.sdk.libs;

/**
 * Obfuscated-string helper, written only with the signature its callers use. It decodes NOTHING:
 * the key stream is left unchanged.
 */
public final class ArrayCipherUtil {
    private ArrayCipherUtil() {
    }

    public static void advanceKeyStream(char[] key, char[] state, int index) {
    }
}
