/*
 * Read-only code and message. respCode is an int, so an unfilled instance reads 0, which is not
 * the accepted code.
 */
package com.seldarel.models;

/**
 * Reply of a credit application step; respCode 1 means accepted.
 */
public class AmountBean {
    private int respCode;
    private String respMsg;

    public int getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
