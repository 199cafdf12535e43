/*
 * Escapes values for the SDK's delimited text formats with UTF-8 URL-encoding, so a delimiter
 * character inside a value cannot split a record.
 */
package com.seldarel.xmdatasdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Makes a value safe inside the SDK's delimited formats ("<>", "=", "[]", "{}"): URL-encoding in
 * UTF-8, which the server reverses with URL-decoding. null gives "".
 */
public class Encoder {

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Example: "a b=c" becomes "a+b%3Dc". Every Java platform must support UTF-8, so the
            // catch below is not reached on a standard JVM.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** A key or value of an event's arguments. */
    public static String encodePair(String value) {
        return encode(value);
    }
}
