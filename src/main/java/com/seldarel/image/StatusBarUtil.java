/*
 * Sets the window's status bar colour and does nothing below API 21, where the window has no such
 * call.
 */
package com.seldarel.image;

import android.app.Activity;
import android.os.Build;

/**
 * Colours the status bar of a screen that picks its own colour (it sets statusBarColorSet first, so
 * BaseActivity keeps this colour). The window colour exists only from Lollipop (API 21).
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Same as setStatusBarColor under a shorter name.
     */
    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }
}
