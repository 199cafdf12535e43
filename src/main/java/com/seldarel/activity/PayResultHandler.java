/*
 * Turns the raw Alipay result string that ChoosePayActivity posts with what = 2 into a PayResult
 * and acts on its status on the main thread. Success finishes the activity with RESULT_OK, a
 * pending status shows a toast, and any other status shows an alert with the code; messages with
 * other codes are ignored.
 */
package com.seldarel.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.seldarel.R;
import com.seldarel.common.ToastUtil;
import com.seldarel.image.DialogUtils;
import com.seldarel.models.alipay.PayResult;

class PayResultHandler extends Handler {

    /**
     * Holds the activity directly so it can hide progress, set the result and finish it.
     */
    final ChoosePayActivity activity;

    PayResultHandler(ChoosePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: {
                // msg.obj is the string returned by PayTask.pay in payWithAlipay.
                PayResult payResult = new PayResult((String) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // Progress is hidden before the status is checked, so it is dismissed whatever the
                // outcome.
                activity.dismissProgress();
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.getInstance().show("支付成功!");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // The activity stays open on a pending status, so the user can retry or
                        // leave.
                        ToastUtil.getInstance().show("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        DialogUtils.showAlert(activity, "提示", "支付失败!交易失败状态码:" + resultStatus, R.drawable.icon_sign_in_failure);

                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
