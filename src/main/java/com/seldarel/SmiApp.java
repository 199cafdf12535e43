/*
 * Application subclass whose onCreate initializes analytics, ShareSDK, AppCore and the push
 * service factory, stores static references to itself and its application context, and saves a
 * device id once. Other screens call it to read the package version and to check for a stored
 * token. It can also clear app data by deleting every entry in the app data directory except
 * shared_prefs and lib.
 */
package com.seldarel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.thirdparty.service.ServiceFactory;
import com.thirdparty.service.ServiceFactoryHelper;
import com.seldarel.base.BaseApplication;
import com.seldarel.common.AppCore;
import com.seldarel.common.Logger;
import com.seldarel.common.PrefsHelper;
import com.seldarel.image.DeviceUtils;
import com.seldarel.xmdatasdk.device.Analytics;

import java.io.File;

public class SmiApp extends BaseApplication {
	/**
	 * Set in onCreate, so getInstance returns null before the application is created.
	 */
	private static SmiApp instance;

    private static Context appContext;
	private ServiceFactory pushAgent;
	AppCore appCore;
	
	@Override
	public void onCreate() {
		super.onCreate();
        // Debug mode is switched off before init.
        Analytics.setDebugMode(false);
        Analytics.init(this);
		// super.onCreate has already set BaseApplication's own instance to this same object.
		instance = this;

		ShareSDK.initSDK(this);
		appContext = getApplicationContext();
		appCore = AppCore.getInstance();
		appCore.init(appContext);
		pushAgent = ServiceFactoryHelper.create(this);
		
		// The id is written only when none is stored, so the first value saved is kept on later
		// launches.
		if (TextUtils.isEmpty(PrefsHelper.getInstance().getString("deviceId"))) {
			PrefsHelper.getInstance().putString("deviceId", DeviceUtils.getImei());
		}
	}

	public int getVersionCode() {
		// Stays 0 when the package lookup throws.
		int versionCode = 0;
		PackageManager pm = getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public String getVersionName(){
		String versionName = null;
		PackageManager pm = getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Falls back to "2.0" when the package lookup throws.
			versionName = "2.0";
		}
		return versionName;
	}

	public static SmiApp getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public ServiceFactory getPushAgent() {
		return pushAgent;
	}

    /**
     * 是否已保存 token
     */
    public boolean isLoggedIn(Context context) {
        String token = PrefsHelper.getInstance().getString("token");
        return !TextUtils.isEmpty(token);
    }

    /**
     * 删除 app 数据
     */
    public boolean clearAppData() {
        int count = 0;
        boolean success = true;
        File from = getCacheDir();
        Logger.log("cache " + from.getAbsolutePath());
        // 应用数据目录(缓存目录的上级目录)
        File cache = new File(from.getParent());
        if (cache.exists()) {
            String[] filelist = cache.list();
            // 删除目录下除 shared_prefs 和 lib 以外的全部内容
            for (String aFilelist : filelist) {
                // Skipping shared_prefs keeps stored preferences such as token and deviceId.
                if (aFilelist.equals("shared_prefs")) {
                    continue;
                }
                if (aFilelist.equals("lib")) {
                    continue;
                }
                // count includes the entry whose deletion fails.
                count++;
                if (!deleteDirectory(new File(cache, aFilelist))) {
                    success = false;
                    // Stops at the first failure, leaving later entries in place and returning
                    // false.
                    break;
                }
            }
        }
        Logger.log("files deleted " + count);
        return success;
    }

    /**
     * 递归删除文件或目录
     */
    public boolean deleteDirectory(File dir) {
        // Directories are emptied depth-first before their own delete, because File.delete removes
        // only empty directories; the first child that fails aborts with false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
