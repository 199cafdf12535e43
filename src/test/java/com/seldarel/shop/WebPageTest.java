/*
 * Starts GoodsWebViewActivity with a goods URL and title. Through Robolectric's ShadowWebView it
 * checks the URL actually loaded, the title bar, the Cordova plugin registration and the switch to
 * the error page and back. The web client's callbacks are called by hand because the shadow loads
 * nothing. onPageStarted tells the activity which page is showing, and onReceivedError makes it
 * load the error URL from the app's resources.
 */
package com.seldarel.shop;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.GoodsWebViewActivity;
import com.zenvoria.client.plugin.WebCordovaPlugin;

import org.apache.cordova.CordovaWebView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods web page (Cordova): the URL it loads, its title bar, the error page and refresh. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @Test
    public void loadsTheUrlWithTheAppsParametersAndFallsBackToTheErrorPage() throws Exception {
        String url = Rows.BASE + "goods/1004.html";
        GoodsWebViewActivity page = AppHost.start(new Intent(AppHost.app(), GoodsWebViewActivity.class)
                .putExtra("url", url).putExtra("title", "双人观影爆米花套餐"));
        final WebView web = (WebView) page.findViewById(R.id.goods_webview);
        final ShadowWebView shadow = shadowOf(web);
        // The URL is loaded asynchronously after start, so the test waits until the shadow has
        // recorded one.
        AppHost.until(() -> shadow.getLastLoadedUrl() != null);
        String loaded = shadow.getLastLoadedUrl();
        // Checks that the query starts with clientType=1 and contains both xmdc and xmlog. The
        // values of those two parameters are left unchecked.
        assertTrue(loaded, loaded.startsWith(url + "?clientType=1&xmdc="));
        assertTrue(loaded, loaded.contains("&xmlog="));
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_view).getVisibility());
        assertEquals("双人观影爆米花套餐", ((TextView) page.findViewById(R.id.center_title)).getText().toString());
        // cordovaWebView is private, so reflection reads it to check that its plugin manager holds
        // a WebCordovaPlugin under that name.
        java.lang.reflect.Field field = GoodsWebViewActivity.class.getDeclaredField("cordovaWebView");
        field.setAccessible(true);
        assertTrue(((CordovaWebView) field.get(page)).getPluginManager().getPlugin("WebCordovaPlugin") instanceof WebCordovaPlugin);

        // a web page can't be pulled to refresh; the error page can, and it loads the page again
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.findViewById(R.id.custom_swipe_refresh_layout);
        // Reporting that the goods page has started must disable pulling, because a web page is
        // not pulled to refresh.
        shadow.getWebViewClient().onPageStarted(web, loaded, null);
        assertFalse(swipe.isEnabled());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP, passed with the matching network error text. The
        // activity answers it by loading the error_url string resource.
        shadow.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", loaded);
        AppHost.idle(50);
        String error = AppHost.app().getString(R.string.error_url);
        assertEquals(error, shadow.getLastLoadedUrl());
        // Only once the error page is reported as started does the swipe layout become enabled.
        shadow.getWebViewClient().onPageStarted(web, error, null);
        assertTrue(swipe.isEnabled());
        Rows.pull(swipe);
        AppHost.until(() -> !error.equals(shadow.getLastLoadedUrl()));
        // The loaded URL is goods URL + "?clientType=1&xmdc=...", so cutting it at "&xmdc=" leaves
        // goods URL + "?clientType=1". The reloaded URL must start with that, while its xmdc value
        // is free to differ.
        assertTrue(shadow.getLastLoadedUrl().startsWith(loaded.substring(0, loaded.indexOf("&xmdc="))));
    }
}
