/*
 * Checks movie rules against the backend set up by setUp, with a fixed city and cinema id stored
 * before every test. The rules covered are freeing a last-column seat by closing its chip,
 * relative date labels, the city list's letter index, city sorting when one city lacks an English
 * name, and how an order's status and age choose its row text and detail fields. The seat and post
 * helpers come from MovieJobsTest. The field helper reads private backend fields by reflection, so
 * a test can add seed data before a screen loads.
 */
package com.seldarel.movie;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldarel.AppHost;
import com.seldarel.movie.model.CityBean;
import com.seldarel.movie.model.OrderInfoBean;
import com.seldarel.movie.model.ShowingItemBean;
import com.seldarel.movie.module.city.CityListActivity;
import com.seldarel.movie.module.order.OrderListAdapter;
import com.seldarel.movie.module.order.ui.MovieOrderDetailsActivity;
import com.seldarel.movie.module.ticket.SeatActivity;
import com.seldarel.movie.util.DateUtils;
import com.seldarel.movie.util.SharedPrefs;
import com.seldarel.movie.widget.pinnedheader.CodeListViewIndex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.seldarel.movie.MovieJobsTest.layout;
import static com.seldarel.movie.MovieJobsTest.post;
import static com.seldarel.movie.MovieJobsTest.seat;
import static org.junit.Assert.*;

