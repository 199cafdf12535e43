/*
 * Starts the main tab screen and checks the home tab end to end: the update prompt, the goods list
 * and its refresh, and the banners, navigation, adverts and specials with the screen each opens.
 * It also checks the film entry and the banners turning on their own. A second test has a stale
 * token dropped at start and shows the daily sign-in dialog to a freshly logged-in user. A third
 * feeds advert URLs to HomeFragment.handleAdvertClick. setUp clears token and cust_id so that
 * every test starts signed out.
 */
package com.seldarel.shop;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.GoodsActivity;
import com.seldarel.activity.GoodsCategoryActivity;
import com.seldarel.activity.GoodsListActivity;
import com.seldarel.activity.GoodsWebViewActivity;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.common.PrefsHelper;
import com.seldarel.fragment.HomeFragment;
import com.seldarel.movie.module.details.FilmDetailsActivity;
import com.seldarel.movie.module.main.MovieMainActivity;
import com.seldarel.views.DialogView;
import com.seldarel.views.SignInDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The same PrefsHelper instance serves setUp and the token checks.
     */
    private final PrefsHelper prefs = PrefsHelper.getInstance();

    @Before
    public void setUp() {
        AppHost.backend();
        prefs.putString("token", null);
        prefs.putString("cust_id", null);
        prefs.putString("city_id", "1903");
        prefs.putString("cinema_id", "3001");
    }

    @Test
    public void homeShowsTheShopAndOpensWhatItsPartsName() {
        // an older installed version than the server's 20
        shadowOf(AppHost.app().getPackageManager())
                .getInternalMutablePackageInfo(AppHost.app().getPackageName()).versionCode = 19;
        MainTabActivity main = AppHost.start(MainTabActivity.class);
        final RecyclerView goods = (RecyclerView) main.findViewById(R.id.more_goods_recyclerview);
        // The goods list and the update dialog both depend on server replies, so the test waits
        // for both.
        AppHost.until(() -> goods.getAdapter().getItemCount() == 6 && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2.0：新增影院周边商品与每日签到。", shadowOf(update).getMessage().toString());
        // film goods by sales; pulling down loads them again in place
        assertEquals("单人可乐爆米花", Rows.text(goods, 0, R.id.more_goods_name));
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe_layout);
        Rows.pull(swipe);
        // The refresh has ended once the spinner stops.
        AppHost.until(() -> !swipe.isRefreshing());
        assertEquals(6, goods.getAdapter().getItemCount());

        final ViewPager banners = (ViewPager) main.findViewById(R.id.view_pager);
        RecyclerView navigate = (RecyclerView) main.findViewById(R.id.categories_layout);
        RecyclerView sevenRest = (RecyclerView) main.findViewById(R.id.advertises);
        RecyclerView specials = (RecyclerView) main.findViewById(R.id.specials);
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals("数码家电", Rows.text(navigate, 2, R.id.title));
        assertEquals(2, sevenRest.getAdapter().getItemCount());
        assertEquals(2, specials.getAdapter().getItemCount());

        Rows.tap(firstPage(banners));
        assertEquals(Rows.BASE + "goods/1004.html", Rows.started(GoodsWebViewActivity.class).getStringExtra("url"));
        // Navigation row 0 opens the movie home, and row 1 opens the special list with its advert
        // type and class id.
        Rows.click(navigate, 0);
        Rows.started(MovieMainActivity.class);
        Rows.click(navigate, 1);
        Intent special = Rows.started(GoodsListActivity.class);
        assertEquals("GoodsListHFragment", special.getStringExtra("fragment_name"));
        assertEquals("食品饮料", special.getStringExtra("title"));
        assertEquals("food", special.getStringExtra("advertType"));
        assertEquals("10", special.getStringExtra("classId"));
        Rows.tap(main.findViewById(R.id.advertise2));
        assertEquals(Rows.BASE + "goods/1013.html", Rows.started(GoodsWebViewActivity.class).getStringExtra("url"));
        Rows.tap(Rows.row(specials, 0).findViewById(R.id.goods_middle));
        assertEquals(Rows.BASE + "goods/1002.html", Rows.started(GoodsWebViewActivity.class).getStringExtra("url"));
        Rows.tap(Rows.row(goods, 1).findViewById(R.id.more_goods_img));
        assertEquals(Rows.BASE + "goods/1004.html", Rows.started(GoodsWebViewActivity.class).getStringExtra("url"));
        Rows.tap(main.findViewById(R.id.left_view));
        Rows.started(GoodsCategoryActivity.class);
        Rows.tap(main.findViewById(R.id.right_view));
        assertEquals(Rows.BASE + "h5/share.html", Rows.started(GoodsWebViewActivity.class).getStringExtra("url"));

        // the film entry opens the movie home once the stored cinema's film has come
        final View film = main.findViewById(R.id.movie_layout);
        final Intent[] opened = new Intent[1];
        // The film entry opens nothing until the stored cinema's film has loaded, so each pass
        // taps it and then checks whether a screen was started.
        AppHost.until(() -> {
            Rows.tap(film);
            return (opened[0] = AppHost.nextStarted()) != null;
        });
        assertEquals(MovieMainActivity.class.getName(), opened[0].getComponent().getClassName());
        // the banners turn by themselves to the next page (on the app's clock, not the wall's)
        int shown = banners.getCurrentItem();
        // Steps of 100 ms are idled until the page changes, up to 100 of them, which is ten
        // seconds of looper time.
        for (int i = 0; i < 100 && banners.getCurrentItem() == shown; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The turn wraps around: from the third page, (2 + 1) % 3 gives page 0.
        assertEquals((shown + 1) % 3, banners.getCurrentItem());
    }

    /** The view of the pager's first page: the leftmost one. */
    private static View firstPage(ViewPager pager) {
        // Child order need not follow page order, so the child with the smallest left edge is
        // taken. With one child, that child is returned.
        View first = pager.getChildAt(0);
        for (int i = 1; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() < first.getLeft()) first = pager.getChildAt(i);
        }
        return first;
    }

    @Test
    public void aStaleTokenIsDroppedAndAUserSignsInForTheDay() {
        prefs.putString("token", "stale");
        prefs.putString("cust_id", "103");
        MainTabActivity main = AppHost.start(MainTabActivity.class);
        // Once the token is cleared the user is signed out, so no sign-in dialog may appear.
        AppHost.until(() -> TextUtils.isEmpty(prefs.getString("token")));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("SignInDialog"));

        // A real login gives a token the server accepts, and the next start then shows the daily
        // sign-in dialog.
        String token = Rows.login("13800000003", "e9a5b934db6905019371cfe0d9a9ede8");
        prefs.putString("token", token);
        final MainTabActivity again = AppHost.start(MainTabActivity.class);
        AppHost.until(() -> again.getSupportFragmentManager().findFragmentByTag("SignInDialog") != null);
        SignInDialog sign = (SignInDialog) again.getSupportFragmentManager().findFragmentByTag("SignInDialog");
        ViewGroup days = (ViewGroup) sign.getView().findViewById(R.id.sign_panel);
        // The seventh day cell opens its reward goods, 1004 in class 412.
        Rows.tap(days.getChildAt(6));
        Intent reward = Rows.started(GoodsActivity.class);
        assertEquals("1004", reward.getStringExtra("id"));
        assertEquals("412", reward.getStringExtra("classpk"));

        // Tapping position opens a DialogView, and the valid token is left as stored.
        Rows.tap(sign.getView().findViewById(R.id.position));
        AppHost.until(() -> again.getSupportFragmentManager().findFragmentByTag("DialogView") instanceof DialogView);
        assertEquals(token, prefs.getString("token"));
    }

    @Test
    public void advertUrlsOpenTheScreenTheyName() {
        MainTabActivity main = AppHost.start(MainTabActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // movie_2001 opens the film details of 2001, the part after the underscore.
        home.handleAdvertClick("银河漫游", "movie_2001", "503");
        assertEquals("2001", Rows.started(FilmDetailsActivity.class).getStringExtra("film_id"));
        // A full web address is passed to the web page unchanged.
        home.handleAdvertClick("外链", "https://example.com/a?b=1", null);
        assertEquals("https://example.com/a?b=1", Rows.started(GoodsWebViewActivity.class).getStringExtra("url"));
        // too few parts, or no film id: nothing opens
        home.handleAdvertClick("专题", "classId_10", "");
        home.handleAdvertClick("影片", "movie", "");
        assertNull(AppHost.nextStarted());
    }
}
