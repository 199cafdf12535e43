/*
 * Shows a member page inside a Cordova web view under a title bar. The bar's back button is
 * hidden, and its right button is relabelled for recharge and opens UserLoginActivity with a
 * "from" extra of 1. initViews must run before initData: it parses the app's Cordova config and
 * initialises cordovaWebView, which initData then loads with AppConstants.sessionParam appended as
 * the query string.
 */
package com.zenvoria.client.activity.personmore;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.config.AppConstants;
import com.zenvoria.client.util.LogUtil;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

public class VipActivity extends BaseActivity{

	private Button rightButton;
	private TextView titleText;
	private SystemWebView webView;
	private CordovaWebView cordovaWebView;
	/**
	 * Passes every plugin message to the default implementation; this instance is handed to the
	 * web view in initViews.
	 */
	protected CordovaInterfaceImpl cordova = new CordovaInterfaceImpl(this) {
		@Override
		public Object onMessage(String id, Object data) {
			return super.onMessage(id, data);
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_title_and_wv);
		initViews();
		initData();
	}
	
	private void initViews(){
		
		findViewById(R.id.back).setVisibility(View.GONE);
		rightButton = (Button) findViewById(R.id.rightBut);
		rightButton.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.centerTitleName);
		webView = (SystemWebView) findViewById(R.id.wvVipContent);
		
		
		// Plugin entries and preferences come from the app's Cordova config file and must be
		// parsed before init.
		ConfigXmlParser parser = new ConfigXmlParser();
		parser.parse(this);
		cordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));
		cordovaWebView.init(cordova, parser.getPluginEntries(), parser.getPreferences());
		
		rightButton.setOnClickListener(this);
	}
	
	private void initData(){
		titleText.setText(getString(R.string.vip_title));
		rightButton.setText(getString(R.string.vip_recharge));
		rightButton.setTextColor(getResources().getColor(R.color.orange_color));
		// Makes the web view honour the page's viewport tag and zoom out so the content fits the
		// screen.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		cordovaWebView.loadUrl("https://m.vendor.example/activity/xrk/?"+AppConstants.sessionParam);
		
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rightBut:
			Intent intent = new Intent(this, UserLoginActivity.class);
			intent.putExtra("from", 1);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LogUtil.log("test","wvVipContent.canGoBack()===="+webView.canGoBack());
		// Back first walks the web view's history; only when there is none does the key fall
		// through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && cordovaWebView.canGoBack()) {
            cordovaWebView.backHistory();
            return true;
        }
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onDestroy() {
		// Tears down the Cordova web view and its plugins before super.onDestroy runs.
		if (cordovaWebView != null) {
            cordovaWebView.handleDestroy();
        }

		super.onDestroy();
	}
}
