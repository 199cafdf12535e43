/*
 * Holds the analytics SDK's global switches and preference key names, and builds the two server
 * URLs on each call by appending a fixed path to the app's base_url string resource, read through
 * the BaseApplication instance.
 */
package com.seldarel.xmdatasdk.util;

import com.seldarel.R;
import com.seldarel.base.BaseApplication;

/**
 * SDK settings, preference keys and the two server addresses (built on the app's base_url).
 */
public class Constants {
    /** Debug mode uploads each event at once instead of storing it, and turns on logging. */
    public static boolean debugMode = false;

    /** A resume after a pause longer than this (ms) starts a new session. */
    public static final long SESSION_TIMEOUT = 30 * 1000L;

    /** Time of the last successful / failed upload; the status report reads them back. */
    public static final String KEY_SEND_SUCCESS_TIME = "lastSuccTime";
    public static final String KEY_SEND_FAIL_TIME = "lastFailTime";
    /**
     * Second names for the two keys above; both spellings reach the same preference entry.
     */
    public static final String lastSuccTimeKey = KEY_SEND_SUCCESS_TIME;
    public static final String lastFailTimeKey = KEY_SEND_FAIL_TIME;

    /** Status report, answered with the send configuration. */
    public static String getStatusUrl() {
        // No separator is added, so base_url must end with "/" for the path to join cleanly.
        return getBaseUrl() + "api/analytics/status";
    }

    /** Log upload. */
    public static String getUploadUrl() {
        return getBaseUrl() + "api/analytics/upload";
    }

    private static String getBaseUrl() {
        return BaseApplication.getInstance().getString(R.string.base_url);
    }
}
