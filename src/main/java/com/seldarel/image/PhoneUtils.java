/*
 * Small phone helpers for opening the dialer on a number, matching mobile-number and six-digit
 * patterns, and testing connectivity. isNetworkAvailable consults isAirplaneModeOn before asking
 * ConnectivityManager.
 */
package com.seldarel.image;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机号码处理工具
 */
public class PhoneUtils {

    /**
     * 拨打电话
     */
    public static void dialNumber(Context context, CharSequence c) {
        String phone = c.toString();
        // Only hyphens are removed, so "010-1234" becomes "0101234" while spaces stay in the tel:
        // Uri.
        phone = phone.replace("-", "");
        Intent func_btn = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // ACTION_DIAL fills in the dialer without placing the call, and NEW_TASK lets a
        // non-activity Context start it.
        func_btn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(func_btn);
    }

    /**
     * 是否是手机号码
     *
     * @return true-手机号码，false-非手机号码
     */
    public static boolean isMobileNumber(String mobiles) {
        // Requires exactly 11 digits: a 1, then 3, 4, 5, 7 or 8, then nine more digits, so
        // 13912345678 matches and 16912345678 does not.
        Pattern p = Pattern.compile("^((13[0-9])|(15[0-9])|(14[0-9])|(18[0-9])|(17[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 验证的密码是否是6位数字.
     *
     * @return 若密码为6位数字返回true
     */
    public static boolean isSixDigits(String text) {
        // The length check comes first because the pattern alone also accepts any run of digits,
        // including an empty one.
        if (text.length() != 6) return false;
        Pattern p = Pattern.compile("^[0-9]*$");
        Matcher m = p.matcher(text);
        return m.matches();
    }

    /**
     * 判断是否有网络
     *
     * @return true-有网，false-断网/飞行模式
     */
    public static Boolean isNetworkAvailable(Context context) {
        // Airplane mode returns false even if another network is active.
        if (isAirplaneModeOn(context)) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            if (info.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否处于飞行模式
     *
     * @return true-飞行模式， false-非飞行模式
     */
    public static boolean isAirplaneModeOn(Context context) {
        // Only the value 1 counts as on, and a missing setting reads as 0.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) == 1;
    }

}
