/*
 * Holds an RSA public key and uses it to encrypt byte arrays in a hybrid scheme. A fresh key from
 * AesCipher.generateKeyBytes encrypts the payload through AesCbcEncryptor. That key and the first
 * 32 bytes of the AES output are encrypted by AesCipher under a key from DigestUtil.hmacSha256,
 * and the result is then RSA-encrypted. The key comes from an embedded string in the static
 * initializer, or later from a text asset through loadKeyFromAssets and initRsaKey, and all paths
 * share the static rsaEncryptor field. The non-private methods that touch that field are
 * synchronized on the class, so loading and encryption do not interleave.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.util.Base64;

import com.jalvolia.zoom.sdk.libs.ArrayCipherUtil;
import com.jalvolia.zoom.sdk.libs.IntArrayCipher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class EncryptionKeyHolder implements ZoomEncryptStrings {

    private static int scratchIndex;
    /**
     * Source characters that decodeString copies slices from; it must be filled before any
     * decoding happens.
     */
    private static char[] charTable;
    private static String publicKeyString;
    /**
     * Stays null until a key parses; encrypt depends on it, and loadKeyFromAssets does nothing
     * once it is set.
     */
    private static RsaPublicEncryptor rsaEncryptor;
    private static int lastIndex = 1;

    static {
        // This runs first because the decodeString call on the next line reads charTable.
        initCharTable();
        publicKeyString = decodeString(new int[]{}, "", true).intern();
        // A parse failure leaves rsaEncryptor null, so a key can still be supplied later through
        // loadKeyFromAssets or initRsaKey.
        try {
            rsaEncryptor = new RsaPublicEncryptor(publicKeyString);
        } catch (Exception e) {
            rsaEncryptor = null;
        }
        if (rsaEncryptor != null) {
            int i = scratchIndex + 35;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                int i1 = 11 / 0;
            }
        }
    }

    /**
     * Reports whether rsaEncryptor has been set by the static initializer or by initRsaKey;
     * callers can check this before calling encrypt.
     */
    static synchronized boolean isReady() {
        int i = lastIndex + 27;
        scratchIndex = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            if (rsaEncryptor == null) {
                return false;
            }
        } else if (rsaEncryptor == null) {
            return false;
        }
        int i2 = lastIndex + 67;
        scratchIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 58 / 0;
            return true;
        }
        return true;
    }

    /**
     * Reads the whole asset named by a decoded string one character at a time and hands the text
     * to initRsaKey. It returns early, leaving the holder not ready, if a key is already present
     * or the asset cannot be opened.
     */
    static synchronized void loadKeyFromAssets(Context context) {
        if (rsaEncryptor != null) {
            return;
        }
        InputStream inputStream;
        try {
            inputStream = context.getAssets().open(decodeString(new int[]{}, "", true).intern());
        } catch (IOException e) {
            return;
        }
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        try {
            StringBuilder sb = new StringBuilder();
            Reader bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                int read = bufferedReader.read();
                if (read == -1) {
                    initRsaKey(sb.toString());
                    return;
                }
                int i = scratchIndex + 99;
                lastIndex = i % 128;
                if (i % 2 != 0) {
                    sb.append((char) read);
                    continue;
                }
                sb.append((char) read);
                int i2 = 80 / 0;
            }
        } catch (Exception e) {
            // A read failure is only printed; the stream and reader are then closed, and
            // rsaEncryptor keeps its previous value.
            e.printStackTrace();
        }
        if (inputStream != null) {
            try {
                inputStream.close();
                int i4 = lastIndex + 91;
                scratchIndex = i4 % 128;
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        try {
            inputStreamReader.close();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Removes every occurrence of two decoded substrings from the text before it is
     * Base64-decoded. A parse failure resets rsaEncryptor to null, so a bad key replaces an
     * earlier good one.
     */
    static synchronized void initRsaKey(String str) {
        String keyText = str.replace(decodeString(new int[]{8, 27, 106, 11}, "", false).intern(), "")
                .replace(decodeString(new int[]{}, "", true).intern(), "");
        try {
            rsaEncryptor = new RsaPublicEncryptor(keyText);
        } catch (Exception unused) {
            rsaEncryptor = null;
            return;
        }
        int i2 = scratchIndex + 51;
        lastIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Output layout: two header bytes {4, 1}, then the RSA-encrypted block, then the AES output
     * from byte 32 onward. The RSA block holds the fresh AES key followed by the first 32 bytes of
     * AES output, which begin with the IV that AesCbcEncryptor prepends.
     */
    static synchronized byte[] encrypt(byte[] bArr) {
        int i = scratchIndex + 5;
        lastIndex = i % 128;
        byte[] result;
        try {
            // Without a key this throws into the catch below, so the caller gets null and the
            // exception is reported.
            if (rsaEncryptor == null) {
                throw new CameraException2(decodeString(new int[]{}, "", false).intern());
            }
            byte[] generateKeyBytes = AesCipher.generateKeyBytes();
            byte[] bArr2 = new AesCbcEncryptor(generateKeyBytes).encrypt(bArr);
            decodeString(new int[]{}, "", true).intern();
            byte[] bArr3 = {4, 1};
            // The wrapping key depends on AppConfig.salt, so recovering the payload needs that
            // salt as well as the RSA private key.
            byte[] bytes = DigestUtil.hmacSha256(decodeString(new int[]{}, "", true).intern().getBytes(), AppConfig.salt);
            // For example, with a 32-byte generated key and 48 bytes of AES output, keyMaterial is
            // 64 bytes and 16 bytes follow the RSA block. If the AES output were shorter than 32
            // bytes, the later copyOfRange call would throw IllegalArgumentException and null
            // would be returned.
            byte[] keyMaterial = concat(generateKeyBytes, Arrays.copyOfRange(bArr2, 0, 32));
            byte[] wrappedKey = new AesCipher(bytes).encrypt(keyMaterial);
            // Header, RSA-encrypted key material, then the remaining AES output
            result = concat(bArr3, rsaEncryptor.encrypt(wrappedKey), Arrays.copyOfRange(bArr2, 32, bArr2.length));
        } catch (Exception e) {
            // Every failure ends here with a null result. This includes rsaEncryptor.encrypt
            // returning null, which makes concat throw NullPointerException when it reads that
            // part's length.
            ErrorReporter.report(e);
            return null;
        }
        int i2 = scratchIndex + 3;
        lastIndex = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return result;
    }

    /**
     * Sums the part lengths, allocates one array and copies each part in order at a running
     * offset. For parts of 2, 5 and 3 bytes, the result is 10 bytes, with the second part at
     * offset 2 and the third at offset 7.
     */
    private static byte[] concat(byte[]... bArr) {
        int length = bArr.length;
        int i = 0;
        int total = 0;
        while (i < length) {
            total += bArr[i].length;
            i++;
            int i3 = lastIndex + 23;
            scratchIndex = i3 % 128;
        }
        byte[] bArr2 = new byte[total];
        int count = bArr.length;
        int i6 = scratchIndex + 35;
        lastIndex = i6 % 128;
        int index = 0;
        int offset = 0;
        while (index < count) {
            int i8 = lastIndex + 13;
            scratchIndex = i8 % 128;
            if (i8 % 2 != 0) {
                byte[] bArr3 = bArr[index];
                System.arraycopy(bArr3, 0, bArr2, offset, bArr3.length);
                offset %= bArr3.length;
                index += 86;
            } else {
                byte[] bArr3 = bArr[index];
                System.arraycopy(bArr3, 0, bArr2, offset, bArr3.length);
                offset += bArr3.length;
                index++;
            }
            int i10 = lastIndex + 91;
            scratchIndex = i10 % 128;
        }
        return bArr2;
    }

    /**
     * Decodes a string from the character table: params hold start, length,
     * shift and rotation.
     */
    private static String decodeString(int[] params, String mask, boolean reverse) {
        byte[] maskBytes;
        try {
            maskBytes = mask != null ? mask.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = charTable;
        // params[0] and params[1] select a slice of charTable; a slice that runs past its end
        // makes arraycopy throw.
        char[] chars = new char[length];
        System.arraycopy(source, start, chars, 0, length);
        char[] decoded;
        if (maskBytes == null) {
            decoded = chars;
        } else {
            decoded = new char[length];
            int i5 = scratchIndex + 125;
            lastIndex = i5 % 128;
            char previous = '\0';
            // Each char is twice the table char, plus one where the mask byte is 1, minus the
            // previous decoded char. For example, table chars 5 and 7 with mask bytes 0 and 1 give
            // 10, then 14 + 1 - 10 = 5. The mask needs at least length bytes.
            for (int j = 0; j < length; j++) {
                if (maskBytes[j] != 1) {
                    decoded[j] = (char) ((chars[j] << 1) - previous);
                } else {
                    decoded[j] = (char) ((chars[j] << 1) + 1 - previous);
                }
                previous = decoded[j];
            }
        }
        // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
        if (rotation > 0) {
            int i5 = scratchIndex + 65;
            lastIndex = i5 % 128;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        char[] output;
        if (reverse) {
            output = new char[length];
            for (int j = 0; j < length; j++) {
                int i6 = scratchIndex + 79;
                lastIndex = i6 % 128;
                output[j] = decoded[length - j - 1];
            }
        } else {
            output = decoded;
        }
        // The shift is subtracted after any reversal; a shift of zero or less leaves the chars
        // unchanged.
        if (shift > 0) {
            for (int j = 0; j < length; j++) {
                output[j] -= shift;
            }
        }
        return new String(output);
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * Rethrows a checked exception without declaring it. The cast to T is erased, so the original
     * Throwable is thrown as is, and the RuntimeException return type lets callers write throw
     * sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Wraps an RSA public key parsed from Base64 X.509 text and encrypts with it through
     * CipherBase.doCipher.
     */
    static final class RsaPublicEncryptor extends CipherBase {
        private static int stateIndex3 = 1;
        private static int scratchState;
        private static int[] keyTable = {};
        private RSAPublicKey publicKey;

        /**
         * This throws on bad Base64 input, on a key that is not RSA (ClassCastException) or on an
         * invalid spec; the outer class catches this and leaves itself without a key.
         */
        RsaPublicEncryptor(String str) throws Exception {
            byte[] keyBytes = Base64.decode(str, 0);
            this.publicKey = (RSAPublicKey) KeyFactory.getInstance(decodeString(new int[]{}, 3).intern())
                    .generatePublic(new X509EncodedKeySpec(keyBytes));
        }

        /**
         * Builds a new Cipher for each call in encrypt mode (1 is Cipher.ENCRYPT_MODE). Any
         * failure is printed and null is returned, and the outer encrypt turns that into a
         * reported error.
         */
        public final byte[] encrypt(byte[] bArr) {
            int i = stateIndex3 + 23;
            scratchState = i % 128;
            byte[] bArr2;
            try {
                Cipher instance = Cipher.getInstance(decodeString(new int[]{}, 37).intern());
                instance.init(1, this.publicKey);
                bArr2 = doCipher(instance, bArr);
            } catch (Throwable th) {
                th.printStackTrace();
                return null;
            }
            int i2 = scratchState + 39;
            stateIndex3 = i2 % 128;
            return bArr2;
        }

        /** Decodes a string packed two chars per int, keeping the first {@code i} chars. */
        private static String decodeString(int[] iArr, int i) {
            int i3 = stateIndex3 + 109;
            scratchState = i3 % 128;
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            // Each call works on its own copy of keyTable.
            int[] key = (int[]) keyTable.clone();
            for (int i4 = 0; i4 < iArr.length; i4 += 2) {
                cArr[0] = (char) (iArr[i4] >> 16);
                cArr[1] = (char) iArr[i4];
                int i5 = i4 + 1;
                cArr[2] = (char) (iArr[i5] >> 16);
                cArr[3] = (char) iArr[i5];
                IntArrayCipher.transformBlock(cArr, key, false);
                int i8 = i4 << 1;
                cArr2[i8] = cArr[0];
                cArr2[i8 + 1] = cArr[1];
                cArr2[i8 + 2] = cArr[2];
                cArr2[i8 + 3] = cArr[3];
            }
            String str = new String(cArr2, 0, i);
            int i9 = scratchState + 89;
            stateIndex3 = i9 % 128;
            return str;
        }
    }

    /**
     * Encrypts with a secret key built from the given bytes and returns the IV followed by the
     * ciphertext, so the IV travels with the data.
     */
    static final class AesCbcEncryptor extends CipherBase {
        private static char maskChar = '\uc4cd';
        private static long maskLong;
        private static int stateIndex;
        private static int maskInt;
        private static int scratchState = 1;
        private SecretKeySpec aesKey;

        AesCbcEncryptor(byte[] bArr) {
            this.aesKey = new SecretKeySpec(bArr, decodeString("\0\0\0\0", -1924826764, '\u20aa', "", "").intern());
        }

        public final byte[] encrypt(byte[] bArr) throws Exception {
            // A new IV for each call means equal inputs produce different outputs.
            byte[] iv = generateKey(128);
            IvParameterSpec spec = new IvParameterSpec(iv);
            Cipher instance = Cipher.getInstance(decodeString("\0\0\0\0", -473194499, '\u41fd', "", "").intern());
            instance.init(1, this.aesKey, spec);
            byte[] doCipher = doCipher(instance, bArr);
            // IV followed by the ciphertext
            byte[] bArr2 = new byte[doCipher.length + iv.length];
            System.arraycopy(iv, 0, bArr2, 0, iv.length);
            System.arraycopy(doCipher, 0, bArr2, iv.length, doCipher.length);
            int i = stateIndex + 77;
            scratchState = i % 128;
            if (i % 2 == 0) {
                int i1 = 13 / 0;
            }
            return bArr2;
        }

        /** Decodes {@code data} with a key stream derived from {@code key} and {@code seed}. */
        private static String decodeString(String seed, int offset, char mask, String data, String key) {
            char[] keyChars = null;
            if (key != null) {
                int i1 = stateIndex + 123;
                scratchState = i1 % 128;
                keyChars = key.toCharArray();
            }
            char[] dataChars = null;
            if (data != null) {
                int i1 = stateIndex + 19;
                scratchState = i1 % 128;
                dataChars = data.toCharArray();
                if (i1 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
            }
            char[] seedChars = null;
            if (seed != null) {
                int i1 = stateIndex + 17;
                scratchState = i1 % 128;
                seedChars = seed.toCharArray();
            }
            // key and seed must be non-null because their arrays are cloned here; advanceKeyStream
            // works on the clones, not on the caller's strings.
            char[] keyState = (char[]) keyChars.clone();
            char[] seedState = (char[]) seedChars.clone();
            // Before the stream starts, mask is XORed into the first key char and offset is added
            // to the third seed char, so the seed needs at least three chars.
            keyState[0] = (char) (mask ^ keyState[0]);
            seedState[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            int i1 = scratchState + 41;
            stateIndex = i1 % 128;
            for (int j = 0; j < length; j++) {
                int i3 = stateIndex + 15;
                scratchState = i3 % 128;
                ArrayCipherUtil.advanceKeyStream(keyState, seedState, j);
                // Each output char is the data char XORed with key char (j + 3) % 4 and the three
                // static masks. For j = 0, the key char at index 3 is used, so the key must have
                // at least four chars.
                result[j] = (char) (int) (dataChars[j] ^ keyState[(j + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
            }
            return new String(result);
        }
    }
}
