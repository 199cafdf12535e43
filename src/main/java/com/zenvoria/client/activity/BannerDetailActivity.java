/*
 * Shows a banner's web page in a Cordova web view built over the layout's SystemWebView. It loads
 * the url extra from the intent after adding the app's tail parameter. It has no title or back
 * button, and the back key walks the web history before it leaves the screen.
 */
package com.zenvoria.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.config.AppConstants;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.StringUtils;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

public class BannerDetailActivity extends BaseActivity {
    private SystemWebView webView;
    private String url;

    private CordovaWebView cordovaWebView;

    /**
     * Bridge for Cordova callbacks tied to this activity; messages go to the default handling.
     */
    protected CordovaInterfaceImpl cordovaInterface = new CordovaInterfaceImpl(this) {
        @Override
        public Object onMessage(String id, Object data) {
            return super.onMessage(id, data);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        initViews();
        initData();
    }

    private void initViews() {

        // 初始化webview
        webView = (SystemWebView) findViewById(R.id.wvActiviesDetail);

        final ConfigXmlParser parser = new ConfigXmlParser();
        // Supplies the plugin entries and preferences that are passed to init below.
        parser.parse(this);

        cordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));
        cordovaWebView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());
    }

    private void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        WebSettings wsget = webView.getSettings();
        wsget.setLoadWithOverviewMode(true);
        wsget.setUseWideViewPort(true);
        String tailParam = AppConstants.URL_TAIL_PARAM;
        // Joins the tail as the activity detail page does: with no '?' it adds '?' plus the tail,
        // a trailing '?' takes the tail as it is, and otherwise '&' comes first.
        if (StringUtils.isNotEmpty(url)) {
            if (url.contains("?")) {
                if (url.indexOf("?") == url.length() - 1) {
                    url += tailParam;
                } else {
                    url += "&" + tailParam;
                }
            } else {
                url += "?" + tailParam;
            }
            // The label and the url are joined into a single string for the log call.
            LogUtil.infoFormat("url" + url);
            cordovaWebView.loadUrl(url);
        }


    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // No view ids are handled, so every click falls through to the empty default.
        switch (id) {
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while there is one, and only then is passed on to the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && cordovaWebView.canGoBack()) {
            cordovaWebView.backHistory();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Cordova's view is torn down before the base activity is destroyed.
        if (cordovaWebView != null) {
            cordovaWebView.handleDestroy();
        }
        super.onDestroy();
    }

}
