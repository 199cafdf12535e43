/*
 * Digests the whole string at once and writes each of the 16 MD5 bytes as two hex digits, so the
 * result is always 32 characters long.
 */
package com.seldarel.common;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes a password before it is sent: the lowercase hex MD5 digest of its UTF-8 bytes. The
 * backend compares against the same digest.
 */
public class PasswordEncoder {

    public static String encode(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                // The mask turns the signed byte into a value from 0 to 255, so byte -1 prints as
                // ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
