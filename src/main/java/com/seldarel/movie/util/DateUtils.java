/*
 * Formats millisecond timestamps as text in the device's default time zone. formatRelativeDate
 * puts a day word before dates within two days of today and falls back to formatDateTime for the
 * rest. formatDateTime and formatTime create a new SimpleDateFormat per call, while
 * formatRelativeDate replaces the shared static dateFormat before use.
 */
package com.seldarel.movie.util;

import android.annotation.SuppressLint;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化日期时间
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat();

    /**
     * The offset is the difference in calendar days. Offsets -2 to 2 get a day word
     * plus "MM-dd HH:mm"; any other offset falls back to formatDateTime.
     */
    public static String formatRelativeDate(long relativeTime) {
        // Reassigned on every call, so the pattern here is MM-dd whatever the field held before.
        dateFormat = new SimpleDateFormat("MM-dd");
        SimpleDateFormat sdfDay = new SimpleDateFormat("yyyyMMdd");
        //当前日期
        Date date = new Date(System.currentTimeMillis());
        //需要转换时间
        Date dbDate = new Date(relativeTime);
        // Formatting and then parsing with yyyyMMdd cuts both instants to local midnight. The
        // difference in days is rounded, so a 23- or 25-hour day still counts as one. Example: now
        // the 3rd at 09:00 and the time the 1st at 23:00 gives 2, a past date.
        int resNum = (int) Math.round((sdfDay.parse(sdfDay.format(date), new ParsePosition(0)).getTime()
                - sdfDay.parse(sdfDay.format(dbDate), new ParsePosition(0)).getTime()) / 86400000.0);
        String result = "";
        switch (resNum) {
            case 0:
                result = "今天 " + dateFormat.format(relativeTime) + " " + formatTime(relativeTime);
                break;
            case 1:
                result = "昨天 " + dateFormat.format(relativeTime) + " " + formatTime(relativeTime);
                break;
            case 2:
                result = "前天 " + dateFormat.format(relativeTime) + " " + formatTime(relativeTime);
                break;
            case -1:
                result = "明天 " + dateFormat.format(relativeTime) + " " + formatTime(relativeTime);
                break;
            case -2:
                result = "后天 " + dateFormat.format(relativeTime) + " " + formatTime(relativeTime);
                break;
            default:
                result = formatDateTime(relativeTime);
                break;
        }
        return result;
    }

    public static String formatDateTime(long tick) {
        SimpleDateFormat sf = new SimpleDateFormat("yy-MM-dd HH:mm");
        Date date = new Date(tick);
        return sf.format(date);
    }

    public static String formatTime(long tick) {
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        Date date = new Date(tick);
        return sf.format(date);
    }

}
