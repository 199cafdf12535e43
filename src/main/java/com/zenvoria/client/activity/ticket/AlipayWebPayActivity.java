/*
 * Shows the payment page for one order inside a web view. The order id comes from the launching
 * intent and is sent in a pay-info request. On a status-1 reply, the URL it returns is loaded into
 * the web view. The page's scripts can call back into the app through the bridge object registered
 * on that view. Back presses step through the page history before the activity closes.
 */
package com.zenvoria.client.activity.ticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.bean.WebPayBean;
import com.zenvoria.client.net.ApiClient2;
import com.zenvoria.client.net.DataCallback;
import com.zenvoria.client.web.JsBridge;
import com.zenvoria.client.util.JsonParser;
import com.zenvoria.client.util.ResponseParser;
import com.zenvoria.client.widget.BaseWebView;

import java.lang.reflect.Type;

public class AlipayWebPayActivity extends BaseActivity{

	private ApiClient2 payService;
	private int orderId;
	WebPayBean webPayBean;
	BaseWebView webView;
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	setContentView(R.layout.activity_alipay_web_pay);
        super.onCreate(savedInstanceState);
        initData();
	
    };
    
	@Override
	public void initDialogs() {
		super.initDialogs();
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.back_layout).setOnClickListener(this);
		((TextView) findViewById(R.id.titleText)).setText(getString(R.string.please_pay));
		webView = (BaseWebView) findViewById(R.id.wbAlipayWebPay);
		// Page scripts reach the JsBridge instance under the global name androidWebView.
		webView.addJavascriptInterface(new JsBridge(this), "androidWebView");
	}
	
	private void initData() {
		payService = ApiClient2.getInstance();
		intent = getIntent();
		// A missing extra yields -1, so only a positive id triggers the request; otherwise the
		// page stays blank.
		orderId = intent.getIntExtra("order_id", -1);
		if (orderId > 0) 
			requestPayUrl();
	}
	
	private void requestPayUrl() {
		payService.getPayInfo(""+orderId, payCallback);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the web view's own history; the default handling closes the activity
		// only when there is no earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	DataCallback payCallback = new DataCallback() {

		@Override
		public void onRequestStart() {
			showLoadingIfStarted();
		}

		@Override
		public void onSuccess(String s) {
			dismissLoading();
			if(!TextUtils.isEmpty(s)) {
				// An empty reply or a status other than 1 leaves the page unloaded and shows no
				// message.
				if(ResponseParser.getStatus(s) == 1) {
					webPayBean = (WebPayBean) JsonParser.fromJson(s, (Type) WebPayBean.class);
					String url = webPayBean.data.url;
					webView.loadUrl(url);
				}
			}
		}

		@Override
		public void onFailure(String s) {
			dismissLoading();
			// The failure toast carries no text, only the error icon.
			showToast("", Integer.valueOf(R.drawable.tc_wrong));
		}
	};
	
}
