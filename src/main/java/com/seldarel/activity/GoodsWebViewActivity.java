/*
 * Shows a web page in a Cordova web view, taking the URL and an optional title from the launching
 * intent. onCreate binds the views and wires up the Cordova engine, the page and title callbacks,
 * pull-to-refresh and the back button. It then lets initData choose the title bar mode, and
 * appendParamsToUrl adds the app's query parameters before loadUrl starts the first load. The web
 * client keeps currentUrl and errorUrl up to date and swaps in the error page when a load fails.
 * Results from other activities either reload the page or, after a delay, load a fixed URL chosen
 * by reloadMode.
 */
package com.seldarel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;
import com.seldarel.common.ActivityHandler;
import com.seldarel.common.AppConfig;
import com.seldarel.common.AppConstants;
import com.seldarel.image.DebugLog;
import com.seldarel.image.PhoneUtils;
import com.seldarel.views.CombineView;
import com.seldarel.views.CustomSwipeRefreshLayout;
import com.seldarel.xmdatasdk.device.Analytics;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class GoodsWebViewActivity extends BaseActivity {

    @Bind(R.id.goods_webview)
    SystemWebView goodsWebview;
    /**
     * Cordova wrapper around goodsWebview, created in initWebView. It stays null until then, which
     * is why onDestroy checks it.
     */
    CordovaWebView cordovaWebView;
    @Bind(R.id.custom_swipe_refresh_layout)
    CustomSwipeRefreshLayout customSwipeRefreshLayout;
    @Bind(R.id.left_view)
    CombineView leftView;
    @Bind(R.id.right_view)
    CombineView rightView;
    @Bind(R.id.center_title)
    TextView centerTitle;
    @Bind(R.id.title_view)
    View titleView;
    private String pageTitle;

    /**
     * Handles no messages of its own. It is attached in onResume and detached in onPause, and runs
     * the delayed reload after request code 4.
     */
    ActivityHandler activityHandler = new ActivityHandler() {
        @Override
        protected void handleActivityMessage(Activity activity, Message message) {

        }
    };

    /**
     * currentUrl is the page to load or reload. onPageStarted overwrites it with each non-file
     * URL, and appendParamsToUrl rewrites it. errorUrl holds the last failing URL until some other
     * page finishes loading.
     */
    String currentUrl, errorUrl;

    /**
     * The value -1 means no mode. In the delayed task in onActivityResult, 1 and 2 load the
     * AppConstants URLs and any other value just reloads the page.
     */
    int reloadMode = -1;


    protected CordovaInterfaceImpl cordovaInterface = new CordovaInterfaceImpl(this) {

        @Override
        public Object onMessage(String id, Object data) {

            return super.onMessage(id, data);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        // Must run before initData, because initData uses the bound views and loadUrl needs
        // cordovaWebView.
        initWebView();
        initData();
    }

    private void initWebView() {
        ButterKnife.bind(this);
        // Reads the Cordova configuration, whose plugin entries and preferences are passed to init
        // below.
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);

        SystemWebViewEngine wgse = new SystemWebViewEngine(goodsWebview);
        cordovaWebView = new CordovaWebViewImpl(wgse);
        cordovaWebView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());

        goodsWebview.setWebViewClient(new SystemWebViewClient(wgse) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Stops the spinner after every finished load, including the error page.
                customSwipeRefreshLayout.setRefreshing(false);
                // Shows the view unless the finished URL is the one that just failed. If errorUrl
                // is null, equals is false and the view is shown. Example: X fails, so errorUrl =
                // X and the error page loads. The error page's URL matches error_url, so the view
                // appears and errorUrl is cleared.
                if (!url.equals(errorUrl)
                        || url.equals(getString(R.string.error_url))) {
                    goodsWebview.setVisibility(View.VISIBLE);
                    errorUrl = null;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // file pages allow pull-to-refresh and leave currentUrl alone. Any other URL
                // becomes currentUrl and disables refresh.
                if (url.startsWith("file")) {
                    customSwipeRefreshLayout.setEnabled(true);
                } else {
                    currentUrl = url;
                    customSwipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Remembered so that onPageFinished keeps the view hidden if the failing URL
                // itself finishes.
                errorUrl = failingUrl;
                goodsWebview.stopLoading();
                goodsWebview.clearCache(true);
                goodsWebview.loadUrl(getString(R.string.error_url));
            }
        });

        goodsWebview.setWebChromeClient(new SystemWebChromeClient(wgse) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is shown only for "outofsmi" URLs. For those, initData shows the
                // title bar without a preset title.
                if (view.getUrl() != null && view.getUrl().contains("outofsmi")) {
                    centerTitle.setText(title);
                }
            }
        });
        customSwipeRefreshLayout.setWebview(goodsWebview);
        customSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no network the spinner is stopped, but the reload below is still attempted.
                if (!PhoneUtils.isNetworkAvailable(GoodsWebViewActivity.this)) {
                    customSwipeRefreshLayout.setRefreshing(false);
                }
                // On a file page this calls loadUrl, which goes back to currentUrl, the last
                // non-file URL, instead of reloading the file.
                if (cordovaWebView.getUrl().startsWith("file")) {
                    loadUrl();
                } else {
                    goodsWebview.reload();
                }
            }
        });

        rightView.setVisibility(View.GONE);
        leftView.setImg(R.drawable.selector_back);
        leftView.setVisibility(View.VISIBLE);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        currentUrl = intent.getStringExtra("url");
        pageTitle = intent.getStringExtra("title");
        // There are three title modes. An "outofsmi" URL shows the bar with refresh off, and the
        // title is filled in later by onReceivedTitle. A title extra is shown with refresh on.
        // With neither, the bar is hidden.
        if (currentUrl != null && currentUrl.contains("outofsmi")) {
            customSwipeRefreshLayout.setEnabled(false);
            titleView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(pageTitle)) {
            customSwipeRefreshLayout.setEnabled(true);
            centerTitle.setText(pageTitle);
            titleView.setVisibility(View.VISIBLE);
        } else {
            customSwipeRefreshLayout.setEnabled(true);
            titleView.setVisibility(View.GONE);
        }
        goodsWebview.getSettings().setLoadWithOverviewMode(true);
        goodsWebview.getSettings().setUseWideViewPort(true);

        // Starts the first load. Nothing loads when the "url" extra is missing or empty.
        appendParamsToUrl();
    }

    /**
     * Examples: "a" becomes "a?"+params, "a?" becomes "a?"+params, and "a?b=1" becomes
     * "a?b=1&"+params. Only the first "?" is checked for being last. Each call appends again, so
     * the callers in onActivityResult assign currentUrl a fresh value first.
     */
    final void appendParamsToUrl() {
        if (!TextUtils.isEmpty(currentUrl)) {
            if (currentUrl.contains("?")) {
                // a trailing "?" needs no separator before the parameters
                if (currentUrl.indexOf("?") == currentUrl.length() - 1) {
                    currentUrl = currentUrl + AppConfig.urlParams;
                } else {
                    currentUrl = currentUrl + "&" + AppConfig.urlParams;
                }
            } else {
                currentUrl = currentUrl + "?" + AppConfig.urlParams;
            }
            DebugLog.logTagged("url", currentUrl);
            loadUrl();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity at once without going through web history, and the key is not
        // passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The key action is not checked, so this runs for both the down and the up event of the
        // back key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Read only by the delayed task that runs after request code 4 returns RESULT_OK.
     */
    public void setReloadMode(int reloadMode) {
        this.reloadMode = reloadMode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 or 6 with RESULT_OK reloads currentUrl. Request 6 with any other result opens
        // MainTabActivity with CLEAR_TOP. Request 4 with RESULT_OK reloads after 5000 ms.
        if ((requestCode == 1 || requestCode == 6) && resultCode == RESULT_OK) {
            loadUrl();
        } else if (requestCode == 6) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            showProgress(false);

            goodsWebview.clearCache(true);

            // Posted through activityHandler, and the task dismisses the progress display when it
            // finishes.
            activityHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (reloadMode == 1) {
                        currentUrl = AppConstants.modeOneUrl;
                        appendParamsToUrl();
                    } else if (reloadMode == 2) {
                        currentUrl = AppConstants.modeTwoUrl;
                        appendParamsToUrl();
                    } else {
                        goodsWebview.reload();
                    }
                    dismissProgress();
                }
            }, 5000);
        }
    }

    public void showRefreshing() {
        // Resets the layout's scroll to the top before the spinner is shown.
        customSwipeRefreshLayout.scrollTo(0, 0);
        customSwipeRefreshLayout.setRefreshing(true);
    }

    public void hideRefreshing() {
        customSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        if (cordovaWebView != null) {
            // Lets Cordova release its plugins and web view before the activity is destroyed.
            cordovaWebView.handleDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityHandler.attach(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityHandler.detach();
    }

    final void loadUrl() {
        // The view stays invisible until onPageFinished makes it visible. Analytics.buildUrl is
        // applied to currentUrl for both the log line and the actual load.
        goodsWebview.setVisibility(View.INVISIBLE);
        DebugLog.log("transfer loadUrl="+Analytics.buildUrl(currentUrl));
        cordovaWebView.loadUrl(Analytics.buildUrl(currentUrl));
    }

    public void loadUrlLater() {
        // Posting to the web view's queue runs loadUrl on its UI thread after any work already
        // queued.
        goodsWebview.post(new Runnable() {
            @Override
            public void run() {
                loadUrl();
            }
        });
    }
}
