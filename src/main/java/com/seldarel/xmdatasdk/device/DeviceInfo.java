/*
 * Collects device, network, SIM and location details as plain strings for the payloads
 * EventReporter builds, keeping shared state in static fields. init must run first. It stores the
 * Context that most getters read, and it obtains the telephony and location services only when the
 * checked permissions are granted. Where those services are missing, getters fall back to empty or
 * "error" values. DeviceInfo caches a location fix in lastLocation, filled by requestLocation and
 * by DeviceLocationListener, which stops updates after its first callback. Most getters catch
 * their own exceptions and return a placeholder instead of failing.
 */
package com.seldarel.xmdatasdk.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.seldarel.xmdatasdk.util.Logger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;

class DeviceInfo {

    /**
     * Null unless init passed its permission check; getImei, getDeviceId, getImsi and
     * getSimOperatorName each test for null before use.
     */
    private static TelephonyManager telephonyManager;
    private static Context context;
    private static BluetoothAdapter bluetoothAdapter;
    private static ConnectivityManager connectivityManager;
    /**
     * Package-visible so DeviceLocationListener can read it; stopLocation sets it to null, after
     * which requestLocation does nothing until init runs again.
     */
    static LocationManager locationManager;
    private static boolean locationStarted;
    static LocationListener locationListener = new DeviceLocationListener();
    //坐标更新间隔（毫秒）
    private static int locationIntervalMs = 10000;
    //最近定位信息
    static Location lastLocation;

    /**
     * On API 23 and later, both location permissions gate the location and telephony services, and
     * no updates are started here. Below 23, READ_PHONE_STATE gates both services and
     * requestLocation starts updates at once. Any exception stops location and is only logged.
     */
    public static void init(Context ctx) {
        context = ctx;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasPermission(ctx,"android.permission.ACCESS_FINE_LOCATION") && hasPermission(ctx,"android.permission.ACCESS_COARSE_LOCATION")) {
                locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && hasPermission(context,"android.permission.READ_PHONE_STATE")) {
                telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);

