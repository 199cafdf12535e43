/*
 * Each URL is the base_url string resource plus a fixed path under h5/, joined once when the class
 * is first loaded. The fields are not final, so reassigning one changes it for every later reader.
 */
package com.seldarel.common;

import com.seldarel.R;
import com.seldarel.base.BaseApplication;

/**
 * Web pages of the app's backend, opened in GoodsWebViewActivity. Built from the base URL string,
 * so BaseApplication must be created before first access.
 */
public class AppConstants {

    /**
     * Package-private so that AppConfig and QrUrls can build their URLs on it too.
     */
    static final String BASE = BaseApplication.getInstance().getString(R.string.base_url);

    public static String WALLET_URL = BASE + "h5/wallet.html";
    public static String ADVICE_URL = BASE + "h5/advice.html";
    public static String modeOneUrl = BASE + "h5/mode_one.html";
    public static String modeTwoUrl = BASE + "h5/mode_two.html";
    public static String SHARE_URL = BASE + "h5/share.html";
    public static String SHOPPING_ORDER_URL = BASE + "h5/shopping_order.html";
    public static String FOOT_PAGE_URL = BASE + "h5/foot.html";
    public static String FAVORITE_PAGE_URL = BASE + "h5/favorite.html";
    public static String ADDRESS_PAGE_URL = BASE + "h5/address.html";
}
