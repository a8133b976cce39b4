package com.jalvolia.zoom.sdk.libs;

/**
 * Obfuscated-string helper, written only with the signature its caller uses. It decodes NOTHING:
 * the input comes back unchanged (no working decoder is kept in this copy).
 */
public final class CharDecoder {
    private CharDecoder() {
    }

    public static char[] decode(long key, char[] data) {
        return data;
    }
}
