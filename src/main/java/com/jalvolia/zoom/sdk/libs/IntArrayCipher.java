package com.jalvolia.zoom.sdk.libs;

/**
 * Obfuscated-string helper, written only with the signature its caller uses. It decodes NOTHING:
 * the block is left unchanged.
 */
public final class IntArrayCipher {
    private IntArrayCipher() {
    }

    public static void transformBlock(char[] block, int[] key, boolean reverse) {
    }
}