/** The rules that the movie jobs rest on: seats, date labels, the city index, order states. */
@RunWith(RobolectricTestRunner.class)
public class MovieRulesTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen reads the same city and cinema ids.
        AppHost.backend();
        SharedPrefs.getInstance(AppHost.app()).putString("city_id", "1903");
        SharedPrefs.getInstance(AppHost.app()).putString("cinema_id", "3001");
    }

    @Test
    public void closingTheChipOfALastColumnSeatFreesThatSeat() {
        ShowingItemBean showing = new ShowingItemBean();
        showing.seq_no = "S004";
        SeatActivity seats = AppHost.start(new Intent(AppHost.app(), SeatActivity.class)
                .putExtra("filmName", "银河漫游").putExtra("seatItem", showing));
        // The seat map holds one child group per row, with one child per seat in each group.
        ViewGroup map = seats.findViewById(R.id.seatLayout);
        AppHost.until(() -> map.getChildCount() > 0);
        seat(map, 4, 18);
        ViewGroup chips = seats.findViewById(R.id.seatinfoLayout);
        // Closing the only chip must empty the chip bar and unselect its seats; child 17 is
        // checked in both rows 3 and 4.
        chips.getChildAt(0).findViewById(R.id.close).performClick();
        assertEquals(0, chips.getChildCount());
        assertFalse(((ViewGroup) map.getChildAt(3)).getChildAt(17).isSelected());
        assertFalse(((ViewGroup) map.getChildAt(4)).getChildAt(17).isSelected());
    }

    @Test
    public void dateLabelsCountCalendarDays() {
        // The steps from today: +1 day gives tomorrow, -3 lands two days back, +2 returns to
        // today, and +1 month falls back to the plain yy-MM-dd HH:mm format.
        Calendar c = Calendar.getInstance();
        assertTrue(DateUtils.formatRelativeDate(c.getTimeInMillis()).startsWith("今天 "));
        c.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(DateUtils.formatRelativeDate(c.getTimeInMillis()).startsWith("明天 "));
        c.add(Calendar.DAY_OF_MONTH, -3);
        assertTrue(DateUtils.formatRelativeDate(c.getTimeInMillis()).startsWith("前天 "));
        c.add(Calendar.DAY_OF_MONTH, 2);
        c.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("yy-MM-dd HH:mm", Locale.getDefault()).format(c.getTime()),
                DateUtils.formatRelativeDate(c.getTimeInMillis()));
    }

    @Test
    public void indexBarJumpsToTheLettersSection() {
        CityListActivity city = AppHost.start(CityListActivity.class);
        ListView list = city.findViewById(R.id.lvCityList);
        AppHost.until(() -> list.getAdapter() != null);
        View decor = city.getWindow().getDecorView();
        // Measuring and laying out the window by hand gives the index bar a real height, which the
        // touch position below depends on.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 500);
        RelativeLayout holder = city.findViewById(R.id.rlist);
        CodeListViewIndex index = (CodeListViewIndex) holder.getChildAt(holder.getChildCount() - 1);
        // sections: 热门 B C G H N S T W; C starts at row 8
        float y = index.getHeight() * 2.5f / 9;
        long t = SystemClock.uptimeMillis();
        // With nine sections, a touch at 2.5/9 of the bar's height lands in the middle of the
        // third one.
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
        // A second layout applies the jump, so getFirstVisiblePosition and child 0 reflect it.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 500);
        assertEquals(8, list.getFirstVisiblePosition());
        assertEquals("重庆", ((TextView) list.getChildAt(0).findViewById(R.id.tvCityName)).getText().toString());
    }

    /** A city that the server sends without an English name keeps its own first code; the rest are still named and sorted. */
    @Test
    @SuppressWarnings("unchecked")
    public void aCityWithoutAnEnglishNameLeavesTheOthersSorted() throws Exception {
        // The backend's seed city list is reached by reflection, and the new city is put first so
        // it is read before the others.
        Object store = field(AppHost.backend(), "store");
        Map<String, String> lhasa = new HashMap<>();
        lhasa.put("city_id", "99");
        lhasa.put("city_name", "拉萨市");
        lhasa.put("en_city_name", "");
        lhasa.put("firstCode", "L");
        ((List<Map<String, String>>) field(field(store, "seed"), "cities")).add(0, lhasa);
        CityListActivity city = AppHost.start(CityListActivity.class);
        ListView list = city.findViewById(R.id.lvCityList);
        AppHost.until(() -> list.getAdapter() != null);
        CityBean first = (CityBean) list.getAdapter().getItem(0);
        // Item 0 is still the first hot city rather than the inserted one, and the last item sits
        // under W, so the list stays sorted.
        assertEquals("北京", first.getCityName());
        assertEquals("热门", first.getFirstCode());
        CityBean last = (CityBean) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals("W", last.getFirstCode());
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class itself, so inherited fields are not
        // found and a missing name throws.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void orderStatesDecideTheRowTextAndTheDetails() {
        OrderListAdapter adapter = new OrderListAdapter(R.layout.movie_order_list_item);
        String now = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.US).format(System.currentTimeMillis());
        // Sixteen minutes of age is past the unpaid window for status 2, which then shows as
        // cancelled.
        String old = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.US).format(System.currentTimeMillis() - 16 * 60000L);
        // Each case holds the status, the add time, the expected status text, and the expected
        // intro text or null to skip that check.
        String[][] cases = {{"2", now, "(未付款)", "重新付款"}, {"2", old, "(已取消)", null},
                {"7", now, "(已付款)", "购票失败，请联系客服"}, {"10", now, "(未付款)", null}, {"1", now, "(已付款)", "验证码：11 取票码：22"}};
        for (String[] c : cases) {
            OrderInfoBean o = new OrderInfoBean();
            o.status = Integer.parseInt(c[0]);
            o.add_time = c[1];
            // For status 1 the comma-separated code is split into the two labelled numbers, 11 and
            // 22.
            o.validation_code = "11,22";
            adapter.getData().clear();
            adapter.getData().add(o);
            // Each case gets a fresh holder bound to position 0, so no text carries over from the
            // case before.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(AppHost.app()), 0);
            adapter.onBindViewHolder(holder, 0);
            assertEquals(c[2], ((TextView) holder.itemView.findViewById(R.id.tvStatus)).getText().toString());
            if (c[3] != null) {
                assertEquals(c[3], ((TextView) holder.itemView.findViewById(R.id.tvIntroduce)).getText().toString());
            }
        }

        String login = post("api/user/login", "loginName", "13800000001", "password", "e14fcd72fc01736928c70c08a0328de5");
        // (?s) lets .* cross line breaks; if no token matches, the whole response is kept as the
        // value.
        String token = login.replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1");
        SharedPrefs.getInstance(AppHost.app()).putString("token", token);
        // Locks seat 8_9 for showing S005 and reads back the order number, then cancels that order
        // so the details screen has a cancelled order to show.
        String orderNo = post("api/movie/order/lockSeat", "token", token, "seq_no", "S005", "seat_ids", "8_9", "sc", "android")
                .replaceAll("(?s).*\"order_no\":\"([^\"]+)\".*", "$1");
        post("api/movie/order/canceOrder", "token", token, "order_no", orderNo, "sc", "android");
        MovieOrderDetailsActivity details = AppHost.start(new Intent(AppHost.app(), MovieOrderDetailsActivity.class)
                .putExtra("order_no", orderNo));
        TextView status = details.findViewById(R.id.tvStatus);
        // A cancelled order shows 已取消 and hides the first validation code row.
        AppHost.until(() -> "已取消".contentEquals(status.getText()));
        assertEquals(View.GONE, details.findViewById(R.id.trValidationCode1).getVisibility());
    }
}
