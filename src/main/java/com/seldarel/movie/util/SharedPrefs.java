/*
 * Process-wide wrapper over one private SharedPreferences file. getInstance builds the single
 * instance on first use, and each getter and setter reads or writes that file.
 */
package com.seldarel.movie.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 操作SharedPreferences的简单封装
 */
public class SharedPrefs {

    private static SharedPreferences preferences;
    private static SharedPrefs instance;

    private SharedPrefs(Context ctx) {
        if (preferences == null) {
            // Uses the application context, so the stored preferences object holds no activity.
            preferences = ctx.getApplicationContext().getSharedPreferences(
                    "default_sharedpreferences", Context.MODE_PRIVATE);
        }
    }

    public static SharedPrefs getInstance(Context ctx) {
        if (instance == null) {
            instance = new SharedPrefs(ctx);
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as an empty string here and as -1 in getInt(String), which a caller
        // cannot tell apart from a stored "" or -1.
        return preferences.getString(key, "");
    }

    public String getString(String key, String mDefault) {
        return preferences.getString(key, mDefault);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, -1);
    }

    public int getInt(String key, int mDefault) {
        return preferences.getInt(key, mDefault);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean mDefault) {
        return preferences.getBoolean(key, mDefault);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

}
