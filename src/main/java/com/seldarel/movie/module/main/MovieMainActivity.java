/*
 * Hosts the movie home screen: a banner carousel, horizontal lists of hot and upcoming films, and
 * the goods tile grid, all filled by the injected presenter calling back into the MovieMainView
 * methods here. onCreate sets the layout, injects the presenter, wires views and listeners in
 * initData, then starts four loads in initView; pull-to-refresh repeats initView. City and cinema
 * ids come from SharedPrefs, and onResume reloads hot films when the stored cinema id changed
 * since the previous resume. Taps open the film details, session, upcoming, cinema-list or web
 * screens.
 */
package com.seldarel.movie.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.base.OnItemClickListener;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.model.MovieAdvertBean;
import com.seldarel.movie.model.MovieBannerBean;
import com.seldarel.movie.module.cinema.CinemaListActivity;
import com.seldarel.movie.module.details.FilmDetailsActivity;
import com.seldarel.movie.module.ticket.MovieSessionActivity;
import com.seldarel.movie.module.upcoming.UpcomingMovieActivity;
import com.seldarel.movie.util.SharedPrefs;
import com.seldarel.movie.util.StringUtils;
import com.seldarel.movie.widget.DecorationBuilder;
import com.seldarel.movie.widget.SmiSwipeRefreshLayout;
import com.seldarel.movie.widget.TitleBar;
import com.seldarel.movie.widget.banner.BannerLayout;

import java.util.List;

import javax.inject.Inject;

public class MovieMainActivity extends BaseMovieActivity implements MovieMainView {

