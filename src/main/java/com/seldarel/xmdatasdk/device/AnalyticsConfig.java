/*
 * Keeps the upload settings as static ints that other code reads directly. The first getInstance
 * call stores its context and loads the settings from PrefsStore, falling back to the field
 * defaults. sendStatusReport sends the device info, the last success and failure times and the
 * stored record count through NetworkManager. The reply, handled by messageHandler, overwrites the
 * settings in memory. saveConfig is a separate step that persists a SendConfigBean.
 */
package com.seldarel.xmdatasdk.device;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldarel.xmdatasdk.bean.ConfigResponse;
import com.seldarel.xmdatasdk.bean.SendConfigBean;
import com.seldarel.xmdatasdk.net.NetworkManager;
import com.seldarel.xmdatasdk.net.RequestTask;
import com.seldarel.xmdatasdk.storage.LogDatabase;
import com.seldarel.xmdatasdk.util.Constants;

import java.util.HashMap;

public class AnalyticsConfig {
    // 发送配置
    public static int sendOnStart = 0; // 启动APP时是否发送
    public static int sendInterval = 600; // 轮询发送日志的发送间隔
    public static int maxLogCount = 20; // 最多发送日志的数量
    public static int tryCount = 1; // 失败重新尝试的次数
    public static int netType = 0; // 发送日志的网络类型

    private static Context context;
    private static AnalyticsConfig instance;

    private AnalyticsConfig(Context context) {
        // The context is static, so the one from the first getInstance call stays in use and later
        // callers' contexts are ignored.
        this.context = context;
    }

    public static AnalyticsConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsConfig(context);
            loadConfig();
        }

        return instance;
    }

    public static int getIntPref(String key, int defaultValue) {
        // Stored values are read as longs and narrowed to int.
        return (int) PrefsStore.getInstance().getLong(context, key, defaultValue);
    }

    public void sendStatusReport() {

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            String deviceInfo = EventReporter.encodeEventInfo(context);
            int toSendCount = LogDatabase.getInstance().count();

            params.put("dc", deviceInfo);
            params.put("lastSuccTime",
                    String.valueOf(PrefsStore.getInstance().getLong(context, Constants.lastSuccTimeKey, 0L)));
            params.put("lastFailTime",
                    String.valueOf(PrefsStore.getInstance().getLong(context, Constants.lastFailTimeKey, 0L)));
            params.put("toSendCount", toSendCount + "");

            RequestTask task = new RequestTask(messageHandler, params);


            NetworkManager.getInstance().execute(task);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * new Handler() binds to the looper of the thread that initializes this class. Analytics'
     * setup task calls getInstance from its HandlerThread, which has a looper.
     */
    static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    // Only messages with what 202 change settings. A null response is skipped, and
                    // a missing send config throws at the first read, leaving every setting
                    // unchanged.
                    case 202:
                        ConfigResponse response = (ConfigResponse) msg.obj;
                        if (response != null) {
                            sendOnStart = response.getSendConfig().getSendOnStart();
                            // Compared before overwriting, so the timer restarts only on a change:
                            // with 600 stored and 300 received, it restarts with 300; receiving
                            // 600 again does nothing.
                            if (sendInterval != response.getSendConfig().getSendInterval()) {
                                UploadScheduler.restartTimer(response.getSendConfig().getSendInterval());
                            }
                            sendInterval = response.getSendConfig().getSendInterval();
                            netType = response.getSendConfig().getNetType();

                            tryCount = response.getSendConfig().getTryCount();
                            maxLogCount = response.getSendConfig().getMaxLogCount();
                        }
                        break;
                    default:
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    public static void saveConfig(SendConfigBean config) {
        try {
            PrefsStore.getInstance().putInt(context, "sendOnStart", config.getSendOnStart());
            PrefsStore.getInstance().putInt(context, "sendInterval", config.getSendInterval());
            PrefsStore.getInstance().putInt(context, "maxLogCount", config.getMaxLogCount());
            PrefsStore.getInstance().putInt(context, "tryCount", config.getTryCount());
            PrefsStore.getInstance().putInt(context, "netType", config.getNetType());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The defaults match the field initializers (10 * 60 = 600), and a failure leaves the earlier
     * values in place.
     */
    public static void loadConfig() {
        try {
            sendOnStart = getIntPref("sendOnStart", 0);
            sendInterval = getIntPref("sendInterval", 10 * 60);
            maxLogCount = getIntPref("maxLogCount", 20);
            tryCount = getIntPref("tryCount", 1);
            netType = getIntPref("netType", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
