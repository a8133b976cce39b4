package com.jalvolia.zoom.sdk.libs;

/**
 * Obfuscated-string helper, written only with the signatures its caller uses. It decodes NOTHING:
 * every position comes back as the value given, so no character is moved or replaced.
 */
public final class CipherGrid {
    private CipherGrid() {
    }

    public static int rowOf(int c, int size) {
        return c;
    }

    public static int columnOf(int c, int size) {
        return c;
    }

    public static int shift(int index, int size) {
        return index;
    }

    public static int cellIndex(int row, int column, int size) {
        return row;
    }
}
