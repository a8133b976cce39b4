/*
 * Encrypts and decrypts byte arrays with one stored secret key, framing each ciphertext as a
 * freshly generated 16-byte IV followed by the cipher output. The transformation and key algorithm
 * names are rebuilt by doCipherDecrypt from charTable2, so the static block fills that table
 * before reading them. generateKeyBytes supplies raw key material of keySizeBits for the
 * constructor. After that, encrypt and decrypt reuse the stored key and create their own Cipher
 * instance on every call.
 */
package com.jalvolia.zoom.sdk;

import java.io.UnsupportedEncodingException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AesCipher extends CipherBase {
    private static int stateIndex2 = 1;
    private static int stateIndexNext = 0;

    private static char[] charTable2;
    private static int keySizeBits;
    private static int ivSizeBits;
    private static int ivLength;
    private static String transformation;

    static {
        initCharTable();

        // The IV is generated as ivSizeBits (128) bits, which is 16 bytes. ivLength must stay
        // equal to ivSizeBits / 8, or decrypt would split the input at the wrong offset.
        keySizeBits = 256;
        ivSizeBits = 128;
        ivLength = 16;

        transformation = doCipherDecrypt(false, "", new int[]{}).intern();
        stateIndexNext = 89 + stateIndex2;
        stateIndexNext %= 128;
        if (stateIndexNext % 2 != 0) {
            ((AesCipher)null).hashCode();
        }
    }

    /**
     * Key used by every encrypt and decrypt call on this instance. It is set once in the
     * constructor.
     */
    private SecretKeySpec secretKey;

    public AesCipher(byte[] skey) throws Exception {
        // SecretKeySpec rejects a null or empty skey with IllegalArgumentException. A key of the
        // wrong length for the transformation only fails later, inside encrypt or decrypt.
        secretKey = new SecretKeySpec(skey, doCipherDecrypt(false, "", new int[]{}).intern());
    }

    static byte[] generateKeyBytes() throws Exception {
        stateIndexNext = 61 + stateIndex2;
        stateIndexNext %= 128;
        if (61 % 2 == 0) {
        }
        // Key material comes from CipherBase.generateKey, which asks a KeyGenerator seeded by a
        // SecureRandom for keySizeBits (256) bits.
        byte[] bytes = CipherBase.generateKey(keySizeBits);
        stateIndexNext = 87 + stateIndex2;
        stateIndexNext %= 128;
        if (stateIndexNext % 2 == 0) {
            return bytes;
        }
        try {
            int i = ((Object[])null).length;
            return bytes;
        } catch (Throwable o) {
            throw o;
        }
    }

    /**
     * Each call draws a new IV, so encrypting the same payload twice gives different output. Any
     * failure returns null instead of throwing, including doCipher returning null, which makes
     * ciphertext.length throw and land in the catch.
     */
    public final byte[] encrypt(byte[] payload) {
        try {
            byte[] iv = CipherBase.generateKey(ivSizeBits);
            AlgorithmParameterSpec spec = new IvParameterSpec(iv);
            Cipher c = Cipher.getInstance(transformation);
            c.init(Cipher.ENCRYPT_MODE, secretKey, spec);
            byte[] ciphertext = doCipher(c, payload);
            // The result is the IV immediately followed by the ciphertext. For example, a 16-byte
            // IV and 32 bytes of ciphertext give a 48-byte array with the ciphertext starting at
            // index 16.
            byte[] result = new byte[iv.length + ciphertext.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(ciphertext, 0, result, iv.length, ciphertext.length);
            stateIndexNext = 43 + stateIndex2;
            stateIndexNext %= 128;
            if (43 % 2 == 0) {
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverses encrypt's framing by taking the first ivLength bytes as the IV and the rest as
     * ciphertext.
     */
    public final byte[] decrypt(byte[] bytesToProcess) throws Exception {
        try {
            byte[] iv = Arrays.copyOfRange(bytesToProcess, 0, ivLength);
            // If the input is shorter than 16 bytes, this copyOfRange throws
            // IllegalArgumentException, because its start index is past the end. The catch
            // rethrows it. An input of exactly 16 bytes leaves an empty payload.
            byte[] payload = Arrays.copyOfRange(bytesToProcess, ivLength, bytesToProcess.length);
            AlgorithmParameterSpec spec = new IvParameterSpec(iv);
            Cipher c = Cipher.getInstance(transformation);
            c.init(Cipher.DECRYPT_MODE, secretKey, spec);
            // doCipherSimple reports a doFinal failure and returns null, so a wrong key or
            // corrupted input yields null rather than an exception.
            byte[] result = doCipherSimple(c, payload);
            stateIndex2 = 109 + stateIndexNext;
            stateIndex2 %= 128;
            if (109 % 2 == 0) {
            }
            return result;
        } catch (Exception e) {
            throw e;
        }
    }
    /**
     * Builds a string in up to four steps. First it copies iArr[1] chars from charTable2 starting
     * at iArr[0]. Then it optionally chains bits from str, optionally rotates by iArr[3], and
     * reverses when z is set.
     */
    private static String doCipherDecrypt(boolean z, String str, int[] iArr) {
        int codeArrayLength3;
        int a;
        byte[] bytes = null;
        if (str != null) {
            try {
                bytes = str.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
        }
        int startIndex = iArr[0];
        int codeArrayLength = iArr[1];
        int i = iArr[2];
        int mask = iArr[3];
        char[] arr = charTable2;
        char[] decoded = new char[codeArrayLength];
        System.arraycopy(arr, startIndex, decoded, 0, codeArrayLength);
        if (bytes != null) {
            char[] transformedChars = new char[codeArrayLength];
            char prev = 0;
            a = 0;
            // Each output char is twice the table char, plus the matching bit from str, minus the
            // previous output. For example, table chars 3 and 5 with bits 1 and 0 give 7 - 0 = 7,
            // then 10 - 7 = 3.
            while ((a < codeArrayLength ? '\''  : 97) != 97) {
                stateIndexNext = 5 + stateIndex2;
                stateIndexNext %= 128;
                if (bytes[a] == 1) {
                    transformedChars[a] = (char) (((decoded[a] << 1) + 1) - prev);
                } else {
                    transformedChars[a] = (char) ((decoded[a] << 1) - prev);
                }
                prev = transformedChars[a];
                a++;
            }
            decoded = transformedChars;
        }
        if (mask > 0) {
            char[] transformedChars2 = new char[codeArrayLength];
            System.arraycopy(decoded, 0, transformedChars2, 0, codeArrayLength);
            // Left rotation by mask positions. With length 5 and mask 2, shift is 3, so "abcde"
            // becomes "cdeab".
            int shift = codeArrayLength - mask;
            System.arraycopy(transformedChars2, 0, decoded, shift, mask);
            System.arraycopy(transformedChars2, mask, decoded, 0, shift);
        }
        if (z) {
            stateIndex2 = 41 + stateIndexNext;
            stateIndex2 %= 128;
            if (41 % 2 != 0) {
            }
            char[] transformedChars3 = new char[codeArrayLength];
            stateIndex2 = 49 + stateIndexNext;
            stateIndex2 %= 128;
            if (49 % 2 != 0) {
            }
            // Reverses the chars, so "abc" becomes "cba".
            for (int i2 = 0; i2 < codeArrayLength; i2++) {
                stateIndexNext = 79 + stateIndex2;
                stateIndexNext %= 128;
                transformedChars3[i2] = decoded[(codeArrayLength - i2) - 1];
            }
            stateIndexNext = 51 + stateIndex2;
            stateIndexNext %= 128;
            decoded = transformedChars3;
        }
        if (i > 0) {
            a = 0;
            while (true) {
                codeArrayLength3 = codeArrayLength;
                if (a >= codeArrayLength3) {
                    break;
                }
                stateIndexNext = 43 + stateIndex2;
                stateIndexNext %= 128;
                if (stateIndexNext % 2 != 0) {
                    decoded[a] = (char)(decoded[a] >>> iArr[3]);
                    a += 56;
                } else {
                    decoded[a] = (char)(decoded[a] - iArr[2]);
                    a++;
                }
            }
        }
        return new String(decoded);
    }

    /**
     * Fills the table that doCipherDecrypt copies from. The static block calls this first because
     * every later name lookup reads charTable2.
     */
    static void initCharTable() {
        charTable2 = new char[]{};
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is erased at runtime, so x is thrown unchanged. The declared
        // RuntimeException return type lets callers write throw rethrow(e) for a checked
        // exception.
        throw (T)x;
    }
}
