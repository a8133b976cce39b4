package com.jalvolia.zoom.sdk;

import java.security.SecureRandom;

/** Random bytes from SecureRandom, reseeded with seedLength fresh seed bytes first. */
final class RandomBytes {
    private RandomBytes() {
    }

    static byte[] generate(int length, int seedLength) {
        SecureRandom random = new SecureRandom();
        random.setSeed(random.generateSeed(seedLength));
        byte[] out = new byte[length];
        random.nextBytes(out);
        return out;
    }
}
