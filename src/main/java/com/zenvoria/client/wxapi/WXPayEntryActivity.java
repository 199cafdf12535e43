/*
 * Receives WeChat Pay results routed to this activity, shows a toast, and records the outcome
 * under "payresult" in the "wx_order" preferences before closing. Both onCreate and onNewIntent
 * pass the incoming intent to the SDK, which calls back onResp with this activity as handler.
 */
package com.zenvoria.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
    private IWXAPI api;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// onNewIntent relies on api being set here first.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest payment result.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.log("onPayFinish, errCode = " + resp.errCode);
		
		//保存付款结果
		SharedPreferences wxOrderSp = getSharedPreferences("wx_order", MODE_PRIVATE);
		SharedPreferences.Editor editor = wxOrderSp.edit();
		
		// 5: WeChat pay response type
		if (resp.getType() == 5) {
			
			// Only codes 0, -1 and -2 write a result; any other code leaves "payresult" unchanged.
			if (resp.errCode == 0) {//成功
				ToastUtil.getInstance(this).show("支付成功!!!");
				editor.putString("payresult", "success");
				LogUtil.log("支付成功!!!");
			}else if(resp.errCode == -1){
				LogUtil.log("支付失败!!!");
				ToastUtil.getInstance(this).show("支付失败!!!");
				editor.putString("payresult", "fail");
			}else if(resp.errCode == -2){
				LogUtil.log("支付取消!!!");
				ToastUtil.getInstance(this).show("支付取消!!!");
				editor.putString("payresult", "cancel");
			}
			
		}
		
		// commit writes synchronously; the activity stays open if the write fails.
		if (editor.commit()) {
			finish();
		}
	}
}
