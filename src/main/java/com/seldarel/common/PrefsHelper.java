/*
 * Lazily created singleton around the SharedPrefs instance of BaseApplication. Each getter and
 * setter passes one key through to it, with the defaults noted on each method, and put and
 * putString make the same write.
 */
package com.seldarel.common;

import com.seldarel.base.BaseApplication;
import com.seldarel.movie.util.SharedPrefs;

/**
 * The app's key-value store. It keeps its values in movie/util/SharedPrefs' file, so that the shop
 * and the movie module read what the other writes (token, deviceId, cinema_id, city_id).
 */
public class PrefsHelper {

    /**
     * Shared by PrefsHelper.getInstance and PreferenceUtil.getInstance, because the static field
     * and method are inherited.
     */
    private static PrefsHelper instance;

    private final SharedPrefs prefs;

    /**
     * Protected so that PreferenceUtil can extend it; BaseApplication must exist the first time
     * this runs.
     */
    protected PrefsHelper() {
        prefs = SharedPrefs.getInstance(BaseApplication.getInstance());
    }

    /**
     * Synchronized so that two threads cannot create two instances.
     */
    public static synchronized PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }

    /**
     * A missing key gives "".
     */
    public String getString(String key) {
        return prefs.getString(key);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        prefs.putString(key, value);
    }

    /**
     * A missing key gives -1.
     */
    public int getInt(String key) {
        return prefs.getInt(key);
    }

    public void putInt(String key, int value) {
        prefs.putInt(key, value);
    }

    /**
     * A missing key gives false.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.putBoolean(key, value);
    }

    /**
     * Query appended to the portrait URL: "" until a portrait is uploaded, then "?t=<upload time>",
     * so that the image cache does not show the old portrait.
     */
    public String getImageSuffix() {
        return getString("imageSuffix");
    }

    public void updateImageSuffix() {
        // Each upload stores a new millisecond stamp, so the portrait URL differs from every
        // earlier one.
        putString("imageSuffix", "?t=" + System.currentTimeMillis());
    }

    /**
     * The shop and the movie module share one file, so there is nothing to copy.
     */
    public void sync() {
    }
}
