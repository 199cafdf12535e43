/*
 * Small string helpers for dropping a URL query, formatting a price to two decimals and parsing
 * floats with a zero fallback.
 */
package com.seldarel.image;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * 一些字符串处理
 */
public class StringUtils {

    public static String stripQuery(String path) {
        if (path.contains("?")) {
            // Only the part before the first "?" is kept, so "a.jpg?w=1" gives "a.jpg".
            String[] strings = path.split("\\?");
            return strings[0];
        } else {
            return path;
        }
    }

    public static String formatPrice(String price) {
        try {
            if (!TextUtils.isEmpty(price)) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                // "3" becomes "3.00" and "2.5" becomes "2.50"; empty or unparsable input gives
                // "0.00".
                return decimalFormat.format(Double.valueOf(price));
            } else return "0.00";
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static float parseFloatOrZero(String number) {
        float result = 0;
        try {
            // Unparsable input such as "abc" leaves the result at 0.
            result = Float.parseFloat(number);
        } catch (NumberFormatException e) {
        }
        return result;
    }
}
