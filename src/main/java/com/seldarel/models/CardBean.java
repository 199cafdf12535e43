/*
 * Card number and bank name, both kept as strings and exposed only through getters.
 */
package com.seldarel.models;

/**
 * A bank card bound to the wallet.
 */
public class CardBean {
    private String cardNo;
    private String bankName;

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }
}
