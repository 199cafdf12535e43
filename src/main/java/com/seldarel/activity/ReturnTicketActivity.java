/*
 * Shows returnTicket.html from the app's assets in a WebView with JavaScript enabled, and a back
 * button that closes the screen.
 */
package com.seldarel.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;

public class ReturnTicketActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_ticket);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The settings are changed before loadUrl so that the first page load already uses them.
        WebSettings webSettings = webView.getSettings();

        //让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        //使用宽视口(适配到当前屏幕)
        webSettings.setUseWideViewPort(true);
        //将页面缩放到合适的大小(自适应屏幕)
        webSettings.setLoadWithOverviewMode(true);

        webView.loadUrl("file:///android_asset/returnTicket.html");
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy and must not be used after this call.
        webView.destroy();
        super.onDestroy();
    }
}
