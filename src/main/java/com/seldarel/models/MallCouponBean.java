/*
 * Read-only coupon record. The end time and both amounts are kept as strings, so a caller must
 * parse them before comparing or calculating with them.
 */
package com.seldarel.models;

/**
 * Mall coupon; status "0" unused, "1" used, "-1" expired.
 */
public class MallCouponBean {
    private String status;
    private String couponEndTime;
    private String couponAmount;
    private String couponLimitAmount;

    public String getStatus() {
        return status;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponLimitAmount() {
        return couponLimitAmount;
    }
}
