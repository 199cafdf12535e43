/*
 * Checks that the two goods-list presenters page through results from a GoodsListService built on
 * the app's base URL. Each test asks for a first page, waits, then asks for the next page. Every
 * batch a listener receives is written as one line into pages, for example "first 1002 1001".
 * waitFor blocks on the size of that list, so each request must be followed by a wait for exactly
 * one more line before the next call is made.
 */
package com.seldarel.shop;

import com.seldarel.AppHost;
import com.seldarel.models.GoodsBean;
import com.seldarel.networking.GoodsListService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.GoodsListListener;
import com.seldarel.presenter.GoodsListPresenter;
import com.seldarel.presenter.GoodsListPresenter2;
import com.seldarel.presenter.GoodsListView;
import com.seldarel.resources.ResourceStrings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Paging of the goods lists: page after page from the server's own page number, up to its total. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {

    /**
     * The listeners fill this list with one line per delivered batch or error. JUnit makes a new
     * instance for each test, so the list always starts empty.
     */
    private final List<String> pages = new ArrayList<>();

    @Before
    public void setUp() {
        AppHost.backend();
    }

    private static GoodsListService service() {
        return new GoodsListService(new NetworkClient(ResourceStrings.baseUrl));
    }

    /**
     * Writes a batch as its kind followed by each good's id, separated by spaces. For example,
     * kind "next" with goods 1004 and 1005 gives "next 1004 1005", so the assertions can compare
     * whole pages in order.
     */
    private void page(String kind, List<GoodsBean> goods) {
        StringBuilder ids = new StringBuilder(kind);
        for (GoodsBean g : goods) ids.append(' ').append(g.getGoodId());
        pages.add(ids.toString());
    }

    /**
     * The count is cumulative over the test. After the second request, waitFor(2) waits for that
     * batch to join the first one.
     */
    private void waitFor(int count) {
        AppHost.until(() -> pages.size() == count);
    }

    @Test
    public void classGoodsComePageByPageAndARefreshStartsAgain() {
        GoodsListPresenter2 list = new GoodsListPresenter2(service());
        // The page size is 4 and the total is 6, so the first page holds four goods and the next
        // page holds the remaining two.
        list.setPageSize(4);
        list.setListener(new GoodsListListener() {
            public void onGoodsAppended(List<GoodsBean> goods) { page("first", goods); }
            public void onGoodsLoaded(List<GoodsBean> goods) { page("next", goods); }
            public void onLoadFinished() { }
            public void onResult(String code, String message) { pages.add("error " + message); }
        });
        // by sales, ascending
        list.requestFirstPage("41", "2", "asc");
        waitFor(1);
        list.requestNextPage("41", "2", "asc");
        waitFor(2);
        assertEquals(6, list.getTotalCount());
        // Asking for the first page again starts over, which is why the expected third and fourth
        // lines repeat the first two.
        list.requestFirstPage("41", "2", "asc");
        waitFor(3);
        list.requestNextPage("41", "2", "asc");
        waitFor(4);
        assertEquals(Arrays.asList("first 1002 1001 1006 1003", "next 1004 1005",
                "first 1002 1001 1006 1003", "next 1004 1005"), pages);
    }

    @Test
    public void searchPagesFollowTheKeywordAndSort() {
        GoodsListPresenter search = new GoodsListPresenter(service());
        // With a page size of 1 and two matches, each page holds exactly one good, so "first" and
        // "more" each name a single id.
        search.setPageSize(1);
        search.setListener(new GoodsListView() {
            public void onLoadingStart() { }
            public void onGoodsLoaded(List<GoodsBean> goods) { page("first", goods); }
            public void onMoreGoodsLoaded(List<GoodsBean> goods) { page("more", goods); }
            public void onResult(String code, String message) { pages.add("error " + message); }
        });
        search.setSortOrder("1", "asc");
        search.loadGoods("爆米花");
        waitFor(1);
        search.loadMoreGoods("爆米花");
        waitFor(2);
        assertEquals(Arrays.asList("first 1005", "more 1004"), pages);
        assertEquals(2, search.getTotalCount());
    }
}
