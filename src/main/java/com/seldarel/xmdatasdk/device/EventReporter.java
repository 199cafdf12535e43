/*
 * Builds and queues analytics events and encodes the device and user profile strings sent with
 * them. report checks the event id, then a task encodes the parameters, session, time and cached
 * coordinates into a LogRecord. The task either saves the record to LogDatabase or, in debug mode,
 * hands it to UploadScheduler. Most getters delegate to DeviceInfo, so DeviceInfo.init must have
 * run first; user id and nick are kept in PrefsStore.
 */
package com.seldarel.xmdatasdk.device;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.seldarel.xmdatasdk.storage.LogDatabase;
import com.seldarel.xmdatasdk.storage.LogRecord;
import com.seldarel.xmdatasdk.storage.TaskExecutor;
import com.seldarel.xmdatasdk.util.Constants;
import com.seldarel.xmdatasdk.util.Encoder;
import com.seldarel.xmdatasdk.util.Hasher;
import com.seldarel.xmdatasdk.util.Logger;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

public class EventReporter {

    /**
     * Stores the current time under "currentTime" so encodeEventInfo can send that same instant.
     * The seconds value mod 3 picks the order in which IMEI, session id and HH, MM, SS are joined
     * before hashing. For example, 14:05:37 gives 37 % 3 = 1, which hashes IMEI + "140537" +
     * sessionId.
     */
    static String generateToken(Context ctx, String sessionId) {
        long currentTime = System.currentTimeMillis();
        Logger.info("currentTime:" + currentTime);
        PrefsStore.getInstance().putLong(ctx,"currentTime",currentTime);
        Date date = new Date(currentTime);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String time = dateFormat.format(date);
        String[] temp = null;
        temp = time.split("\\s+");
        // The pattern is fixed, so the last whitespace-separated piece is always HH:mm:ss.
        String timeString = temp[temp.length - 1];
        String[] date2 = timeString.split(":");
        String HH = date2[0];
        String MM = date2[1];
        String SS = date2[2];
        String token = "";
        Logger.info("HH:" + HH + "MM:" + MM + "SS:" + SS);
        int index = Integer.parseInt(SS) % 3;
        Logger.info("index:" + index);
        switch (index) {
            case 0:
                token = Hasher.hash(((getImei() + sessionId + HH + MM + SS)).trim());
                break;
            case 1:
                token = Hasher.hash(((getImei() + HH + MM + SS + sessionId)).trim());
                break;
            case 2:
                token = Hasher.hash(((getImei() + sessionId + SS + MM + HH)).trim());
                break;
        }
        // The token is three random digits, each from 0 to 8, followed by the hash from its fourth
        // character onward, copied into a 29-char array that is appended whole.
        Random rand = new Random();
        StringBuilder sb = new StringBuilder(3);
        for (int i = 0; i < 3; i++) {
            sb.append(rand.nextInt(9));
        }
        char[] ch = new char[29];
        token.getChars(3, token.length(), ch, 0);
        sb.append(ch);
        return sb.toString();
    }

    static String getUserId(Context ctx) {
        return PrefsStore.getInstance().getString(ctx, "userId", "");
    }

    static void setUserId(Context ctx, String userId) {
        PrefsStore.getInstance().putString(ctx, "userId", userId);
    }

    static String getUserNick(Context ctx) {
        return PrefsStore.getInstance().getString(ctx, "userNick", "");
    }

    static void setUserNick(Context ctx, String userNick) {
        PrefsStore.getInstance().putString(ctx, "userNick", userNick);
    }

    static String getImei() {
        return DeviceInfo.getImei();
    }

    static String getImsi() {
        return DeviceInfo.getImsi();
    }

    static String getMacAddress() {
        return DeviceInfo.getMacAddress();
    }

    static String getDeviceName() {
        return DeviceInfo.getDeviceName();
    }

    static String getCpuInfo() {
        return DeviceInfo.getCpuInfo();
    }

    static String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    static String getProduct() {
        return DeviceInfo.getProduct();
    }

    static String getResolution() {
        return DeviceInfo.getScreenResolution();
    }

    static String getSimOperatorName() {
        return DeviceInfo.getSimOperatorName();
    }

    /**
     * Takes the part before the colon, so "4G:..." gives "4G"; the ":" returned without permission
     * splits to an empty array, which gives an empty result.
     */
    static String getNetworkName() {
        String network = DeviceInfo.getNetworkType();
        if (network != null) {
            String[] temp = network.split(":");
            if (temp.length > 0) {
                return temp[0];
            }
        }
        return "";
    }

    /**
     * Takes the part after the colon, so "WIFI:Unkown" gives "Unkown"; each call queries the
     * network state again.
     */
    static String getNetworkSubtype() {
        String network = DeviceInfo.getNetworkType();
        if (network != null) {
            String[] temp = network.split(":");
            if (temp.length > 1) {
                return temp[1];
            }
        }
        return "";
    }

    static String getLanguage() {
        return DeviceInfo.getLanguage();
    }

    static String getOsVersion() {
        return DeviceInfo.getOsVersion();
    }

    static String getSdkVersion() {
        return Analytics.getVersionName();
    }

    public static String getLatitude() {
        return DeviceInfo.getLatitude();
    }

