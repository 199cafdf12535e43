/*
 * Shows a web page in a Cordova web view under a fixed title. initViews wraps the layout's
 * SystemWebView in a CordovaWebViewImpl and gives it the plugin entries and preferences parsed
 * from the app's Cordova config. setupWebView then loads the page with AppConstants.urlParams
 * appended as the query string, so initViews has to run first. Back steps through web history
 * before leaving, and onDestroy lets Cordova release the view before the base teardown.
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

public class AboutZenvoRiaActivity extends BaseActivity{

	private Button mButton;
	private View backLayout;
	private TextView mTextView;
	private CordovaWebView cordovaWebView;
	private SystemWebView webView;
	/**
	 * Built at field initialisation with this activity; onMessage just passes through to the
	 * default.
	 */
	protected CordovaInterfaceImpl cordovaInterface = new CordovaInterfaceImpl(this) {
        public Object onMessage(String id, Object data) {
            return super.onMessage(id, data);
        }
    };
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		initViews();
		setupWebView();
	}
	
	
	
	private void initViews(){
		mButton = (Button) findViewById(R.id.back);
		backLayout = findViewById(R.id.back_layout);
		findViewById(R.id.rightBut).setVisibility(View.GONE);
		mTextView = (TextView) findViewById(R.id.titleText);
		webView =  (SystemWebView) findViewById(R.id.wvVipContent);
		 ConfigXmlParser parser = new ConfigXmlParser();
	     parser.parse(this);
	       cordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));
	       cordovaWebView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());
	       mButton.setOnClickListener(this);
	       backLayout.setOnClickListener(this);
	}
	private void setupWebView(){
		mTextView.setText(getString(R.string.p_about_xm));
		// Together these scale the page to fit the screen width.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		cordovaWebView.loadUrl("http://m.cinema-app.example/about/?" + AppConstants.urlParams);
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


	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Goes back one web page while there is history and consumes the key; otherwise the base
		// handling finishes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void onDestroy() {
		if (cordovaWebView != null) {
			cordovaWebView.handleDestroy();
		}
		super.onDestroy();
	}
}
