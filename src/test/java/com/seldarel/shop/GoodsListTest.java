/*
 * Opens GoodsListActivity with the extras each fragment reads and checks both lists against the
 * server's goods. For the category list it checks the sort tabs, the refresh and the web page a
 * row opens. For the special list it checks the header row, the sub-class tabs and the banners.
 * Tabs, rows and pulls go through Rows, and every result that needs the server is awaited with
 * AppHost.until.
 */
package com.seldarel.shop;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.GoodsListActivity;
import com.seldarel.activity.GoodsWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The goods list of a category (GoodsListCFragment) and the special goods list (GoodsListHFragment). */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    /**
     * Extras come as key, value pairs, and an odd count throws ArrayIndexOutOfBoundsException on
     * the last key.
     */
    private static GoodsListActivity open(String... extras) {
        Intent intent = new Intent(AppHost.app(), GoodsListActivity.class);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return AppHost.start(intent);
    }

    @Test
    public void categoryListSortsFlipsRefreshesAndOpensTheWebPage() {
        GoodsListActivity page = open("fragment_name", "GoodsListCFragment", "title", "影院周边", "id", "41");
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Goods load after start, so all six are awaited before any row is read.
        AppHost.until(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("影院周边", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // popularity, descending
        assertEquals("双人观影爆米花套餐", Rows.text(list, 0, R.id.goods_title));
        assertEquals("532", Rows.text(list, 0, R.id.goods_salesVolume));

        ViewGroup tabs = (ViewGroup) page.findViewById(R.id.tab_layout);
        // Tab 1 sorts by another field, and tapping it again reverses that order, so the first row
        // changes each time.
        Rows.tab(tabs, 1);
        AppHost.until(() -> "家庭观影套餐".equals(Rows.text(list, 0, R.id.goods_title)));
        Rows.tab(tabs, 1);
        AppHost.until(() -> "手办钥匙扣".equals(Rows.text(list, 0, R.id.goods_title)));
        Rows.tab(tabs, 2);
        AppHost.until(() -> "单人可乐爆米花".equals(Rows.text(list, 0, R.id.goods_title)));

        // a refresh keeps the sort: sales, descending
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.findViewById(R.id.swipeRefreshLayout);
        Rows.pull(swipe);
        // The refresh is done once the spinner stops. The count stays six, so the refreshed goods
        // replace the old ones rather than being added to them.
        AppHost.until(() -> !swipe.isRefreshing());
        assertEquals("单人可乐爆米花", Rows.text(list, 0, R.id.goods_title));
        assertEquals(6, list.getAdapter().getItemCount());

        // Row 1 in sales order is goods 1004, and its web page URL is built from that id under
        // Rows.BASE.
        Rows.click(list, 1);
        assertEquals(Rows.BASE + "goods/1004.html",
                Rows.started(GoodsWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void specialListShowsBannersSubClassTabsAndTheirGoods() {
        GoodsListActivity page = open("fragment_name", "GoodsListHFragment", "title", "零食节",
                "advertType", "food", "classId", "10");
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        // the header row, then the goods of the first sub class (休闲零食)
        AppHost.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("零食节", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("每日坚果礼盒", Rows.text(list, 1, R.id.goods_title));
        // The header row spans the full width of the list.
        assertEquals(list.getWidth(), Rows.row(list, 0).getWidth());

        ViewGroup tabs = (ViewGroup) page.findViewById(R.id.text_tab_layout);
        // The tab strip's first child holds one tab per sub class, two here.
        assertEquals(2, ((ViewGroup) tabs.getChildAt(0)).getChildCount());
        Rows.tab(tabs, 1);
        // After tab 1 the header stays at position 0, and rows 1 and 2 hold the second sub class's
        // goods.
        AppHost.until(() -> "柠檬气泡水".equals(Rows.text(list, 1, R.id.goods_title)));
        assertEquals("冷萃咖啡12瓶装", Rows.text(list, 2, R.id.goods_title));

        Rows.click(list, 2);
        assertEquals(Rows.BASE + "goods/1009.html",
                Rows.started(GoodsWebViewActivity.class).getStringExtra("url"));
        // The second banner opens its own goods page, apart from the list rows.
        Rows.tap(page.findViewById(R.id.advert_banner_second));
        assertEquals(Rows.BASE + "goods/1008.html",
                Rows.started(GoodsWebViewActivity.class).getStringExtra("url"));
    }
}
