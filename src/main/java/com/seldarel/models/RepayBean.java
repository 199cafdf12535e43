/*
 * Read-only repayment state whose two helpers compare respCode as text.
 */
package com.seldarel.models;

/**
 * State of a repayment. respCode "5" repaid, "1" in progress, "8" nothing repaid yet,
 * "0603" refused; repayAmount is what was repaid, unsetAmount what is still open.
 */
public class RepayBean {
    private String respCode;
    private String respMsg;
    private String repayAmount;
    private String unsetAmount;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getRepayAmount() {
        return repayAmount;
    }

    public String getUnsetAmount() {
        return unsetAmount;
    }

    /**
     * Only "5" counts as success.
     */
    public boolean isSucceed() {
        return "5".equals(respCode);
    }

    /**
     * "8" and "0603" count as failure. "1", any other code, or null makes both isSucceed and
     * isFailed false, which is how an in-progress state reads.
     */
    public boolean isFailed() {
        return "8".equals(respCode) || "0603".equals(respCode);
    }
}
