/*
 * Returns a device identifier, trying the telephony device id first and falling back to the
 * ANDROID_ID secure setting.
 */
package com.seldarel.image;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.seldarel.SmiApp;
import com.seldarel.common.Logger;

public class DeviceUtils {

    /**
     * 获取手机IMEI码, 取不到时使用 ANDROID_ID
     */
    public static String getImei() {
        String imei = null;
        TelephonyManager tm = (TelephonyManager) SmiApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            // Without READ_PHONE_STATE the IMEI can't be read; ANDROID_ID below stands in.
        }
        // isEmpty catches both a null id, as left when the SecurityException is swallowed, and an
        // empty string.
        if (TextUtils.isEmpty(imei))
            imei = Settings.Secure.getString(SmiApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Whichever value was chosen is logged and returned, null included if the fallback also
        // yields none.
        Logger.log("imei " + imei);
        return imei;
    }

}
