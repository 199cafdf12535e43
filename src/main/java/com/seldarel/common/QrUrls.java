/*
 * Both URLs are fixed from AppConstants.BASE when the class is first loaded.
 */
package com.seldarel.common;

/**
 * QR code images of the backend; the caller appends "?custNbr=...".
 */
public class QrUrls {

    public static String PHONE_QR_URL = AppConstants.BASE + "qr/phone.png";
    public static String DEVICE_QR_URL = AppConstants.BASE + "qr/device.png";
}
