/*
 * Store screen that shows a fixed shop page in a Cordova-configured web view, under a title bar
 * whose back button is hidden. initViews builds the Cordova view over the layout's SystemWebView
 * from the parsed config. loadStorePage then sets the title and loads the URL directly on the
 * underlying WebView. Back moves through page history via the Cordova view before the activity's
 * own handling, and onDestroy releases the Cordova view.
 */
package com.zenvoria.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.activity.personmore.UserLoginActivity;
import com.zenvoria.client.util.LogUtil;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

@SuppressWarnings("all")
public class StoreActivity extends BaseActivity{
	private SystemWebView webView;
	private TextView titleText;
	
	private CordovaWebView cordovaWebView;
	protected CordovaInterfaceImpl cordovaInterface = new CordovaInterfaceImpl(this){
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
		loadStorePage();
	}
	
	private void initViews() {
		findViewById(R.id.back).setVisibility(View.GONE);
		titleText = (TextView)findViewById(R.id.titleText);
		webView = (SystemWebView) findViewById(R.id.wvVipContent);
		final ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);
        cordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));
        cordovaWebView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());
	}

	
	private void loadStorePage() {
		titleText.setText(getString(R.string.store_xmh));
		webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Loaded on the SystemWebView itself rather than through cordovaWebView.loadUrl, as
        // SignActivity does.
        webView.loadUrl("https://shop.example");
	}

	@Override
	public void onClick(View v) {
		// Opens the login screen with the int extra from set to 1.
		if(v.getId() == R.id.rightBut){
			final Intent intent = new Intent(StoreActivity.this, UserLoginActivity.class);
			intent.putExtra("from", 1);
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Logs the WebView's history state on every key press, before the Back decision.
		LogUtil.log("test", "wvVipContent.canGoBack()===="+webView.canGoBack());
		// History is checked and walked through the Cordova view; returning true keeps the
		// inherited handler from seeing this Back press.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && cordovaWebView.canGoBack()) {
			cordovaWebView.backHistory();
            return true;
        }
        return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onDestroy() {
		// The null check covers destruction before initViews ran; the Cordova view is released
		// before the base teardown.
		if (null != cordovaWebView) cordovaWebView.handleDestroy();
		super.onDestroy();
	}
}
