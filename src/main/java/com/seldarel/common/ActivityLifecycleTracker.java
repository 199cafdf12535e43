/*
 * Keeps one static list, filled through add and emptied through remove; exitApp finishes every
 * tracked activity not already finishing and then clears the list.
 */
package com.seldarel.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities, so that exitApp() can finish them all.
 */
public class ActivityLifecycleTracker {

    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void exitApp() {
        // Loops over a copy, so changes to the list while activities finish cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
