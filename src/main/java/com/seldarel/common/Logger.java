/*
 * log and debug make the same call into DebugLog; d and w write to Android's log at debug and
 * warning level under TAG.
 */
package com.seldarel.common;

import android.util.Log;

import com.seldarel.image.DebugLog;

/**
 * The app's log, written through image/DebugLog.
 */
public class Logger {

    private static final String TAG = "SMI";

    public static void log(String msg) {
        DebugLog.log(msg);
    }

    public static void debug(String msg) {
        DebugLog.log(msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
