/*
 * Web page named by the sign_in_html resource, shown in a Cordova-backed web view with the user's
 * auth value in the query string. onCreate sets the layout, then initViews wires the Cordova
 * engine over the layout's SystemWebView and binds the back controls. Only after that does
 * loadPage set the title and load the URL through the Cordova view. The order matters because
 * loadPage uses fields that initViews sets. The hardware Back key walks page history before
 * leaving, and onDestroy tears the Cordova view down.
 */
package com.zenvoria.client.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvoria.client.App;
import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

public class SignActivity extends BaseActivity{
    private View backLayout;
    private Button backButton;
	private SystemWebView webView;
	private TextView titleText;
	private CordovaWebView cordovaWebView;
	/**
	 * Overrides onMessage only to hand it to the default implementation.
	 */
	protected CordovaInterfaceImpl cordovaInterface = new CordovaInterfaceImpl(this){
        @Override
        public Object onMessage(String id, Object data) {
			return super.onMessage(id, data);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
		
		initViews();
		loadPage();
    }
    
    private void initViews() {
        backButton = (Button)findViewById(R.id.back);
        backLayout = findViewById(R.id.back_layout);
        findViewById(R.id.rightBut).setVisibility(View.GONE);
        titleText = (TextView) findViewById(R.id.titleText);
        webView = (SystemWebView) findViewById(R.id.wvVipContent);
        // The plugin entries and preferences parsed from the app's Cordova config go to init; the
        // engine wraps the SystemWebView from the layout, so both fields drive one WebView.
        final ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);
        cordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));
        cordovaWebView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());
        backButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    private void loadPage() {
		titleText.setText(getString(R.string.sign));
		webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Example: with a resource value P and auth value abc this yields P?from=app&auth=abc; if
        // userAuth is empty the URL ends in auth=.
        final String url = getString(R.string.sign_in_html) + "?from=app" + "&" +"auth" + "=" + App.getInstance().getLoginToken().getUserAuth();
        cordovaWebView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
		int setupId = v.getId();
		if (setupId == R.id.back_layout || setupId == R.id.back) {
			finish();
		}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with page history steps the WebView back and consumes the key; any other key, or
		// Back on the first page, falls through to the inherited handler.
		final boolean isCanBack;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			isCanBack = true;
		} else {
			isCanBack = super.onKeyDown(keyCode, event);
		}
		return isCanBack;
    }

    @Override
    public void onDestroy() {
    	// The null check covers destruction before initViews ran; the Cordova view is released
    	// before the base teardown.
    	if (null != cordovaWebView) cordovaWebView.handleDestroy();
    	super.onDestroy();
    }
}