                requestLocation();
            }
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } catch (Exception e) {
            stopLocation();
            Logger.error("deviceInfo init error!");
        }
    }

    /**
     * Needs the Context set by init; the result is empty when ACCESS_WIFI_STATE is missing or the
     * lookup throws.
     */
    public static String getMacAddress() {
        String mac = "";
        try {
            WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            if(hasPermission(context,"android.permission.ACCESS_WIFI_STATE")) {
                WifiInfo info = wifiManager.getConnectionInfo();
                mac = info.getMacAddress();
            } else {
                Logger.error("Could not get mac address.[no permission android.permission.ACCESS_WIFI_STATE");
            }
        }
        catch(Exception e) {
            Logger.error("Could not get mac address." + e.toString());
        }
        return mac;
    }

    public static String getDeviceName() {
        String deviceName = "";
        try {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = "";
            }
            String model = Build.MODEL;
            if (model == null) {
                model = "";
            }

            // Avoids repeating the brand: manufacturer "abc" with model "abc 1" gives "Abc 1",
            // while model "X1" gives "Abc X1".
            if (model.startsWith(manufacturer)) {
                deviceName = capitalize(model);
            } else {
                deviceName = capitalize(manufacturer) + " " + model;
            }
        } catch (Exception e) {
            Logger.error("cannot get devicesName!");
        }

        // Trimming drops the trailing space left when the model is empty, so "Abc " becomes "Abc".
        return deviceName.trim();
    }

    /**
     * Returns "type:subtype", for example "WIFI:Unkown", or "4G:" followed by the mobile subtype
     * name. Without ACCESS_NETWORK_STATE, or when no network is connected, both parts are empty
     * and the result is ":". EventReporter splits this string on the colon.
     */
    public static String getNetworkType() {
        String network = "";
        String networkName = "";
        if(!hasPermission(context,"android.permission.ACCESS_NETWORK_STATE")) {
            Logger.info("ACCESS_NETWORK_STATE permission should be added into AndroidManifest.xml!");
            return ":";
        }
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    network = "WIFI";
                    networkName = "Unkown";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    String _strSubTypeName = networkInfo.getSubtypeName();
                    int networkType = networkInfo.getSubtype();
                    networkName = networkInfo.getSubtypeName();
                    switch (networkType) {
                        // 2G
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            network = "2G";
                            break;
                        // 3G
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            network = "3G";
                            break;
                        // 4G
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            network = "4G";
                            break;
                        // Unlisted subtypes use the subtype name itself as the type, so the first
                        // part can be any string the platform reports.
                        default:
                            // 中国移动、联通、电信使用的三种3G标准
                            if (_strSubTypeName.equalsIgnoreCase("TD-SCDMA")
                                    || _strSubTypeName.equalsIgnoreCase("WCDMA")
                                    || _strSubTypeName.equalsIgnoreCase("CDMA2000")) {
                                network = "3G";
                            } else {
                                network = _strSubTypeName;
                            }
                            break;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return network+":"+networkName;
    }

    public static String getImei() {
        String imei = "";
        try {
            if (telephonyManager == null) {
                imei = "";
            } else {
                imei = telephonyManager.getDeviceId();
                if (imei == null) {
                    imei = "";
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return imei;
    }

    /**
     * Returns the same getDeviceId value as getImei, with null mapped to empty; the two differ
     * only in how an exception is reported.
     */
    public static String getDeviceId() {
        String deviceId = "";
        if (telephonyManager == null) {
            deviceId = "";
        } else {
            try {
                deviceId = telephonyManager.getDeviceId();
                if (deviceId == null) {
                    deviceId = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceId;
    }

    public static String getImsi() {
        String imsi = "";
        try {
            // Unlike getImei, this checks the permission on every call; without it the result is
            // empty and only an error is logged.
            if(!hasPermission(context,"android.permission.READ_PHONE_STATE")) {
                Logger.error("READ_PHONE_STATE permission should be added into AndroidManifest.xml.");
            } else if (telephonyManager == null) {
                imsi = "";
            } else {
                imsi = telephonyManager.getSubscriberId();
                Logger.debug("getIMSI()=" + imsi);
                if (imsi == null) {
                    imsi = "";
                }
            }
        } catch (Exception e) {
            Logger.error("cannot get IMSI!");
        }
        return imsi;
    }

    // 获取运营商名

    public static String getSimOperatorName() {

        // Returns "error" rather than an empty string in every case that cannot be mapped: no
        // telephony service, a null code, an unlisted code, or an exception.
        if (telephonyManager == null) {
            return "error";
        }

        try {

            String simOperator = telephonyManager.getSimOperator();

            if (simOperator == null) {
                return "error";

            } else if (simOperator.equals("46000") || simOperator.equals("46002")) {
                return "\u4e2d\u56fd\u79fb\u52a8";

            } else if (simOperator.equals("46001")) {
                return "\u4e2d\u56fd\u8054\u901a";
            } else if (simOperator.equals("46003")) {
                return "\u4e2d\u56fd\u7535\u4fe1";
            } else {
                return "error";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "error";
        }
    }

    public static String getScreenResolution() {
        String res = "x";
        DisplayMetrics dm = new DisplayMetrics();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The larger dimension is written first, so the text is the same in either orientation:
        // 1080 wide by 1920 tall gives "1920x1080". If getMetrics fails, the values of the fresh
        // DisplayMetrics are used.
        res = dm.widthPixels >= dm.heightPixels ? dm.widthPixels + "x" + dm.heightPixels
                : dm.heightPixels + "x" + dm.widthPixels;
        return res;
    }

    public static String getProduct() {
        String p = Build.PRODUCT;
        Logger.debug("getDeviceProduct()=" + p);
        return p == null ? "" : p;
    }

    public static String getLanguage() {
        String s;
        try {
            s = Locale.getDefault().getLanguage();
        } catch (Exception e) {
            s = "";
            e.printStackTrace();
        }
        return s == null ? "" : s;
    }

    public static String getOsVersion() {
        String s = Build.VERSION.RELEASE;
        Logger.debug("getOsVersion()=" + s);
        return s == null ? "" : s;
    }

    /**
     * Does nothing when locationManager is null, as it is after stopLocation. If the network
     * provider is off and "isquest" is not yet set, it opens the system location settings as a new
     * task, records the flag, and requests no updates during that call. Otherwise it caches the
     * last known network fix and registers locationListener. Only SecurityException is caught.
     */
    public static void requestLocation() {
        //请求地理位置更新
        try {
            Boolean isProfile = PrefsStore.getInstance().getBoolean(context,"isquest",false);
            if (null != locationManager) {//请求使用网络获取地理位置更新信息
                if(!isProfile && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    Intent intentLocation = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intentLocation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentLocation);

                    PrefsStore.getInstance().putBoolean(context,"isquest",true);
                } else {
                    Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    Logger.info("onCreate."+"location = " + lastKnownLocation);
                    if(lastKnownLocation != null) {
                        lastLocation = lastKnownLocation;
                    }
                    // Updates are requested only when the network provider exists, but
                    // locationStarted is set either way.
                    if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                        //参数二：位置更新间隔时间，参数三：位置更新最小距离
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, locationIntervalMs, 5, locationListener);
                    }
                    locationStarted = true;
                }
            }
        } catch (SecurityException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Clearing locationManager makes stopping one-shot, so repeated calls from the listener do
     * nothing and location stays off until init runs again.
     */
    public static void stopLocation() {
        Logger.info("--location stop--");
        if (null != locationManager  && null != locationListener) {
            try {
                locationManager.removeUpdates(locationListener);
                locationManager = null;
                locationStarted = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the last fix received, which is not refreshed once updates have stopped.
     */
    public static String getLatitude() {
        return lastLocation == null ? "" : String.valueOf(lastLocation.getLatitude());
    }
    public static String getLongitude() {
        return lastLocation == null ? "" : String.valueOf(lastLocation.getLongitude());
    }

    /**
     * Upper-cases only the first character and leaves the rest unchanged, so "abc def" gives "Abc
     * def".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * 获取CPU信息
     */
    public static String getCpuInfo() {
        // Scans from the second line for the first line that mentions Hardware, cpu model or model
        // name, falling back to the first line if none does. It returns the trimmed text between
        // the first colon and any next colon, so "Hardware : X" gives "X". The result is empty
        // when there is no colon or on a read failure.
        String cpuInfoPath = "/proc/cpuinfo";
        try {
            FileReader fr = new FileReader(cpuInfoPath);
            BufferedReader reader = new BufferedReader(fr);
            String firstLine = reader.readLine();
            String line;
            // 从第二行开始查找，找不到时使用第一行
            do {
                line = reader.readLine();
                if (line == null) {
                    line = firstLine;
                    break;
                }
            } while (!line.contains("Hardware") && !line.contains("cpu model") && !line.contains("model name"));
            String[] cpuInfo = line.split(":");
            if (reader != null) {
                reader.close();
            }
            if (fr != null) {
                fr.close();
            }
            return cpuInfo.length > 1 ? (cpuInfo[1]).trim() : "";
        } catch (FileNotFoundException e) {
            Logger.error("get cpu info error");
        } catch (IOException e) {
            Logger.error("get cpu info error");
        }
        return "";
    }

    /**
     * 检查动态权限
     *
     * @param permission AccessCoarse..等等
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (Integer) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }
}
