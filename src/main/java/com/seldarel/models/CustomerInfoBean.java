/*
 * Read-only customer record. The underscore getters follow the field names, and amount is kept as
 * text, so callers must parse it before any arithmetic.
 */
package com.seldarel.models;

/**
 * Credit customer data; the JSON keys are the field names.
 */
public class CustomerInfoBean {
    private String name;
    private String id_card;
    private String bank_card;
    private String mobile;
    private String amount;

    public String getName() {
        return name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAmount() {
        return amount;
    }
}
