/*
 * Gives the smi root folder on external storage and an apk subfolder below it, creating that
 * subfolder on request.
 */
package com.seldarel.image;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    /**
     * Computed once, when the class loads.
     */
    private static final String rootDir = Environment.getExternalStorageDirectory().toString() + "/smi";

    public static String getRootDir() {
        return rootDir;
    }

    public static String getApkDir() {
        File file = new File(StoragePaths.getRootDir() + "/apk/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The path ends in a slash and is returned even if mkdirs failed.
        return (StoragePaths.getRootDir() + "/apk/");
    }
}
