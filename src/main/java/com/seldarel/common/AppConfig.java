package com.seldarel.common;

/**
 * Values shared by the web pages and the home screen.
 */
public class AppConfig {

    /**
     * Query appended to every web page URL; the caller adds the "?" or "&".
     */
    public static String urlParams = "clientType=1";

    /**
     * The credit protocol page; the caller appends "name=..&idCard=..&phone=..".
     */
    public static String baseUrl = AppConstants.BASE + "h5/credit_protocol.html?";

    /**
     * What the store gives for a customer id that was never set.
     */
    public static String EmptyString = "";
}
