/*
 * Drives the search screen through one session. It shows the results for the keyword passed in the
 * intent, presses tab 1 twice to flip the price order, and opens the goods web page from a row. It
 * then types new searches into the box, including an empty one and one with no match. Results
 * arrive asynchronously, so each step waits for the list to be visible again before reading rows.
 */
package com.seldarel.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.GoodsWebViewActivity;
import com.seldarel.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The search page: results for the keyword, sort tabs, a new search from its box, the empty tip. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @Test
    public void searchSortsSearchesAgainAndTellsWhenNothingIsFound() {
        Intent intent = new Intent(AppHost.app(), SearchActivity.class).putExtra("keyword", "爆米花");
        SearchActivity page = AppHost.start(intent);
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // The list becomes visible only once results are in. Reading rows before that would find
        // none.
        AppHost.until(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("双人观影爆米花套餐", Rows.text(list, 0, R.id.goods_title));

        ViewGroup tabs = (ViewGroup) page.findViewById(R.id.tab_layout);
        // Pressing the same tab twice reverses its order. After the first press the 49.00 good is
        // on top, and after the second press the 25.00 good is.
        Rows.tab(tabs, 1);
        AppHost.until(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("49.00", Rows.text(list, 0, R.id.goods_price));
        Rows.tab(tabs, 1);
        AppHost.until(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("25.00", Rows.text(list, 0, R.id.goods_price));

        // After the second press, row 0 is good 1005. Its page URL is the app's base address
        // followed by goods/1005.html.
        Rows.click(list, 0);
        assertEquals(Rows.BASE + "goods/1005.html",
                Rows.started(GoodsWebViewActivity.class).getStringExtra("url"));

        EditText box = (EditText) page.findViewById(R.id.search_edt);
        box.setText("耳机");
        // Tapping iv_right runs a search with the box's text. The list's visibility is then used
        // as the sign that the new results are in.
        Rows.tap(page.findViewById(R.id.iv_right));
        AppHost.until(() -> list.getVisibility() == View.VISIBLE);
        // the price order stays: 耳机 also finds the goods of the class 耳机音箱
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("便携蓝牙音箱", Rows.text(list, 0, R.id.goods_title));
        // an empty search keeps the term: sorting still finds 耳机's goods
        box.setText("");
        Rows.tap(page.findViewById(R.id.iv_right));
        // Tab 2 runs the search again with the kept term, so the count stays at two.
        Rows.tab(tabs, 2);
        AppHost.until(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(2, list.getAdapter().getItemCount());

        box.setText("不存在的商品");
        Rows.tap(page.findViewById(R.id.iv_right));
        // When nothing is found, the list goes GONE and the empty tip shows. That is why the wait
        // is on the empty view rather than on the list.
        final View empty = page.findViewById(R.id.tv_empty);
        AppHost.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
