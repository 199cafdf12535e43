/*
 * Turns a string into its MD5 digest by hashing its UTF-8 bytes and writing each of the 16 digest
 * bytes as two hex digits.
 */
package com.seldarel.xmdatasdk.util;

import java.security.MessageDigest;

/**
 * MD5 digest as 32 lowercase hex characters.
 */
public class Hasher {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // The high nibble comes first, and masking with 0xf drops the sign bits of a
                // negative byte, so 0xAB gives "a" then "b".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null text fails inside the try and comes out wrapped in this unchecked exception,
            // as the checked digest errors do.
            throw new RuntimeException(e);
        }
    }
}
