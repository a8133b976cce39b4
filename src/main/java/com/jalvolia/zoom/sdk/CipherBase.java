package com.jalvolia.zoom.sdk;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

abstract class CipherBase implements ZoomEncryptStrings {
    private static int stateIndex = 0;
    private static int stateIndexNext = 1;

    private static char[] charTable = {')', 'P', 'W'};

    protected CipherBase() {}

    protected static byte[] doCipher(Cipher c, byte[] payload) throws Exception {
        stateIndexNext = 1 + stateIndex;
        stateIndexNext %= 128;
        boolean check = stateIndexNext % 2 == 0;
        byte[] sealedObj;
        try {
            sealedObj = c.doFinal(payload);
            if (check) {
                ((CipherBase) null).hashCode();
            }
        } catch (Exception e) {
			ErrorReporter.report(e);
			return null;
		}
        stateIndexNext = 19 + stateIndex;
        stateIndexNext %= 128;
        if (stateIndexNext % 2 == 0) {
            int i = 93 / 0;
        }
        return sealedObj;
    }

    protected static byte[] doCipherSimple(Cipher c, byte[] payload) throws Exception {
        stateIndexNext = 75 + stateIndex;
        stateIndexNext %= 128;
        if (75 % 2 != 0) {
        }
        byte[] sealedObj;
        try {
            sealedObj = c.doFinal(payload);
        } catch (Exception e) {
			ErrorReporter.report(e);
			return null;
		}
        stateIndexNext = 23 + stateIndex;
        stateIndexNext %= 128;
        if (stateIndexNext % 2 == 0) {
            int i = ((Object[])null).length;
        }
        return sealedObj;
    }

    protected static byte[] generateKey(int size) throws Exception {
        SecureRandom secureRandom = new SecureRandom();

        try {
            KeyGenerator keyGen = KeyGenerator.getInstance(doCipherDecrypt(new int[]{}, "\u0000\u0000\u0000", true).intern());
            keyGen.init(size, secureRandom);
            return keyGen.generateKey().getEncoded();
        } catch (NoSuchAlgorithmException e) {
            String errMsg = e.getMessage();
            if (errMsg == null) {
                stateIndexNext = 115 + stateIndex;
                stateIndexNext %= 128;
                if (115 % 2 != 0) {
                }
                errMsg = "Unknown Error";
            } else {
                stateIndexNext = 77 + stateIndex;
                stateIndexNext %= 128;
                if (77 % 2 != 0) {
                }
            }
            throw new Exception(errMsg);
        }
    }

    private static String doCipherDecrypt(int[] iArr, String str, boolean z) {
        int codeArraySize;
        int a;
        if (str != null) {
            stateIndex = 25 + stateIndexNext;
            stateIndex %= 128;
            if (25 % 2 != 0) {
            }
        }
        byte[] bytes;
        try {
            bytes = str != null ? str.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException ex) {
            throw rethrow(ex);
        }
        int j = iArr[0];
        int codeArraySize1 = iArr[1];
        int mask = iArr[2];
        int e = iArr[3];
        char[] arr = charTable;
        char[] decoded = new char[codeArraySize1];
        System.arraycopy(arr, j, decoded, 0, codeArraySize1);
        if (bytes != null) {
            stateIndexNext = 67 + stateIndex;
            stateIndexNext %= 128;
            if (67 % 2 != 0) {
            }
            char[] res = new char[codeArraySize1];
            char prev = 0;
            a = 0;
            while ((a < codeArraySize1 ? '\''  : 97) != 97) {
                if (bytes[a] == 1) {
                    res[a] = (char) (((decoded[a] << 1) + 1) - prev);
                } else {
                    res[a] = (char) ((decoded[a] << 1) - prev);
                }
                prev = res[a];
                a++;
            }
            decoded = res;
        }
        if (e > 0) {
            char[] res = new char[codeArraySize1];
            System.arraycopy(decoded, 0, res, 0, codeArraySize1);
            int y = codeArraySize1 - e;
            System.arraycopy(res, 0, decoded, y, e);
            System.arraycopy(res, e, decoded, 0, y);
        }
        if (z) {
            char[] res2 = new char[codeArraySize1];
            a = 0;
            while (true) {
                codeArraySize = codeArraySize1;
                if (a >= codeArraySize) {
                    break;
                }
                stateIndexNext = 17 + stateIndex;
                stateIndexNext %= 128;
                if (17 % 2 != 0) {
                }
                res2[a] = decoded[(codeArraySize - a) - 1];
                a++;
            }
            decoded = res2;
        }
        if (mask > 0) {
            a = 0;
            while (true) {
                codeArraySize = codeArraySize1;
                if (a >= codeArraySize) {
                    break;
                }
                decoded[a] = (char) (decoded[a] - iArr[2]);
                a++;
            }
        }
        return new String(decoded);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }

}
