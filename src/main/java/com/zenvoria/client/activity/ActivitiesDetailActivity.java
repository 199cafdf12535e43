/*
 * Shows one activity's web page inside a Cordova web view, using the title and url extras from the
 * intent. initViews builds the Cordova view over the layout's SystemWebView from the app's Cordova
 * config. initData then fits the page to the screen, adds the app's tail parameter to the url and
 * loads it. The back key walks the web history before it closes the screen, and the Cordova view
 * is destroyed along with the activity.
 */
package com.zenvoria.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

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

public class ActivitiesDetailActivity extends BaseActivity {
    private SystemWebView webView;
    private View backLayout;
    private Button backButton;
    private TextView titleView;
    private String title;
    private String url;

    private CordovaWebView cordovaWebView;

    /**
     * Cordova callback bridge bound to this activity; messages go on to the default handling
     * unchanged.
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
        setContentView(R.layout.activity_acitivies_detail);
        initViews();
        initData();
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.back);
        backLayout = (View) findViewById(R.id.back_layout);
        titleView = (TextView) findViewById(R.id.titleText);
        backButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        // 初始化webview
        webView = (SystemWebView) findViewById(R.id.wvActiviesDetail);

        final ConfigXmlParser parser = new ConfigXmlParser();
        // Reads the plugin entries and preferences that init hands to the Cordova view.
        parser.parse(this);

        // The engine wraps the layout's web view, so the settings applied to webView in initData
        // affect the page Cordova loads.
        cordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));
        cordovaWebView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        titleView.setText(title);
        WebSettings wsget = webView.getSettings();
        wsget.setLoadWithOverviewMode(true);
        wsget.setUseWideViewPort(true);
        String tailParam = AppConstants.URL_TAIL_PARAM;
        // Without a url nothing is loaded. The tail is joined at the first '?': 'a/b' gets '?'
        // plus the tail, 'a/b?' takes the tail directly, and 'a/b?x=1' gets '&' plus the tail.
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
            LogUtil.info("url", url);
            cordovaWebView.loadUrl(url);
        }

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.back_layout:
            // Both the back button and the layout around it close the screen.
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through pages opened in the web view and leaves the screen only when there is
        // no history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && cordovaWebView.canGoBack()) {
            cordovaWebView.backHistory();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // A RESULT_OK for request code 100 reloads the current page.
            if (requestCode == 100) {
                webView.reload();
            }
        }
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
