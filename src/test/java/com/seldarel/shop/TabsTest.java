/*
 * Opens the main tab screen, switches it to the goods-activity tab or the 2 km tab, and checks
 * what each fragment lists and which activity a click asks for. setUp clears the token and stores
 * city 1903 and cinema 3001 before any screen starts, because the 2 km tab's goods are expected to
 * be those of cinema 3001. The tab helper finds the shown fragment using its class's simple name
 * as the tag, so it depends on the tab host adding fragments under that tag.
 */
package com.seldarel.shop;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.GoodsWebViewActivity;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.common.PrefsHelper;
import com.seldarel.fragment.GoodsActivityFragment;
import com.seldarel.fragment.TwoKmFragment;
import com.seldarel.movie.module.details.FilmDetailsActivity;
import com.seldarel.views.FragmentTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The goods-activity tab and the 2 km tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Before
    public void setUp() {
        AppHost.backend();
        // No token is stored, so every test here runs without a logged-in user.
        PrefsHelper.getInstance().putString("token", null);
        PrefsHelper.getInstance().putString("city_id", "1903");
        PrefsHelper.getInstance().putString("cinema_id", "3001");
    }

    /** Switches the main screen to tab i and gives the view of the fragment shown there. */
    private static View tab(int i, Class<? extends Fragment> shown) {
        // Each call starts a new MainTabActivity. The short idle after the switch lets the new
        // tab's fragment be added before it is looked up.
        MainTabActivity main = AppHost.start(MainTabActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(i);
        AppHost.idle(50);
        return main.getSupportFragmentManager().findFragmentByTag(shown.getSimpleName()).getView();
    }

    @Test
    public void activityTabShowsTheActivityAdvertsAndOpensTheirPages() {
        View shown = tab(1, GoodsActivityFragment.class);
        final RecyclerView adverts = (RecyclerView) shown.findViewById(R.id.recyclerView);
        // Three adverts are expected. The wait also covers the load that finishes after the tab
        // opens.
        AppHost.until(() -> adverts.getAdapter().getItemCount() == 3);
        Rows.click(adverts, 1);
        assertEquals(Rows.BASE + "goods/1014.html", Rows.started(GoodsWebViewActivity.class).getStringExtra("url"));
        // an advert without a page opens nothing
        Rows.click(adverts, 2);
        // nextStarted gives null here, which shows that the click on advert 2 asked for no
        // activity.
        assertNull(AppHost.nextStarted());

        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) shown.findViewById(R.id.swipeRefreshLayout);
        Rows.pull(swipe);
        AppHost.until(() -> !swipe.isRefreshing());
        // After the pull the count is still three, so a refresh replaces the adverts rather than
        // adding to them.
        assertEquals(3, adverts.getAdapter().getItemCount());
    }

    @Test
    public void twoKmTabShowsTheCitysFilmsAndTheCinemasGoods() {
        View shown = tab(2, TwoKmFragment.class);
        final RecyclerView goods = (RecyclerView) shown.findViewById(R.id.movie_goods_recyclerview);
        // the film header, then the goods of cinema 3001 by popularity
        AppHost.until(() -> goods.getAdapter().getItemCount() == 4);
        assertEquals("双人观影爆米花套餐", Rows.text(goods, 1, R.id.goods_name));
        assertEquals("电影主题马克杯", Rows.text(goods, 3, R.id.goods_name));
        // The tap goes to the picture view inside row 2, not to the row itself. The expected page
        // is good 1001's.
        Rows.tap(Rows.row(goods, 2).findViewById(R.id.goods_picture));
        assertEquals(Rows.BASE + "goods/1001.html", Rows.started(GoodsWebViewActivity.class).getStringExtra("url"));

        // The film list is nested inside header row 0 and loads on its own, so it needs a wait of
        // its own before its first row is clicked.
        final RecyclerView films = (RecyclerView) Rows.row(goods, 0).findViewById(R.id.hotmovie_recyclerview);
        AppHost.until(() -> films.getAdapter().getItemCount() > 0);
        Rows.click(films, 0);
        String film = Rows.started(FilmDetailsActivity.class).getStringExtra("film_id");
        // Any of the three film ids is accepted. The assertion message shows the id that was found
        // if it is none of them.
        assertTrue(film, Arrays.asList("2001", "2002", "2003").contains(film));
    }
}
