/*
 * Shows a points web page inside a Cordova web view under the shared title bar. initViews parses
 * the Cordova config and wraps the layout's SystemWebView in a CordovaWebViewImpl set up with the
 * cordovaInterface field. loadIntegralPage then sets the title and loads a fixed URL. The hardware
 * back key walks back through web history before leaving, and onDestroy releases the Cordova view.
 */
package com.zenvoria.client.activity.personmore;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * 我的积分
 */
public class MyIntegralActivity extends BaseActivity {
	// title
	private Button backButton;
	private TextView titleText;
	private View backLayout;

	// webview
	private SystemWebView webView;

	private CordovaWebView cordovaWebView;

	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_title_and_wv);
		initViews();
		loadIntegralPage();
	}

	/**
	 * 初始化这些组件
	 */
	@SuppressWarnings("deprecation")
	private void initViews() {
		backButton = (Button) findViewById(R.id.back);
		backLayout = findViewById(R.id.back_layout);
		findViewById(R.id.rightBut).setVisibility(View.GONE);

		titleText = (TextView) findViewById(R.id.titleText);
		// webview
		webView = (SystemWebView) findViewById(R.id.wvVipContent);

		ConfigXmlParser parser = new ConfigXmlParser();
		// Reads the app's Cordova config so that the plugin entries and preferences passed to init
		// below come from it.
		parser.parse(this);

		cordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));

		// cordovaInterface is a field initializer, so it already exists when onCreate reaches this
		// call.
		cordovaWebView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());
		// 后退事件的绑定
		backButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}

	/**
	 * 加载积分网页
	 */
	@SuppressWarnings("deprecation")
	private void loadIntegralPage() {
		// 赋值
		titleText.setText(getString(R.string.p_integration));
		// Wide viewport together with overview mode fits the page's width to the screen.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		// The address is fixed here and loaded directly on the SystemWebView rather than through
		// cordovaWebView.
		String url = "http://baidu.com";
		webView.loadUrl(url);
	}

	/**
	 * 后退事件
	 */
	@Override
	public void onClick(View v) {
		int clickId = v.getId();
		if (R.id.back_layout == clickId || R.id.back == clickId) {
			finish();
		}
	}

	/**
	 * 重写返回事件，如果当前网页可以返回上一页，就返回上一页，否则执行返回事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed only while the web view has history; otherwise normal handling
		// closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && cordovaWebView.canGoBack()) {
			cordovaWebView.backHistory();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// cordova 接口
	protected CordovaInterfaceImpl cordovaInterface = new CordovaInterfaceImpl(this) {

		@Override
		public Object onMessage(String id, Object data) {
			return super.onMessage(id, data);
		}
	};

	@Override
	public void onDestroy() {
		// The null check covers a destroy that happens before initViews has created the Cordova
		// view.
		if (cordovaWebView != null)
			cordovaWebView.handleDestroy();
		super.onDestroy();
	}
}
