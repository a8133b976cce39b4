/*
 * Reports a throwable to an optional external hook. report first checks that SdkInfo.identifier is
 * non-null and starts with a prefix that decode produces. Only then does it ask findReportMethod
 * for a static method, located by reflection, that takes a Throwable, and calls it. decode
 * rebuilds strings by pair substitution over a square grid of characters, using the CipherGrid
 * helpers. All three methods advance the shared counters state and nextState, and the parity of
 * each step chooses between branches, so the order of calls decides which branch runs.
 */
package com.jalvolia.zoom.sdk;

import android.util.Log;

import com.jalvolia.zoom.sdk.libs.CipherGrid;

import java.lang.reflect.Method;

final class ErrorReporter implements ZoomEncryptStrings {
    /**
     * Passed as the grid side length to every CipherGrid call in decode.
     */
    private static char gridSize = 5;

    /**
     * Together with state, a counter that each method advances by a constant and reduces modulo
     * 128, so both stay in 0..127.
     */
    private static int nextState = 1;

    private static int state = 0;

    /**
     * The substitution table that decode indexes with the cell indices it computes from
     * CipherGrid.
     */
    private static char[] alphabet = {};

    // Hands the throwable to an optional reporting hook, looked up by reflection,
    // when the SDK identifier starts with the expected prefix.
    static void report(Throwable th) {
        // Example: with state 0, i is 15 and nextState becomes 15; 15 is odd, so control takes the
        // plain null check instead of the marker path.
        int i = state + 15;
        nextState = i % 128;
        boolean shouldReport;
        // Each break out of this labeled block leaves shouldReport false and skips the prefix
        // test.
        check: {
            if (i % 2 == 0) {
                String identifier = SdkInfo.identifier;
                int marker;
                try {
                    int trap = 75 / 0;
                    marker = identifier != null ? 18 : 48;
                } catch (Throwable t) {
                    throw t;
                }
                // The marker is 18 exactly when the identifier was non-null.
                if (marker != 18) {
                    shouldReport = false;
                    break check;
                }
            } else if (SdkInfo.identifier == null) {
                shouldReport = false;
                break check;
            }
            // The parity of this second counter step picks which of two decoded prefixes is tested
            // with startsWith; either way, the result alone decides shouldReport.
            int j = nextState + 59;
            state = j % 128;
            if (j % 2 != 0) {
                shouldReport = SdkInfo.identifier.startsWith(decode("", 55, (byte) 32).intern());
            } else {
                shouldReport = SdkInfo.identifier.startsWith(decode("", 12, (byte) 112).intern());
            }
        }
        if (shouldReport) {
            Method reportMethod = findReportMethod();
            // A null result means the hook class or method could not be found; in that case
            // nothing is invoked and no error is raised.
            if (reportMethod != null) {
                try {
                    // The receiver is null, so the hook must be static; any exception it throws,
                    // or that reflection throws, is caught and dropped so that reporting never
                    // fails the caller.
                    reportMethod.invoke(null, th);
                } catch (Exception unused) {
                }
            }
        }
        decode("", 7, (byte) 24).intern();
        Log.getStackTraceString(th);
    }

    private static Method findReportMethod() {
        int i = nextState + 11;
        state = i % 128;
        int parity = i % 2;
        Method method = null;
        try {
            // getMethod finds only a public method with a single Throwable parameter; if the class
            // or the method is absent, the catch below returns null.
            method = Class.forName(decode("", 35, (byte) 17).intern()).getMethod(decode("", 12, (byte) 7).intern(), Throwable.class);
        } catch (ClassNotFoundException | NoSuchMethodException unused) {
            return method;
        }
        int j = state + 103;
        nextState = j % 128;
        int endParity = j % 2;
        return method;
    }

    // Decodes an obfuscated string by substituting its character pairs through the cipher grid.
    private static String decode(String str, int length, byte key) {
        Object source = str;
        int entry = state + 117;
        nextState = entry % 128;
        int entryParity = entry % 2;
        // A non-null str becomes the char array that the rest of the method reads as input.
        if (str != null) {
            source = str.toCharArray();
            int converted = state + 85;
            nextState = converted % 128;
            int convertedParity = converted % 2;
        }
        char[] input = (char[]) source;
        char[] table = alphabet;
        char size = gridSize;
        // The output holds exactly length characters, and each position is filled either by the
        // odd-length step or by the pair loop.
        char[] output = new char[length];
        int pos = 0;
        if (length % 2 != 0) {
            int oddStep = state + 11;
            nextState = oddStep % 128;
            if (oddStep % 2 == 0) {
                length += 107;
                output[length] = (char) (input[length] << key);
            } else {
                // On this branch the last character is shifted down by key and length is cut by
                // one so the loop sees only whole pairs; for example, length 7 writes output[6]
                // here and the loop covers 0..5.
                length--;
                output[length] = (char) (input[length] - key);
            }
        }
        // Characters are handled two at a time; a length of 0 or 1 skips the loop and returns
        // output as it stands.
        if (length > 1) {
            int loopStep = state + 109;
            nextState = loopStep % 128;
            for (; pos < length; pos += 2) {
                char first = input[pos];
                int nextPos = pos + 1;
                char second = input[nextPos];
                // A pair of identical characters bypasses the grid, and each is simply shifted
                // down by key.
                if (first == second) {
                    int sameStep = state + 89;
                    nextState = sameStep % 128;
                    int sameParity = sameStep % 2;
                    output[pos] = (char) (first - key);
                    output[nextPos] = (char) (second - key);
                } else {
                    int firstRow = CipherGrid.rowOf(first, size);
                    int firstColumn = CipherGrid.columnOf(first, size);
                    int secondRow = CipherGrid.rowOf(second, size);
                    int secondColumn = CipherGrid.columnOf(second, size);
                    // Same column: both rows are moved by CipherGrid.shift and the column is kept.
                    if (firstColumn == secondColumn) {
                        int columnStep = state + 11;
                        nextState = columnStep % 128;
                        int columnParity = columnStep % 2;
                        int shiftedFirstRow = CipherGrid.shift(firstRow, size);
                        int shiftedSecondRow = CipherGrid.shift(secondRow, size);
                        int firstIndex = CipherGrid.cellIndex(shiftedFirstRow, firstColumn, size);
                        int secondIndex = CipherGrid.cellIndex(shiftedSecondRow, secondColumn, size);
                        output[pos] = table[firstIndex];
                        output[nextPos] = table[secondIndex];
                        int afterStep = nextState + 87;
                        state = afterStep % 128;
                        int afterParity = afterStep % 2;
                    } else if (firstRow == secondRow) {
                        int rowStep = nextState + 69;
                        state = rowStep % 128;
                        int rowParity = rowStep % 2;
                        int shiftedFirstColumn = CipherGrid.shift(firstColumn, size);
                        int shiftedSecondColumn = CipherGrid.shift(secondColumn, size);
                        int firstIndex = CipherGrid.cellIndex(firstRow, shiftedFirstColumn, size);
                        int secondIndex = CipherGrid.cellIndex(secondRow, shiftedSecondColumn, size);
                        output[pos] = table[firstIndex];
                        output[nextPos] = table[secondIndex];
                    } else {
                        int firstIndex = CipherGrid.cellIndex(firstRow, secondColumn, size);
                        int secondIndex = CipherGrid.cellIndex(secondRow, firstColumn, size);
                        output[pos] = table[firstIndex];
                        output[nextPos] = table[secondIndex];
                    }
                }
            }
        }
        // Callers intern the returned string before using it.
        return new String(output);
    }
}
