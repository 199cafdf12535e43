/*
 * Amount, display date and description of one trade, all kept as unparsed strings.
 */
package com.seldarel.models;

/**
 * One trade line of a bill.
 */
public class WalletTradeInfoBean {
    private String amount;
    private String viewDate;
    private String desc;

    public String getAmount() {
        return amount;
    }

    public String getViewDate() {
        return viewDate;
    }

    public String getDesc() {
        return desc;
    }
}