    /**
     * Set by buildComponent(this).injectMovieMain(this) in onCreate, which must happen before
     * initView uses it.
     */
    @Inject MovieMainPresenterImpl presenter;
    UpcomingFilmAdapter upcomingAdapter;
    HotFilmAdapter hotAdapter;
    private MovieGoodsLayout goodsLayout;
    private BannerLayout bannerLayout;
    private TitleBar titleBar;
    /**
     * Saved by initView and reused by onResume when it reloads hot films.
     */
    private String cityId;
    /**
     * Cinema id seen at the previous onResume; it is null until the first resume, so that first
     * resume never triggers a reload.
     */
    private String cinemaId;
    private SmiSwipeRefreshLayout refreshLayout;
    private MovieBannerAdapter bannerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_main_activity);
        // Injection must come before initView, which calls the presenter straight away.
        buildComponent(this).injectMovieMain(this);
        // initData must run before initView because it creates the adapters and looks up the views
        // that the presenter's callbacks write into.
        initData();
        initView();
    }

    @Override
    protected void initData() {
        titleBar = findView(R.id.titleLayout);
        titleBar.setTitle(R.string.m_main_title);
        titleBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivityContext(), CinemaListActivity.class);
                startActivity(intent);
            }
        });
        refreshLayout = findView(R.id.refreshLayout);
        refreshLayout.setScrollUpChild(findView(R.id.scrollView));
        bannerLayout = findView(R.id.bannerLayout);
        bannerLayout.setIndicatorColorChecked(getResources().getColor(R.color.m_yellow));
        // The banner is 70% of the screen width tall; for example, 1080 px wide gives 756 px.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = (int) (0.7f * width);
        // LinearLayout params assume the banner's parent is a LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        bannerLayout.setLayoutParams(lp);
        RecyclerView recyclerView1 = findView(R.id.hot_recyclerView);
        RecyclerView recyclerView2 = findView(R.id.upcoming_recyclerView);
        int gap = 13;
        int gap2 = 16;
        recyclerView1.addItemDecoration(new DecorationBuilder(this, gap, gap2).setEdgesEnabled(true).buildHorizontal());
        recyclerView2.addItemDecoration(new DecorationBuilder(this, gap, gap2).setEdgesEnabled(true).buildHorizontal());
        recyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        goodsLayout = findView(R.id.movieGoodsLayout);
        hotAdapter = new HotFilmAdapter(this, R.layout.movie_main_film_item);
        recyclerView1.setAdapter(hotAdapter);
        upcomingAdapter = new UpcomingFilmAdapter(this, R.layout.movie_main_film_item2);
        recyclerView2.setAdapter(upcomingAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Both film lists open the same details screen, keyed by the film's aid under the
                // extra "film_id".
                FilmBean data = hotAdapter.getData().get(position);
                Intent intent = new Intent(getActivityContext(), FilmDetailsActivity.class);
                intent.putExtra("film_id", data.getAid());
                startActivity(intent);
            }
        });
        upcomingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                FilmBean data = upcomingAdapter.getData().get(position);
                Intent intent = new Intent(getActivityContext(), FilmDetailsActivity.class);
                intent.putExtra("film_id", data.getAid());
                startActivity(intent);
            }
        });
        findView(R.id.tvMoreMovie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivityContext(), UpcomingMovieActivity.class));
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reruns all four loads with freshly read prefs; hideLoading then
                // stops the refresh spinner.
                initView();
            }
        });
        goodsLayout.setMovieGoodsClickListener(new MovieGoodsClickListener() {
            @Override
            public void onGoodsClick(MovieAdvertBean data) {
                String detailUrl = data.detailUrl;
                // TextUtils.isEmpty treats null as empty, so adverts without a detail URL ignore
                // the tap.
                if(!TextUtils.isEmpty(detailUrl)) {
                    try {
                        // The web screen is looked up by class name at runtime; if the class is
                        // absent, the exception is printed and nothing opens.
                        Intent intent = new Intent(getActivityContext(), Class.forName("com.seldarel.activity.GoodsWebViewActivity"));
                        intent.putExtra("url", detailUrl);
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Only cityId is stored in the field here; the cinema id is read into a local, and the
        // field is left for onResume to update.
        cityId = SharedPrefs.getInstance(getActivityContext()).getString("city_id");
        String cinemaId = SharedPrefs.getInstance(getActivityContext()).getString("cinema_id");
        // These are four independent requests; of them, only loadFilms shows the loading dialog.
        presenter.loadFilms(cityId, cinemaId);
        presenter.loadUpcomingFilms(cityId);
        presenter.loadBanners();
        presenter.loadMovieMall();
    }

    // 更新标题栏影院名称
    @Override
    protected void onResume() {
        super.onResume();
        titleBar.setRightTitle(SharedPrefs.getInstance(getActivityContext()).getString("cinema_name"));
        String cinemaId = SharedPrefs.getInstance(getActivityContext()).getString("cinema_id");
        // A change in the stored cinema, for example from "A" to "B" after using the cinema list,
        // reloads hot films with "B". On the first resume the field is null, and initView has
        // already loaded.
        if (this.cinemaId != null && !this.cinemaId.equals(cinemaId)) {
            presenter.loadFilms(cityId, cinemaId);
        }
        // Recorded after the comparison so the next resume compares against this value.
        this.cinemaId = cinemaId;
    }

    @Override
    public void onData(MovieMainPresenter data) {
        // do nothing
    }

    @Override
    public void onMessage(int code, String message) {
        // do nothing
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        // Also ends a pull-to-refresh animation, since every refresh path ends with this call.
        refreshLayout.setRefreshing(false);
        hideLoadingDialog();
    }

    @Override
    public void showHotFilms(List<FilmBean> data) {
        hotAdapter.replaceAll(data);
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreHotFilms(List<FilmBean> data) {
        // An empty or null result for the saved city and cinema falls back to
        // loadDefaultCityFilms. That result arrives through showHotFilms, so the fallback cannot
        // repeat.
        if (data == null || data.size() == 0) {
            presenter.loadDefaultCityFilms();
            return;
        }
        hotAdapter.replaceAll(data);
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUpcomingFilms(List<FilmBean> data) {
        upcomingAdapter.replaceAll(data);
        upcomingAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGoods(List<MovieAdvertBean> data) {
        goodsLayout.setData(data);
    }

    @Override
    public void showBanners(List<MovieBannerBean> data) {
        // A null list leaves the current banners and autoplay state untouched.
        if (data != null) {
            // The first call creates the adapter and registers the click routing once; later calls
            // give the same adapter the new items and set it on the layout again.
            if (bannerAdapter == null) {
                bannerAdapter = new MovieBannerAdapter();
                bannerAdapter.setItems(data);
                bannerAdapter.setOnItemClickListener(new com.seldarel.movie.widget.banner.OnItemClickListener<MovieBannerBean>() {
                    @Override
                    public void onItemClick(int position, MovieBannerBean item) {
                        String url = item.getUrl();
                        // Routing: http URLs open the web screen. Any other URL is checked with
                        // isCcId, which opens the session screen, and with isXqId, which opens
                        // details, each using getSecondSegment as the film id and skipping a null
                        // id. The two checks are independent, so a URL matching both opens both.
                        if (StringUtils.isHttpUrl(url)) {
                            Class<?> pClass;
                            try {
                                pClass = Class.forName("com.seldarel.activity.GoodsWebViewActivity");
                                Intent intent = new Intent(getActivityContext(), pClass);
                                intent.putExtra("url", url);
                                getActivityContext().startActivity(intent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (StringUtils.isCcId(url)) {
                                String id = StringUtils.getSecondSegment(url);
                                if (id != null) {
                                    Intent intent = new Intent(getActivityContext(), MovieSessionActivity.class);
                                    intent.putExtra("film_id", id);
                                    startActivity(intent);
                                }
                            }
                            if (StringUtils.isXqId(url)) {
                                String id = StringUtils.getSecondSegment(url);
                                if (id != null) {
                                    Intent intent = new Intent(getActivityContext(), FilmDetailsActivity.class);
                                    intent.putExtra("film_id", id);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });
                bannerLayout.setBannerAdapter(bannerAdapter);
            } else {
                bannerAdapter.setItems(data);
                bannerLayout.setBannerAdapter(bannerAdapter);
            }
            // Autoplay is started again on every non-null banner update.
            bannerLayout.startAutoPlay();
        }
    }

}
