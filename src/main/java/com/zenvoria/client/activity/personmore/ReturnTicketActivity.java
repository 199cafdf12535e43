/*
 * Shows the return-ticket guide page inside a Cordova web view. initViews reads the app's Cordova
 * config and wraps the layout's SystemWebView in a CordovaWebViewImpl initialised with those
 * plugins and preferences. initWebView then sets the title and loads the page, so the Cordova view
 * must be set up first. The back key walks the web history before leaving, and onDestroy releases
 * the Cordova view.
 */
package com.zenvoria.client.activity.personmore;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.config.AppConstants;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

public class ReturnTicketActivity extends BaseActivity {
	private SystemWebView webView;
	private TextView titleText;
	private Button backButton;
	private View backLayout;
	/**
	 * Cordova interface bound to this activity; the onMessage override passes every message
	 * straight to the default handling.
	 */
	protected CordovaInterfaceImpl cordovaInterface = new CordovaInterfaceImpl(
			this) {

		@Override
		public Object onMessage(String id, Object data) {
			return super.onMessage(id, data);
		}
	};

	private CordovaWebView cordovaWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		initViews();
		initWebView();
	}

	private void initViews() {
		backButton=(Button) findViewById(R.id.back);
		backLayout= findViewById(R.id.back_layout);
		findViewById(R.id.rightBut).setVisibility(View.GONE);
		titleText=(TextView) findViewById(R.id.titleText);
		webView = (SystemWebView) findViewById(R.id.wvVipContent);
		// The parsed plugin entries and preferences are what cordovaWebView.init receives below.
		ConfigXmlParser parser = new ConfigXmlParser();
		parser.parse(this);
		cordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));
		cordovaWebView.init(cordovaInterface, parser.getPluginEntries(),
				parser.getPreferences());
		
		backButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}

	private void initWebView() {
		
		titleText.setText(getString(R.string.return_ticket_guide));

		// With a wide viewport and overview mode, the page is laid out at its own viewport width
		// and zoomed out to fit the screen.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		cordovaWebView.loadUrl("https://m.ticketing.example/tpl/reticket/index.html?"+AppConstants.QUERY_PARAMS);
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_layout|| id == R.id.back) {
			finish();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the web view has history, the back key goes back a page and the event is consumed;
		// only then does default handling close the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onDestroy() {
		// The null check covers the case where the screen is destroyed before initViews has
		// created the view.
		if (cordovaWebView != null) {
			cordovaWebView.handleDestroy();
		}
		super.onDestroy();
	}
}
