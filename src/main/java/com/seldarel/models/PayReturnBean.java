/*
 * Read-only fields a payment client needs to start a payment, each a string returned exactly as
 * received, timestamp included. The class neither signs nor checks them.
 */
package com.seldarel.models;

/**
 * A prepared third-party payment; for Alipay paySign holds the whole order string.
 */
public class PayReturnBean {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timestamp;
    private String paySign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
