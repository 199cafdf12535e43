/*
 * Thin wrappers over android.util.Base64 with NO_WRAP in both directions, so encoded output
 * carries no line breaks and decode takes one unbroken string.
 */
package com.seldarel.models.alipay;

/**
 * Base64 for SignUtils, on android.util.Base64 (no line breaks).
 */
public final class Base64 {
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
