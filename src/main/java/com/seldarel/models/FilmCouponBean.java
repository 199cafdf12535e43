/*
 * Read-only coupon record whose type and validity flags are strings, compared as text rather than
 * as numbers.
 */
package com.seldarel.models;

/**
 * Film coupon: type "1" is used online, isEff "1" means still valid.
 */
public class FilmCouponBean {
    private String id;
    private String type;
    private String isEff;
    private String name;
    /**
     * number is the only numeric field. unit is the text shown after it, and expDate stays an
     * unparsed string.
     */
    private int number;
    private String unit;
    private String desc;
    private String expDate;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getIsEff() {
        return isEff;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpDate() {
        return expDate;
    }
}
