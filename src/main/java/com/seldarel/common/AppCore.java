/*
 * Lazily created singleton; init keeps the application context of whatever context it is given, so
 * an activity passed in is not held.
 */
package com.seldarel.common;

import android.content.Context;

/**
 * Holds the application context for the shared helpers.
 */
public class AppCore {

    private static AppCore instance;

    private Context context;

    public static synchronized AppCore getInstance() {
        if (instance == null) {
            instance = new AppCore();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
