/*
 * Provides an X509TrustManager that accepts a server chain only if every platform default trust
 * manager accepts it and the hash of the leaf certificate's public key equals one of the stored
 * pins. The pins and algorithm names come from decryptString, which runs during class
 * initialization and in the constructor. Instances are made only through createInstance, since the
 * constructor is private. Client certificates are always rejected, and no accepted issuers are
 * reported.
 */
package com.jalvolia.zoom.sdk;

import android.util.Base64;

import com.jalvolia.zoom.sdk.libs.ArrayCipherUtil;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class PinnedTrustManager implements ZoomEncryptStrings, X509TrustManager {
    private static int stateA = 1;
    private static int keyInt;
    private static long keyLong;
    private static char keyChar;
    private static final String[] encodedPins;
    private static int stateB;
    /**
     * One entry per entry of encodedPins, Base64-decoded with default flags in the constructor.
     */
    private ArrayList<byte[]> pinnedHashes = new ArrayList<>();
    /**
     * MessageDigest.digest resets the digest after each call, so one instance serves successive
     * checks.
     */
    private final MessageDigest digest;

    static {
        initStaticState();
        // Each pin string is produced by decryptString with its own mask character and interned.
        encodedPins = new String[]{decryptString("", 0, "\0\0\0\0", "", '\ub522').intern(),
                decryptString("", 0, "\0\0\0\0", "", '\uf73b').intern()};
        int i = stateA + 39;
        stateB = i % 128;
        if ((i % 2 != 0 ? 49 : 63) != 63) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private PinnedTrustManager() throws NoSuchAlgorithmException {
        for (String pin : encodedPins) {
            pinnedHashes.add(Base64.decode(pin, 0));
        }
        // Throws NoSuchAlgorithmException if the platform lacks the digest algorithm named by the
        // decrypted string.
        digest = MessageDigest.getInstance(decryptString("", 0, "\0\0\0\0", "", '\u163f').intern());
    }

    static X509TrustManager createInstance() throws NoSuchAlgorithmException {
        PinnedTrustManager pinnedTrustManager = new PinnedTrustManager();
        int i = stateB + 121;
        stateA = i % 128;
        int parity = i % 2;
        return pinnedTrustManager;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        // Client authentication is never accepted; every call throws.
        throw new CertificateException(decryptString("", -297714531, "\0\0\0\0", "", '\0').intern());
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        int i = stateB + 9;
        stateA = i % 128;
        int parity = i % 2;
        // The chain must first pass every platform trust manager.
        try {
            // Initializing with a null KeyStore loads the platform's default trust store. Any
            // failure, including a trust manager that is not an X509TrustManager, is rethrown as a
            // CertificateException carrying the original's toString.
            TrustManagerFactory instance = TrustManagerFactory.getInstance(decryptString("", 0, "\0\0\0\0", "", '\udea8').intern());
            instance.init((KeyStore) null);
            for (TrustManager trustManager : instance.getTrustManagers()) {
                ((X509TrustManager) trustManager).checkServerTrusted(certificates, authType);
                int next = stateA + 73;
                stateB = next % 128;
                int nextParity = next % 2;
            }
        } catch (Exception e) {
            throw new CertificateException(e.toString());
        }
        int afterCheck = stateA + 115;
        stateB = afterCheck % 128;
        int afterCheckParity = afterCheck % 2;
        // Then the leaf's public key hash must match one of the pins.
        byte[] digest2 = digest.digest(certificates[0].getPublicKey().getEncoded());
        Iterator<byte[]> it = pinnedHashes.iterator();
        while (it.hasNext()) {
            // The byte-for-byte comparison returns on the first matching pin.
            if (Arrays.equals(it.next(), digest2)) {
                int matched = stateA + 13;
                stateB = matched % 128;
                int matchedParity = matched % 2;
                return;
            }
        }
        throw new CertificateException(decryptString("", -1259606454, "\0\0\0\0", "", '\0').intern());
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        int i = stateB + 51;
        stateA = i % 128;
        int parity = i % 2;
        X509Certificate[] certificates = new X509Certificate[0];
        int next = stateA + 11;
        stateB = next % 128;
        int nextParity = next % 2;
        return certificates;
    }

    /**
     * Sets the constants that decryptString XORs into every output character; the static block
     * calls this before the first decryptString.
     */
    static void initStaticState() {
        keyChar = 54454;
        keyInt = 0;
        keyLong = 0;
    }

    /**
     * Works on copies of key and state. The mask is XORed into the first key character, shift is
     * added to the third state character, and for each index ArrayCipherUtil.advanceKeyStream
     * updates the copies. The output character is the data character XORed with key[(index+3)%4]
     * and the three static constants, so the result has the same length as data.
     */
    private static String decryptString(String data, int shift, String state, String key, char mask) {
        char[] keyChars = null;
        if (key != null) {
            int i = stateA + 71;
            stateB = i % 128;
            int parity = i % 2;
            keyChars = key.toCharArray();
        }
        char[] stateChars = null;
        if (state != null) {
            int i = stateA + 17;
            stateB = i % 128;
            if (i % 2 != 0) {
                stateChars = state.toCharArray();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                stateChars = state.toCharArray();
            }
        }
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyCopy = keyChars.clone();
        char[] stateCopy = stateChars.clone();
        keyCopy[0] = (char) (mask ^ keyCopy[0]);
        stateCopy[2] += (char) shift;
        int length = dataChars.length;
        char[] result = new char[length];
        int i = stateB + 111;
        stateA = i % 128;
        int parity = i % 2;
        int index = 0;
        while (index < length) {
            ArrayCipherUtil.advanceKeyStream(keyCopy, stateCopy, index);
            result[index] = (char) (dataChars[index] ^ keyCopy[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            index++;
            int next = stateA + 21;
            stateB = next % 128;
            int nextParity = next % 2;
        }
        return new String(result);
    }
}
