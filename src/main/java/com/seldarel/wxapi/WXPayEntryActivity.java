/*
 * Receives WeChat SDK callbacks for a payment. Each incoming intent, first in onCreate and again
 * in onNewIntent, goes to the IWXAPI handler, which calls back onReq or onResp on this activity.
 * onResp shows a toast for the payment outcome and writes success, fail or cancel under
 * "payresult" in the private "wx_order" preferences. It closes the activity once that write
 * commits.
 */
package com.seldarel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.seldarel.common.ToastUtil;
import com.seldarel.image.DebugLog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        DebugLog.log("onPayFinish, errCode = " + resp.errCode);
        SharedPreferences sp = getSharedPreferences("wx_order", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Only responses whose type is 5 record a result. Any other type, or an error code other
        // than 0, -1 or -2, leaves the preferences unchanged, though the commit below still runs.
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                // The toasts read "payment succeeded", "payment failed" and "payment cancelled",
                // and the logs say the same.
                ToastUtil.getInstance().show("支付成功!");
                editor.putString("payresult", "success");
                DebugLog.log("支付成功!!!");
            } else if (resp.errCode == -1) {
                DebugLog.log("支付失败!!!");
                ToastUtil.getInstance().show("支付失败!");
                editor.putString("payresult", "fail");
            } else if (resp.errCode == -2) {
                DebugLog.log("支付取消!!!");
                ToastUtil.getInstance().show("支付取消!");
                editor.putString("payresult", "cancel");
            }
        }
        // commit() writes synchronously and returns false on failure, in which case the activity
        // stays open.
        if (editor.commit()) {
            this.finish();
        }
    }


}
