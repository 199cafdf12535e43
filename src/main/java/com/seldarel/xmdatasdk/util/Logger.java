/*
 * Thin wrapper over android.util.Log under one tag; debug, info and warn check Constants.debugMode
 * on every call, so flipping the flag at runtime takes effect at once.
 */
package com.seldarel.xmdatasdk.util;

import android.util.Log;

/**
 * android.util.Log with the tag "XmAnalytics". Errors are always written, the rest only in debug
 * mode.
 */
public class Logger {
    private static final String TAG = "XmAnalytics";

    public static void debug(String msg) {
        if (Constants.debugMode) {
            // String.valueOf turns a null message into "null", so Log never receives null.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (Constants.debugMode) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        if (Constants.debugMode) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Exception e) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
