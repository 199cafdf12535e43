/*
 * Static entry point for event tracking. One background HandlerThread starts when the class loads.
 * initWithKeys resets the stored pause time, then posts the rest of setup onto that thread: it
 * saves the application context, creates the UploadScheduler, checks the key and channel, sends a
 * status report and sets up crash reporting. Each track method takes a session id from
 * SessionManager and hands an event name and string map to EventReporter, and most then start the
 * scheduler's timer. appContext and scheduler are set only when the posted task runs, so calls
 * made earlier fail inside their try blocks and are only printed.
 */
package com.seldarel.xmdatasdk.device;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.seldarel.xmdatasdk.util.Constants;
import com.seldarel.xmdatasdk.util.Logger;

import java.util.HashMap;

public class Analytics {
    static Context appContext;
    static UploadScheduler scheduler;
    private static Handler handler;

    static {
        // Created once at class load and never quit, so every posted setup task runs in order on
        // this one thread.
        HandlerThread t = new HandlerThread("XmAnalytics");
        t.start();
        handler = new Handler(t.getLooper());
    }

    public static void init(final Application application) {
        // Passing a null key and channel makes checkConfig rely on the manifest meta-data alone.
        initWithKeys(application, null, null);
    }

    /**
     * 初始化组件
     */
    public static void initWithKeys(final Application application, final String appKey, final String channel) {
        try {
            PrefsStore.getInstance().putLong(application,
                    "pause_time", 0L);

            org.smixutils.g.a(application);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Thread is used only as a Runnable: the handler calls its run() on the XmAnalytics
        // thread, and the Thread itself is never started.
        handler.post(new Thread(new Runnable() {
            public void run() {
                try {

                    appContext = application;
                    scheduler = new UploadScheduler(application);
                    // Must come after the appContext assignment, because the manifest lookups read
                    // appContext. If it throws, the catch below skips the status report and the
                    // crash reporter setup.
                    checkConfig(appKey, channel);

                    AnalyticsConfig.getInstance(application).sendStatusReport();

                    CrashReporter.getInstance().setup(application);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Fails only when both the passed value and the manifest value are empty. The finally block
     * logs the message, which asks for the value to be set in AndroidManifest.xml, before the
     * RuntimeException leaves. A non-empty argument skips the manifest lookup entirely.
     */
    static void checkConfig(String appKey, String channel) {
        if (TextUtils.isEmpty(appKey) && TextUtils.isEmpty(getAppKey())) {
            try {
                throw new RuntimeException("请在AndroidManifest.xml中配置Appkey");
            } finally {
                Logger.error("请在AndroidManifest.xml中配置Appkey");
            }
        }
        if (TextUtils.isEmpty(channel) && TextUtils.isEmpty(getChannel())) {
            try {
                throw new RuntimeException("请在AndroidManifest.xml中配置XmChannel");
            } finally {
                Logger.error("请在AndroidManifest.xml中配置XmChannel");
            }
        }
    }

    public static void trackActivityResume(Context context) {
        try {
            Logger.info("onActivityResume" + context.getClass().getName());
            // Resume and pause update the session before its id is read; the fragment variants
            // only read the id.
            SessionManager.getInstance(context).onResume();

            String sessionId = SessionManager.getInstance(context).getSessionId();
            String className = context.getClass().getName();

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("className", className);
            EventReporter.report(sessionId, "activityResume", map);

            scheduler.startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackActivityPause(Context context) {
        try {
            Logger.info("onActivityPause" + context.getClass().getName());
            SessionManager.getInstance(context).onPause();

            String sessionId = SessionManager.getInstance(context).getSessionId();
            String className = context.getClass().getName();

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("className", className);
            EventReporter.report(sessionId, "activityPause", map);

            scheduler.startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackFragmentResume(Fragment fragment) {
        try {
            String sessionId = SessionManager.getInstance(fragment.getActivity()).getSessionId();
            String className = fragment.getClass().getName();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("className", className);
            EventReporter.report(sessionId, "fragmentResume", map);

            scheduler.startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void trackFragmentPause(Fragment fragment) {
        try {
            String sessionId = SessionManager.getInstance(fragment.getActivity()).getSessionId();
            String className = fragment.getClass().getName();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("className", className);
            EventReporter.report(sessionId, "fragmentPause", map);

            scheduler.startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackEvent(Context context, String notesAction, HashMap<String, String> args) {
        // Plain events are reported with priority 1.
        trackEventWithPriority(context, notesAction, args, 1);
    }

    public static void trackEventWithPriority(Context context, String notesAction, HashMap<String, String> args, int value) {
        try {
            String sessionId = SessionManager.getInstance(context).getSessionId();
            EventReporter.report(sessionId, notesAction, args, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the "xm_key" meta-data string. It returns null when the key is absent, and "" when
     * the lookup throws, e.g. when the application has no meta-data at all or appContext is not
     * yet set.
     */
    static String getAppKey() {
        String appKey = "";
        try {
            ApplicationInfo appInfo = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                appKey = appInfo.metaData.getString("xm_key");

                if (appKey == null) {
                    Logger.error("日志采集系统启动失败：未定义xm_key。");
                }
            }
        } catch (Exception e) {
            Logger.error("日志采集系统启动失败：未定义xm_key。");
            Logger.error("XmAnalytics", e);
        }
        return appKey;
    }

    /**
     * Same lookup as getAppKey, for "xm_channel", with the same null and "" outcomes.
     */
    static String getChannel() {
        String channel = "";
        try {
            ApplicationInfo appInfo = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                channel = appInfo.metaData.getString("xm_channel");

                if (channel == null) {
                    Logger.error("日志采集系统启动失败：未定义xm_channel。");
                }
            }
        } catch (Exception e) {
            Logger.error("日志采集系统启动失败：未定义xm_channel。");
            Logger.error("XmAnalytics", e);
        }

        return channel;
    }

    static String getVersionName() {
        String versionName = "";
        try {
            versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            // A package without a version name yields "" rather than null, and a failed lookup
            // also returns "".
            if (versionName == null) {
                versionName = "";
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        return versionName;
    }

    /**
     * Appends the encoded device info as xmdc. It also appends the session id, latitude and
     * longitude, joined and ended by "<>", as xmlog. The separator depends on whether a query
     * exists: "page" becomes "page?xmdc=D&xmlog=L", and "page?a=1" becomes
     * "page?a=1&xmdc=D&xmlog=L". Any exception, such as a null raw, yields "" instead of the
     * original URL.
     */
    public static String buildUrl(String raw) {
        String result = "";
        try {
            String encodedDeviceInfo = EventReporter.encodeBasicInfo(appContext);
            String encodeLogInfo = Uri.encode(SessionManager.getInstance(appContext).getSessionId() + "<>"
                    + EventReporter.getLatitude() + "<>" + EventReporter.getLongitude() + "<>", "UTF-8");
            if (!raw.contains("?")) {
                result = raw + "?xmdc=" + encodedDeviceInfo + "&xmlog=" + encodeLogInfo;
            } else {
                result = raw + "&xmdc=" + encodedDeviceInfo + "&xmlog=" + encodeLogInfo;
            }
        } catch (Exception e) {
            result = "";
            e.printStackTrace();
        }
        Logger.info("new url : " + result);
        return result;
    }

    public static void setDebugMode(boolean debugMode) {
        // A process-wide flag kept in Constants and read back by isDebugMode.
        Constants.debugMode = debugMode;
    }

    public static boolean isDebugMode() {
        return Constants.debugMode;
    }

    /**
     * 登陆的时候调用
     */
    public static void trackLogin(String loginType, String id, String nickName) {
        // Rejects an empty id or nickname, and either one longer than 64 characters. So a
        // 65-character id logs a warning and reports nothing. The id and nickname are stored
        // through EventReporter before the login event is sent.
        try {
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(nickName)) {
                Logger.warn("id or nickName is null");
                return;
            }

            if (id.length() > 64 || nickName.length() > 64) {
                Logger.warn("id or nickName's length bigger then legitimate length");
                return;
            }

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("loginType", loginType);
            map.put("userId", id);
            map.put("userNick", nickName);

            EventReporter.setUserId(appContext, id);
            EventReporter.setUserNick(appContext, nickName);

            String sessionId = SessionManager.getInstance(appContext).getSessionId();
            EventReporter.report(sessionId, "login", map);

            scheduler.startTimer();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户退出的时候调用
     */
    public static void trackLogout() {
        // The stored user id and nickname are blanked only when set. The loginOut event is
        // reported without an argument map, and then the timer is started.
        try {
            String id = EventReporter.getUserId(appContext);
            String nickName = EventReporter.getUserNick(appContext);
            if (!TextUtils.isEmpty(id)) {
                EventReporter.setUserId(appContext, "");
            }

            if (!TextUtils.isEmpty(nickName)) {
                EventReporter.setUserNick(appContext, "");
            }

            String sessionId = SessionManager.getInstance(appContext).getSessionId();
            EventReporter.report(sessionId, "loginOut");

            scheduler.startTimer();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