    public static String getLongitude() {
        return DeviceInfo.getLongitude();
    }

    public static void report(final String sessionId, final String eventId) {
        report(sessionId, eventId, null, 1);
    }

    public static void report(final String sessionId, final String eventId, final HashMap<String, String> map) {
        report(sessionId, eventId, map, 1);
    }

    /**
     * Event ids that are empty or longer than 128 UTF-8 bytes are dropped silently before any work
     * is queued.
     */
    public static void report(final String sessionId, final String eventId, final HashMap<String, String> map, final int value) {
        try {
            if (TextUtils.isEmpty(eventId)) {
                return;
            }

            byte[] utf8Key = eventId.getBytes("utf-8");
            if (utf8Key.length > 128) {
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                LogRecord record = new LogRecord();
                StringBuilder sb = new StringBuilder();
                // A parameter is kept only if its key is at most 128 UTF-8 bytes and its value at
                // most 256 bytes; a null value is measured as empty.
                if (map != null) {
                    Iterator<String> iterator = map.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (key != null) {
                            try {
                                byte[] utf8Key = key.getBytes("utf-8");
                                if (utf8Key.length > 128) {
                                    continue;
                                }
                                String rawValue = map.get(key);
                                byte[] utf8Value = (rawValue == null ? "" : rawValue).getBytes("utf-8");
                                // The crash report's text has its own limits (CrashReporter).
                                if (utf8Value.length > 256 && !"error".equals(eventId)) {
                                    continue;
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                continue;
                            }
                            // Pairs are appended in HashMap iteration order as key=value[], each
                            // side passed through Encoder.encodePair; for example {a:1,b:2}
                            // becomes "a=1[]b=2[]" before encoding.
                            if (!TextUtils.isEmpty(key)) {
                                sb.append(Encoder.encodePair(key) + "=" + Encoder.encodePair(map.get(key)) + "[]");
                            }
                        }
                    }
                }
                record.setSessionId(Encoder.encode(sessionId));
                record.setTimestamp(System.currentTimeMillis());
                record.setValue(value);
                //map's format: key=value[]
                //abc=ddd表示key-value.
                record.setArgs(Encoder.encode(sb.toString()));
                record.setTryCount(0);
                record.setEventId(Encoder.encode(eventId));
                // Coordinates are whatever DeviceInfo has cached when the task runs, and they are
                // empty if no fix has arrived yet.
                record.setGpsX(Encoder.encode(getLatitude()));
                record.setGpsY(Encoder.encode(getLongitude()));
                //developer mode will report each log immediate.
                if (!Constants.debugMode) {
                    LogDatabase.getInstance().saveRecord(record);
                    LogDatabase.getInstance().loadRecords(1000);
                } else {
                    UploadScheduler.uploadLog(record);
                }
            }
        };
        // A crash report is stored at once: the default handler ends the process next (CrashReporter).
        if ("error".equals(eventId)) {
            task.run();
        } else {
            TaskExecutor.getInstance().execute(task);
        }
    }

    /**
     * Joins the fields in a fixed order, each followed by "<>" including the last, then
     * percent-encodes the whole string. Java evaluates the expression left to right, so
     * generateToken stores its time before the trailing currentTime is read, and both values
     * describe the same instant.
     */
    public static String encodeEventInfo(Context ctx) {
        String sessionId = SessionManager.getInstance(ctx).getSessionId();
        //不能改变顺序
        return Uri.encode(getImei() + "<>" + getImsi() + "<>" + getMacAddress() + "<>" +
                getDeviceName() + "<>" + getCpuInfo() + "<>" + getDeviceId() + "<>" +
                getProduct() + "<>" + getResolution() + "<>" + getSimOperatorName() + "<>" +
                getNetworkName() + "<>" + getNetworkSubtype() + "<>" + getLanguage() + "<>" +
                "android" + "<>" + getOsVersion() + "<>" + getSdkVersion() + "<>" +
                sessionId + "<>" + Analytics.getAppKey() + "<>" + Analytics.getChannel() + "<>" +
                getUserId(ctx) + "<>" + getUserNick(ctx) + "<>" + generateToken(ctx, sessionId) + "<>" +
                PrefsStore.getInstance().getLong(ctx,"currentTime",0L)+ "<>", "UTF-8");
    }

    //not upload token, currentTime in basicInfo.
    public static String encodeBasicInfo(Context ctx) {
        String sessionId = SessionManager.getInstance(ctx).getSessionId();
        //不能改变顺序
        return Uri.encode(getImei() + "<>" + getImsi() + "<>" + getMacAddress() + "<>" +
                getDeviceName() + "<>" + getCpuInfo() + "<>" + getDeviceId() + "<>" +
                getProduct() + "<>" + getResolution() + "<>" + getSimOperatorName() + "<>" +
                getNetworkName() + "<>" + getNetworkSubtype() + "<>" + getLanguage() + "<>" +
                "android" + "<>" + getOsVersion() + "<>" + getSdkVersion() + "<>" +
                sessionId + "<>" + Analytics.getAppKey() + "<>" + Analytics.getChannel() + "<>" +
                getUserId(ctx) + "<>" + getUserNick(ctx) + "<>", "UTF-8");
    }
}
