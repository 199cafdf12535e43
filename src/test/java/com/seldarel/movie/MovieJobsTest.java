/*
 * Robolectric tests that walk the movie-ticket jobs through the app's own screens: guide and city
 * picking, the movie home, upcoming films, film details, the city and cinema pickers, sessions and
 * seats up to checkout, and the order list with repay. setUp puts a city, a cinema and an empty
 * token into SharedPrefs before each test. The tests start each activity themselves from the
 * intent the previous screen started. They pass results back with receiveResult and force a
 * 1080x1920 layout with layout so that list rows exist. The static helpers find views by text and
 * tap seats.
 */
package com.seldarel.movie;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seldarel.AppHost;
import com.seldarel.activity.GuideActivity;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.activity.SplashActivity;
import com.seldarel.movie.module.cinema.CinemaListActivity;
import com.seldarel.movie.module.city.CityListActivity;
import com.seldarel.movie.module.details.FilmDetailsActivity;
import com.seldarel.movie.module.details.ImageGalleryMovieActivity;
import com.seldarel.movie.module.main.MovieMainActivity;
import com.seldarel.movie.module.order.ui.MovieOrderActivity;
import com.seldarel.movie.module.order.ui.MovieOrderDetailsActivity;
import com.seldarel.movie.module.order.ui.MovieOrderListActivity;
import com.seldarel.movie.module.order.ui.MovieRepayActivity;
import com.seldarel.movie.module.ticket.MovieSessionActivity;
import com.seldarel.movie.module.ticket.SeatActivity;
import com.seldarel.movie.module.upcoming.UpcomingMovieActivity;
import com.seldarel.movie.util.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The movie-ticket jobs, each through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {

    /**
     * The app's SharedPrefs, used by setUp to seed state and by the tests to check what screens
     * stored.
     */
    private SharedPrefs prefs;

    @Before
    public void setUp() {
        AppHost.backend();
        prefs = SharedPrefs.getInstance(AppHost.app());
        // Every test starts in city 1903 with cinema 3001 chosen and an empty token, which the
        // login check later compares against with isEmpty.
        prefs.putString("city_id", "1903");
        prefs.putString("city_name", "武汉");
        prefs.putString("cinema_id", "3001");
        prefs.putString("cinema_name", "星光影城");
        prefs.putString("token", "");
    }

    @After
    public void tearDown() {
        // seldarel.location is a JVM-wide system property, so it is cleared after every test.
        System.clearProperty("seldarel.location");
    }

    @Test
    public void guidePicksLocatedCityThenCinemaThenHomeOpensMovieHome() {
        // The location comes as city name, latitude and longitude; the city picker then shows "武汉"
        // as the located city.
        System.setProperty("seldarel.location", "武汉市,30.59,114.30");
        // versionCode -1 and an empty cinema make the splash lead to the guide, as follow then
        // expects GuideActivity.
        prefs.putInt("versionCode", -1);
        prefs.putString("cinema_id", "");
        prefs.putString("cinema_name", "");
        AppHost.start(SplashActivity.class);
        GuideActivity guide = AppHost.follow();
        ((ViewPager) guide.findViewById(com.seldarel.R.id.vPager)).setCurrentItem(3);
        AppHost.idle(100);
        guide.findViewById(com.seldarel.R.id.start_btn).performClick();
        CityListActivity city = AppHost.follow();
        TextView located = city.findViewById(R.id.tvLocCity);
        ListView cities = city.findViewById(R.id.lvCityList);
        // Both the city list and the located name load on their own, so the test waits for both
        // before tapping.
        AppHost.until(() -> cities.getAdapter() != null && "武汉".contentEquals(located.getText()));
        // Tapping the located city stores id 1903 and starts the cinema list, whose intent is kept
        // to return its result.
        located.performClick();
        assertEquals("1903", prefs.getString("city_id"));
        Intent toCinema = AppHost.nextStarted();
        CinemaListActivity cinema = AppHost.start(toCinema);
        RecyclerView list = cinema.findViewById(R.id.recyclerView);
        AppHost.until(() -> list.getAdapter().getItemCount() == 3);
        layout(cinema);
        assertNotNull(text(list, "江城国际影城"));
        // row climbs from the matching text to the list's direct child; tapping it stores id 3001
        // and the short cinema name.
        row(list, "星光影城（光谷店）").performClick();
        assertEquals("3001", prefs.getString("cinema_id"));
        assertEquals("星光影城", prefs.getString("cinema_name"));
        // Robolectric does not pass results between activities by itself, so the cinema's result
        // is handed to the picker, which then finishes with RESULT_OK.
        shadowOf(city).receiveResult(toCinema, shadowOf(cinema).getResultCode(), shadowOf(cinema).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        // The guide gets RESULT_OK as if the picker had returned, and it moves on to
        // MainTabActivity.
        shadowOf(guide).receiveResult(new Intent(guide, CityListActivity.class), Activity.RESULT_OK, null);
        MainTabActivity main = AppHost.follow();

        View entry = main.findViewById(com.seldarel.R.id.movie_layout);
        Intent next;
        // Idles 100 ms and taps the movie entry again until an activity is started, for at most 10
        // seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        do {
            AppHost.idle(100);
            entry.performClick();
        } while ((next = AppHost.nextStarted()) == null && System.currentTimeMillis() < end);
        MovieMainActivity movie = AppHost.start(next);
        RecyclerView hot = movie.findViewById(R.id.hot_recyclerView);
        RecyclerView upcoming = movie.findViewById(R.id.upcoming_recyclerView);
        // The banner layout's first child is the ViewPager that holds the banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) movie.findViewById(R.id.bannerLayout)).getChildAt(0);
        AppHost.until(() -> hot.getAdapter().getItemCount() == 3 && upcoming.getAdapter().getItemCount() == 3
                && banner.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getCount());
        java.util.Set<String> opened = new java.util.HashSet<>();
        // Only the pages the ViewPager holds as children are tapped. Each start is recorded as
        // class, film_id and url, so repeated entries collapse in the set.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            Intent banned = AppHost.nextStarted();
            opened.add(banned.getComponent().getShortClassName() + " " + banned.getStringExtra("film_id") + " " + banned.getStringExtra("url"));
        }
        // One banner must open film 2001's details with no url extra.
        assertTrue(opened.toString(), opened.contains(".movie.module.details.FilmDetailsActivity 2001 null"));
        layout(movie);
        assertNotNull(text(hot, "银河漫游"));
        assertNotNull(text(upcoming, "未来之门"));
        assertEquals(5, ((ViewGroup) movie.findViewById(R.id.movieGoodsLayout)).getChildCount());
        // The cinema name in the title opens CinemaListActivity, and tvMoreMovie opens the
        // upcoming list.
        text(movie.findViewById(R.id.titleLayout), "星光影城").performClick();
        assertEquals(CinemaListActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        movie.findViewById(R.id.tvMoreMovie).performClick();
        assertEquals(UpcomingMovieActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void upcomingListShowsAllPagesAndHidesItsFooter() {
        UpcomingMovieActivity upcoming = AppHost.start(UpcomingMovieActivity.class);
        RecyclerView list = upcoming.findViewById(R.id.recyclerView);
        // The rows and the footer's progressBar are checked only after the adapter reaches 4
        // items.
        AppHost.until(() -> list.getAdapter().getItemCount() == 4);
        layout(upcoming);
        assertNotNull(text(list, "导演：林远"));
        assertNotNull(text(list, "主演：周航,许宁"));
        assertEquals(View.GONE, list.findViewById(R.id.progressBar).getVisibility());
        row(list, "雪山奇缘").performClick();
        // The row for "雪山奇缘" starts its details with film_id "2005".
        assertEquals("2005", AppHost.nextStarted().getStringExtra("film_id"));
    }

    @Test
    public void filmDetailsShowStillsGalleryAndBuyOpensSessions() {
        MainTabActivity main = AppHost.start(MainTabActivity.class);
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        AppHost.until(() -> {
            layout(main);
            RecyclerView films = main.findViewById(com.seldarel.R.id.hotmovie_recyclerview);
            return films != null && films.getChildCount() > 0;
        });
        RecyclerView films = main.findViewById(com.seldarel.R.id.hotmovie_recyclerview);
        films.getChildAt(0).performClick();
        FilmDetailsActivity details = AppHost.follow();
        TextView name = details.findViewById(R.id.tvMovieName);
        RecyclerView stills = details.findViewById(R.id.recyclerView);
        // Waits for both the film name and three stills, which load separately.
        AppHost.until(() -> "银河漫游".contentEquals(name.getText()) && stills.getAdapter().getItemCount() == 3);
        assertEquals("128分钟", ((TextView) details.findViewById(R.id.tvMovieTime)).getText().toString());
        assertEquals("8.6", ((TextView) details.findViewById(R.id.tvMovieScores)).getText().toString());
        assertEquals("一支科考队穿越虫洞寻找新的家园。", ((TextView) details.findViewById(R.id.expandable_text)).getText().toString());
        layout(details);
        // Tapping still 1, the second one, opens the gallery at that position, shown as "2/3";
        // moving the pager to item 2 shows "3/3".
        stills.getChildAt(1).performClick();
        ImageGalleryMovieActivity gallery = AppHost.follow();
        ViewPager pager = gallery.findViewById(R.id.viewPager);
        assertEquals("2/3", ((TextView) gallery.findViewById(R.id.tvIndex)).getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) gallery.findViewById(R.id.tvIndex)).getText().toString());
        assertTrue(details.findViewById(R.id.button).isClickable());
        details.findViewById(R.id.button).performClick();
        // Buy passes the film's id and score on to the sessions screen.
        Intent sessions = AppHost.nextStarted();
        assertEquals(MovieSessionActivity.class.getName(), sessions.getComponent().getClassName());
        assertEquals("2001", sessions.getStringExtra("film_id"));
        assertEquals("8.6", sessions.getStringExtra("film_scores"));
    }

    @Test
    public void cityPickerWithoutLocationOffersRetryAndGroupsCitiesByLetter() {
        // Without a location property the picker shows a "定位失败" retry text instead of a city.
        System.clearProperty("seldarel.location");
        CityListActivity city = AppHost.start(CityListActivity.class);
        ListView list = city.findViewById(R.id.lvCityList);
        TextView located = city.findViewById(R.id.tvLocCity);
        AppHost.until(() -> list.getAdapter() != null && located.getText().toString().startsWith("定位失败"));
        // 17 entries, hot cities first. Child 0 heads "热门" with "北京", child 1 hides its letter
        // because it is in the same group, and child 7 starts group "B".
        assertEquals(17, list.getAdapter().getCount());
        layout(city);
        assertEquals("热门", ((TextView) list.getChildAt(0).findViewById(R.id.tvFirstCode)).getText().toString());
        assertEquals("北京", ((TextView) list.getChildAt(0).findViewById(R.id.tvCityName)).getText().toString());
        assertEquals("B", ((TextView) list.getChildAt(7).findViewById(R.id.tvFirstCode)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvFirstCode).getVisibility());
        // Item 9 is "成都" with id 7; picking it stores both, starts the cinema list and finishes
        // the picker.
        list.performItemClick(list.getChildAt(9), 9, 9);
        assertEquals("7", prefs.getString("city_id"));
        assertEquals("成都", prefs.getString("city_name"));
        assertEquals(CinemaListActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(city.isFinishing());
    }

    @Test
    public void cinemaListChangesCityThroughThePicker() {
        CinemaListActivity cinema = AppHost.start(CinemaListActivity.class);
        RecyclerView list = cinema.findViewById(R.id.recyclerView);
        AppHost.until(() -> list.getAdapter().getItemCount() == 4);
        // The city name in the title opens the picker with from "cinema", so the picker finishes
        // with a result instead of only starting the cinema list.
        text(cinema.findViewById(R.id.titleLayout), "武汉").performClick();
        Intent toCity = AppHost.nextStarted();
        assertEquals("cinema", toCity.getStringExtra("from"));
        CityListActivity city = AppHost.start(toCity);
        ListView cities = city.findViewById(R.id.lvCityList);
        AppHost.until(() -> cities.getAdapter() != null);
        layout(city);
        cities.performItemClick(cities.getChildAt(0), 0, 0);
        assertTrue(city.isFinishing());
        // The picker's result is handed back by hand; the cinema list then reloads the three
        // cinemas of "北京".
        shadowOf(cinema).receiveResult(toCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        AppHost.until(() -> list.getAdapter().getItemCount() == 3);
        layout(cinema);
        assertNotNull(text(list, "京华电影城"));
        assertNotNull(text(cinema.findViewById(R.id.titleLayout), "北京"));
    }

    @Test
    public void sessionsThenSeatsWithLoginThenLockedOrderGoesToCheckout() {
        MovieSessionActivity sessions = AppHost.start(new Intent(AppHost.app(), MovieSessionActivity.class)
                .putExtra("film_id", "2001").putExtra("film_name", "银河漫游").putExtra("film_scores", "8.6"));
        // The tab layout's first child holds one view per day tab, each with its label as child 0.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) sessions.findViewById(R.id.tabLayout)).getChildAt(0);
        ViewGroup showings = sessions.findViewById(R.id.seasonView);
        AppHost.until(() -> tabs.getChildCount() >= 2 && showings.getChildCount() > 0);
        assertEquals("星光影城", ((TextView) sessions.findViewById(R.id.tvCinemaName)).getText().toString());
        View tomorrow = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            String label = ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText().toString();
            // Keeps the tab whose label is "明天", a space, then two two-digit numbers joined by a
            // dot; if more than one matches, the last one wins.
            if (label.matches("明天 \\d\\d\\.\\d\\d")) tomorrow = tabs.getChildAt(i);
        }
        tomorrow.performClick();
        View first = showings.getChildAt(0);
        assertEquals("14:00", ((TextView) first.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("40.00", ((TextView) first.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("60.00", ((TextView) first.findViewById(R.id.tvOriginalPrice)).getText().toString());
        assertNotNull(((TextView) first.findViewById(R.id.tvTime)).getTypeface());
        first.performClick();

        SeatActivity seats = AppHost.follow();
        ViewGroup map = seats.findViewById(R.id.seatLayout);
        AppHost.until(() -> map.getChildCount() > 0);
        // Fills the five-seat limit: row 1 seats 1 to 4 and row 2 seat 1, so the sixth seat is
        // refused with a toast.
        seat(map, 1, 1); seat(map, 1, 2); seat(map, 1, 3); seat(map, 1, 4); seat(map, 2, 1);
        seat(map, 2, 2);
        assertEquals("选座不能超过5位", ShadowToast.getTextOfLatestToast());
        // Row 2 seat 1 is tapped again to clear it, leaving four seats in row 1; row 3 seat 1 is
        // then refused with the skip toast.
        seat(map, 2, 1);
        seat(map, 3, 1);
        assertEquals("亲，不能跳选哦", ShadowToast.getTextOfLatestToast());
        // Clearing row 1 seat 2 leaves a gap between seats 1 and 3, so submit is refused.
        seat(map, 1, 2);
        seats.findViewById(R.id.submit).performClick();
        assertEquals("不能隔座选位", ShadowToast.getTextOfLatestToast());
        // Clearing seats 3 and 4 and picking seat 2 again leaves seats 1 and 2 side by side; the
        // two seat-info entries and later "1排1座 1排2座" confirm this.
        seat(map, 1, 3); seat(map, 1, 4); seat(map, 1, 2);
        assertEquals(2, ((ViewGroup) seats.findViewById(R.id.seatinfoLayout)).getChildCount());
        // Submitting while signed out starts the login screen, whose result seats must receive.
        seats.findViewById(R.id.submit).performClick();

        Intent toLogin = AppHost.nextStarted();
        Activity login = AppHost.start(toLogin);
        ((EditText) login.findViewById(com.seldarel.R.id.et_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(com.seldarel.R.id.et_login_pwd)).setText("123456");
        // A password login saves a token into the same prefs the seat screen reads.
        login.findViewById(com.seldarel.R.id.btn_login_pwd).performClick();
        AppHost.until(login::isFinishing);
        assertFalse(prefs.getString("token").isEmpty());
        // After login the seat screen locks the seats and starts the order screen, showing the
        // 15-minute toast.
        shadowOf(seats).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        // The start is awaited at the application level because the lock finishes in the
        // background.
        AppHost.until(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        assertEquals("请在15分钟内付款", ShadowToast.getTextOfLatestToast());

        Intent toOrder = AppHost.nextStarted();
        MovieOrderActivity order = AppHost.start(toOrder);
        assertEquals("银河漫游", ((TextView) order.findViewById(R.id.tvFilmName)).getText().toString());
        assertEquals("1号厅 1排1座 1排2座 ", ((TextView) order.findViewById(R.id.tvSeatNum)).getText().toString());
        assertTrue(((TextView) order.findViewById(R.id.tvSession)).getText().toString().startsWith("明天 "));
        TextView countdown = order.findViewById(R.id.order_counttime);
        // The countdown must show 14 minutes once the first minute begins to tick.
        AppHost.until(() -> countdown.getText().toString().contains("14"));
        EditText phone = order.findViewById(R.id.tvPhone);
        assertEquals("13800000001", phone.getText().toString());
        // An empty phone number is refused before checkout opens.
        phone.setText("");
        order.findViewById(R.id.submit).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        order.findViewById(R.id.submit).performClick();
        Intent toPay = AppHost.nextStarted();
        assertEquals("com.seldarel.activity.ChoosePayActivity", toPay.getComponent().getClassName());
        assertEquals("movie", toPay.getStringExtra("orderType"));
        // ticketCount follows the two seats that were chosen.
        assertEquals(2, toPay.getIntExtra("ticketCount", 0));
        String orderNo = toPay.getStringExtra("orderId");

        // A cancelled checkout leaves the order screen open.
        shadowOf(order).receiveResult(toPay, Activity.RESULT_CANCELED, null);
        assertFalse(order.isFinishing());
        // The order is paid straight through the backend with payType "YP" and a fixed payPwd
        // value, so the RESULT_OK below meets a paid order.
        post("api/pay/updatePayType", "token", prefs.getString("token"), "orderId", orderNo, "orderType", "3",
                "payType", "YP", "payPwd", "f379eaf3c831b04de153469d1bec345e");
        shadowOf(order).receiveResult(toPay, Activity.RESULT_OK, null);
        // On RESULT_OK the order screen sets result 1234 and opens the details. Seats then gets
        // that 1234 and finishes.
        assertEquals(1234, shadowOf(order).getResultCode());
        MovieOrderDetailsActivity details = AppHost.follow();
        TextView code = details.findViewById(R.id.tvValidationCode1);
        // The 8-digit validation code arrives once the details load.
        AppHost.until(() -> code.getText().toString().matches("\\d{8}"));
        assertEquals(orderNo, details.getIntent().getStringExtra("order_no"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.trValidationCode1).getVisibility());
        shadowOf(seats).receiveResult(toOrder, 1234, null);
        assertTrue(seats.isFinishing());

        // Back on sessions, the second poster switches to "深海之歌", whose first showing costs
        // "38.00".
        ViewPager posters = sessions.findViewById(R.id.viewPager);
        assertEquals(3, posters.getAdapter().getCount());
        posters.setCurrentItem(1);
        AppHost.until(() -> "深海之歌".contentEquals(((TextView) sessions.findViewById(R.id.tvMovieName)).getText())
                && "38.00".contentEquals(((TextView) showings.getChildAt(0).findViewById(R.id.tvPrice)).getText()));
    }

    @Test
    public void personTabOrdersShowDetailsAndRepayAnUnpaidOrder() {
        String login = post("api/user/login", "loginName", "13800000001", "password", "e14fcd72fc01736928c70c08a0328de5");
        // The token is cut from the raw reply with a regex: (?s) lets . cross newlines, and the
        // greedy leading .* picks the last "token" value in the reply.
        String token = login.replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1");
        prefs.putString("token", token);
        // Locks seats 6_7 and 6_8 and pays for them, then locks 7_7 and leaves it unpaid. The same
        // greedy regex takes the last order_no in each reply.
        String paid = post("api/movie/order/lockSeat", "token", token, "seq_no", "S005", "seat_ids", "6_7,6_8", "sc", "android")
                .replaceAll("(?s).*\"order_no\":\"([^\"]+)\".*", "$1");
        post("api/pay/updatePayType", "token", token, "orderId", paid, "orderType", "3", "payType", "YP",
                "payPwd", "f379eaf3c831b04de153469d1bec345e");
        String unpaid = post("api/movie/order/lockSeat", "token", token, "seq_no", "S005", "seat_ids", "7_7", "sc", "android")
                .replaceAll("(?s).*\"order_no\":\"([^\"]+)\".*", "$1");

        MainTabActivity main = AppHost.start(MainTabActivity.class);
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        AppHost.idle(200);
        main.findViewById(com.seldarel.R.id.film_layout).performClick();
        MovieOrderListActivity orders = AppHost.follow();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        AppHost.until(() -> list.getAdapter().getItemCount() > 2);
        layout(orders);
        // The texts checked below require the unpaid order to be child 0 and the paid order child
        // 1.
        View unpaidRow = list.getChildAt(0), paidRow = list.getChildAt(1);
        assertEquals("重新付款", ((TextView) unpaidRow.findViewById(R.id.tvIntroduce)).getText().toString());
        assertTrue(((TextView) paidRow.findViewById(R.id.tvIntroduce)).getText().toString().startsWith("验证码："));
        paidRow.performClick();
        assertEquals(paid, AppHost.nextStarted().getStringExtra("order_no"));

        unpaidRow.performClick();
        Intent toRepay = AppHost.nextStarted();
        MovieRepayActivity repay = AppHost.start(toRepay);
        TextView price = repay.findViewById(R.id.tvPrice);
        // Waits until the repay price, 42 for one seat, is shown.
        AppHost.until(() -> price.getText().toString().contains("42"));
        repay.findViewById(R.id.btnRepay).performClick();
        AppHost.until(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        Intent toOrder = AppHost.nextStarted();
        assertEquals(MovieOrderActivity.class.getName(), toOrder.getComponent().getClassName());
        // Repay rebuilds the order screen from the unpaid order's LockSeatBean.
        assertEquals(unpaid, ((com.seldarel.movie.model.LockSeatBean) toOrder.getSerializableExtra("lockSeat")).order_no);
        // Result 1234 finishes repay; the list then gets repay's result and must again hold more
        // than two items.
        shadowOf(repay).receiveResult(toOrder, 1234, null);
        assertTrue(repay.isFinishing());
        shadowOf(orders).receiveResult(toRepay, shadowOf(repay).getResultCode(), null);
        AppHost.until(() -> list.getAdapter().getItemCount() > 2);
    }

    /** Taps the seat at row and column (from 1) as a finger would: only an enabled seat reacts. */
    static void seat(ViewGroup map, int row, int col) {
        // Rows are children of the map, and seats are children of each row; both counts start at
        // 1, so seat(map, 2, 1) is row child 1, seat child 0.
        View v = ((ViewGroup) map.getChildAt(row - 1)).getChildAt(col - 1);
        // performClick calls the listener even on a disabled view, so this check is what makes a
        // tap act like a finger.
        assertTrue(v.isEnabled());
        v.performClick();
    }

    static String post(String path, String... kv) {
        // kv holds alternating keys and values, passed on to AppHost.post as they are.
        return AppHost.post(path, kv);
    }

    static View text(View root, String text) {
        // Searches depth-first in child order and returns the first TextView whose text equals the
        // given text, or null if none does.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The list's row (direct child) that shows the text. */
    static View row(ViewGroup list, String text) {
        View v = text(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        // Same forced 1080x1920 layout as Checkout.layout, so lists create the rows the tests
        // read.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }
}
