package com.jalvolia.zoom.sdk;

/** Derives a purpose key from a master key: HMAC-SHA256(master, label). */
final class KeyDerivation {
    private KeyDerivation() {
    }

    static byte[] deriveKey(byte[] masterKey, String label) throws Exception {
        return DigestUtil.hmacSha256(masterKey, label);
    }
}
