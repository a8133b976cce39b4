package com.jalvolia.zoom.sdk;

/** Keyed hash as hex: HMAC-SHA256(key, data). */
final class KeyHasher {
    private KeyHasher() {
    }

    static String hash(byte[] key, String data) throws Exception {
        return DigestUtil.hmacSha256Hex(key, data);
    }
}
