/*
 * Holds the version number as an int, which reads 0 when unfilled, and its description text.
 */
package com.seldarel.models;

/**
 * Newest app version and what it brings.
 */
public class UpdateInfoBean {
    private int verNumber;
    private String verDesc;

    public int getVerNumber() {
        return verNumber;
    }

    public String getVerDesc() {
        return verDesc;
    }
}
