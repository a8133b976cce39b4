/*
 * Computes SHA-256 digests and HMAC-SHA256 signatures over UTF-8 text or joined byte arrays, and
 * returns raw bytes or uppercase hex. Each string entry point encodes its input to UTF-8 and joins
 * the pieces with concat. The result goes to a new MessageDigest or Mac from the JCA, so calls
 * share no state.
 */
package com.jalvolia.zoom.sdk;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class DigestUtil {
  private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

  static String sha256Hex(String s) throws Exception {
    return toHex(sha256(s));
  }

  static byte[] sha256(String s) throws Exception {
    return sha256(s.getBytes("UTF-8"));
  }

  static byte[] sha256(byte[] ... inputs) throws Exception {
    byte[] input = concat(inputs);
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    return md.digest(input);
  }

  static String hmacSha256Hex(byte[] key, String data) throws Exception {
    return toHex(hmacSha256(key, data.getBytes("UTF-8")));
  }

  static byte[] hmacSha256(byte[] key, String data) throws Exception {
    return hmacSha256(key, data.getBytes("UTF-8"));
  }

  private static byte[] hmacSha256(byte[] key, byte[] ... inputs) throws Exception {
    SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA256");
    Mac hmac = Mac.getInstance("HmacSHA256");
    hmac.init(signingKey);
    return hmac.doFinal(concat(inputs));
  }

  /**
   * Sums every length first so the output is allocated once, then copies each array in argument
   * order; with no arguments it returns an empty array.
   */
  static byte[] concat(byte[] ... inputs) {
    int length = 0;
    for (byte[] input : inputs) {
      length += input.length;
    }

    int offset = 0;
    byte[] output = new byte[length];
    for (byte[] input : inputs) {
      System.arraycopy(input, 0, output, offset, input.length);
      offset += input.length;
    }

    return output;
  }

  /**
   * Each byte gives two characters, high nibble first: 0xAB masks to 171, 171>>>4 is 10 giving
   * 'A', and 171&0xF is 11 giving 'B'.
   */
  static String toHex(byte[] data) {
    char[] chars = new char[data.length << 1];
    for (int i = 0; i < data.length; i += 1) {
      int val = data[i] & 0xFF;
      chars[i << 1] = HEX_DIGITS[val >>> 4];
      chars[(i << 1) + 1] = HEX_DIGITS[val & 0xF];
    }
    return new String(chars);
  }
}
