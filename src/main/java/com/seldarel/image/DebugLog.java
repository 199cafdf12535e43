/*
 * Writes debug-level log messages under one fixed tag, with one prefix for tagged messages and
 * another for plain ones.
 */
package com.seldarel.image;

import android.util.Log;

public class DebugLog {

    private final static String APP_TAG = "SMI_MOVIE";
    private static volatile boolean debugEnabled = false;

    public static void logTagged(String tag, Object msg) {
        Log.d(APP_TAG, "test:"+tag+"==========" + msg);
    }

    public static void log(Object msg) {
        Log.d(APP_TAG, "----调试输出  >> " + msg);
    }
}
