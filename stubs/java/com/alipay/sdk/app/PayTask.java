// Stand-in for the Alipay SDK class com.alipay.sdk.app.PayTask: no Alipay service is reached, and
// pay() answers "not paid" (resultStatus 6001, cancelled by the user) unless a test's own call to
// setNextResultStatus sets the next answer (e.g. "9000" paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static String nextResultStatus = CANCELLED;

    /**
     * The activity is ignored here, while the real PayTask uses it to show Alipay's payment
     * screens.
     */
    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus of the next pay() call only; later calls answer cancelled again. */
    public static synchronized void setNextResultStatus(String status) {
        nextResultStatus = status;
    }

    /** Returns "resultStatus={..};memo={..};result={..}" for the signed order string. */
    public String pay(String orderInfo) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus;
            nextResultStatus = CANCELLED;
        }
        String memo = "9000".equals(status) ? "" : CANCELLED.equals(status) ? "用户取消" : "支付未完成";
        String result = "9000".equals(status) ? orderInfo + "&success=\"true\"" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
