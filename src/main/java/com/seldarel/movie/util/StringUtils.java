/*
 * Static string helpers for prices, movie titles, timestamps, ids, URLs and phone numbers; where a
 * method catches a parse error, it returns a default value instead.
 */
package com.seldarel.movie.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static float toFloat(String s) {
        float result = 0;
        // Text that is not a number gives 0, the same as "0".
        try {
            result = Float.parseFloat(s);
        } catch (NumberFormatException e) {
            result = 0;
        }
        return result;
    }


    public static String formatPrice(String price) {
        String result = "0.00";
        DecimalFormat df = new DecimalFormat("0.00");
        try {
            // Always two decimals: "12.5" gives "12.50" and unparsable text gives "0.00".
            result = df.format(Float.parseFloat(price));
        } catch (NumberFormatException e) {
            result = "0.00";
        }
        return result;
    }

    public static String parseTitleSuffix(String title) {
        String suffix = title;
        // A hyphen wins: the text between the first and second "-" is returned, so "A-B-C" gives
        // "B". Otherwise the first ASCII parenthesis group is used, then the first full-width one.
        // With neither, the title comes back unchanged.
        if (title.contains("-")) {
            suffix = title.split("-", -1)[1];
        } else {
            if (title.contains("(")) {
                Pattern p = Pattern.compile("\\(.*?\\)");
                Matcher m = p.matcher(title);
                if (m.find()) {
                    suffix = m.group().replaceAll("[()]", "");
                    return suffix;
                }
            }
            if (title.contains("（")) {
                Pattern p = Pattern.compile("\\（.*?\\）");
                Matcher m = p.matcher(title);
                if (m.find()) {
                    suffix = m.group().replaceAll("[（）]", "");
                }
            }
        }
        return suffix;
    }

    public static boolean isRecent(String timeStr) {
        boolean result = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        try {
            Date txDate = df.parse(timeStr);
            // Whole minutes between then and now, truncated: 14 min 59 s gives 14, recent, and 15
            // min gives 15, not recent; future times are negative and count as recent.
            long time = (System.currentTimeMillis() - txDate.getTime()) / (60 * 1000);
            if (time < 15) {
                result = true;
            }
        } catch (ParseException e) {
            result = false;
        }
        return result;
    }

    public static boolean isHttpUrl(String url) {
        boolean result = false;
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isXqId(String id) {
        boolean result = false;
        if (TextUtils.isEmpty(id)) {
            return result;
        } else {
            // The marker may appear anywhere in the id, not just at the start; isCcId works the
            // same way.
            result = id.contains("XQ_");
        }
        return result;
    }

    public static boolean isCcId(String id) {
        boolean result = false;
        if (TextUtils.isEmpty(id)) {
            return result;
        } else {
            result = id.contains("CC_");
        }
        return result;
    }

    /**
     * 返回第一个"_"之后的那一段，没有时返回null
     */
    public static String getSecondSegment(String id) {
        String result = null;
        // split drops trailing empty parts: "CC_12_3" gives "12", while "CC_" yields one part and
        // so null.
        String ids[] = id.split("_");
        if (ids != null && ids.length >= 2) {
            result = ids[1];
        }
        return result;
    }

    /**
     * 验证手机号码
     */
    public static boolean isPhoneNumber(String value) {
        // Accepts exactly 11 digits whose first two are 13, 14, 15, 17 or 18; any other start,
        // such as 16 or 19, fails.
        return Pattern.compile("^((13[0-9])|(15[0-9])|(14[0-9])|(18[0-9])|(17[0-9]))\\d{8}$").matcher(value).matches();
    }

}
