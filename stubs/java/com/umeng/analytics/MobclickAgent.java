/*
 * Stand-in for Umeng analytics (com.umeng.analytics, no registry serves it): the page-time
 * calls the activities make; it reports nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
