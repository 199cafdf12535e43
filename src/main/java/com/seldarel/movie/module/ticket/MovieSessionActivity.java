/*
 * Lets the user pick a film and showtime at the cinema saved in SharedPrefs. initView loads that
 * cinema and asks the presenter for its films, and showFilms then fills the poster pager, picks
 * the current film and requests its showings. Those return through showDates as date tabs and
 * through showSessions as the session grid. Paging to another poster reloads the showings, the
 * cinema row opens CinemaListActivity and a showtime opens SeatActivity. A scroll listener pins
 * the date tabs in a fixed frame once they reach it.
 */
package com.seldarel.movie.module.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.model.ShowingItemBean;
import com.seldarel.movie.module.cinema.CinemaListActivity;
import com.seldarel.movie.util.SharedPrefs;
import com.seldarel.movie.widget.ItemsViewPager;
import com.seldarel.movie.widget.OnIndexSelectedListener;
import com.seldarel.movie.widget.TextBinder;
import com.seldarel.movie.widget.TextTabLayout;
import com.seldarel.movie.widget.TitleBar;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.blurry.Blurry;

public class MovieSessionActivity extends BaseMovieActivity implements SessionListView {
    // <editor-fold desc="field & view">
    TextView cinemaNameText;
    TextView addressText;
    TextView filmNameText;
    TextView scoresText;
    TextView runtimeText;
    TextTabLayout tabLayout;

    FrameLayout tabFixFrame;
    FrameLayout tabFrame;
    ScrollView scrollView;
    ImageView posterView;
    SessionView sessionView;
    TextView discountNameText;
    TextView discountTipText;
    int tabHeight;

    private ItemsViewPager viewPager;

    private View noScheduleView;
    private View progressText;
    private View emptyMovieView;
    private TitleBar titleBar;

    private String filmName;
    private String filmScores;

    PosterPagerAdapter pagerAdapter;
    @Inject
    SessionPresenterImpl presenter;
    // </editor-fold>

    // <editor-fold desc="handler & eventbus">
    private final Handler handler = new Handler();
    // </editor-fold>

    // <editor-fold desc="common">
    /**
     * 电影ID
     */
    String filmId;
    /**
     * 影院ID
     */
    String cinemaId;

    /**
     * On-screen x and y of the scrolling tab slot and of the fixed frame; only the y values at
     * index 1 are compared.
     */
    int[] tabLocation = new int[2];
    int[] tabFixLocation = new int[2];
    // </editor-fold>

    // <editor-fold desc="lifecyles">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_session_activity);
        buildComponent(this).injectMovieSession(this);
        Intent intent = getIntent();
        filmId = intent.getStringExtra("film_id");
        filmName = intent.getStringExtra("film_name");
        filmScores = intent.getStringExtra("film_scores");
        initData();
        initView();
    }

    @Override
    protected void initData() {
        titleBar = (TitleBar) findView(R.id.titleLayout);
        titleBar.setTitle(filmName);

        cinemaNameText = (TextView) findView(R.id.tvCinemaName);
        addressText = (TextView) findView(R.id.tvAddress);

        filmNameText = (TextView) findView(R.id.tvMovieName);
        scoresText = (TextView) findView(R.id.tvMovieScores);
        runtimeText = (TextView) findView(R.id.tvRuntime);


        progressText = findView(R.id.progressText);
        progressText.setVisibility(View.INVISIBLE);
        noScheduleView = findView(R.id.noScheduleView);
        emptyMovieView = findView(R.id.emptyMovieView);

        scrollView = (ScrollView) findView(R.id.scrollView);

        tabFixFrame = (FrameLayout) findView(R.id.tabFixFrame);
        tabFrame = (FrameLayout) findView(R.id.tabFrame);
        tabLayout = (TextTabLayout) findView(R.id.tabLayout);
        tabLayout.setItemSpace(32);
        tabLayout.setTextSize(15);
        tabLayout.setIndicatorFill(true);
        tabLayout.setIndicatorStyle(getResources().getColor(R.color.m_yellow), 2);
        tabLayout.setTextColors(getResources().getColor(R.color.m_black), getResources().getColor(R.color.m_yellow));

        sessionView = (SessionView) findView(R.id.seasonView);

        viewPager = (ItemsViewPager) findView(R.id.viewPager);
        viewPager.setPageMargin(5);
        viewPager.setPageHeightRatioForWidth(1.45f);
        viewPager.setPageOffsetRatio(0.35f);
        viewPager.setPageTransformer(new ScaleTransformer());

        viewPager.setPageLimit(5);

        posterView = (ImageView) findView(R.id.viewPagerBg);

        filmNameText.setText(filmName);
        scoresText.setText(filmScores);

        viewPager.setOnPageSelectedListener(new OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int position) {
                // The selected poster becomes the current film: the header updates, showings for
                // it and cinemaId are requested, and the old date tabs are cleared until showDates
                // refills them. The backdrop is then blurred from the new page.
                FilmBean film = pagerAdapter.getFilms().get(position);
                filmId = film.getAid();
                showFilm(film);
                //加载场次表
                presenter.loadShowings(cinemaId, filmId);
                tabLayout.clearTabs();

                loadPoster(posterView, position);
            }
        });
        findView(R.id.cinema_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1006 is handled in onActivityResult by rereading the cinema from
                // SharedPrefs and reloading its films.
                startActivityForResult(new Intent(getActivityContext(), CinemaListActivity.class),
                        1006);
            }
        });

        tabLayout.setOnTabItemClick(new TextBinder() {
            @Override
            public void bindText(TextView textView, int position) {
                // After jumping to that day's group, if the page is scrolled past scrollOffset, it
                // is set back to scrollOffset: for example, scrollOffset 400 and scrollY 650 give
                // 400 - 650 < 0, so scrollY becomes 400.
                sessionView.selectGroup(position);
                if (scrollOffset - scrollView.getScrollY() < 0) {
                    scrollView.setScrollY(scrollOffset);
                }
            }
        });

        sessionView.setOnItemClickListener(new ShowingItemCallback() {
            @Override
            public void onShowingSelected(int position, ShowingItemBean data) {
                Intent intent = new Intent(getActivityContext(), SeatActivity.class);
                intent.putExtra("filmName", filmNameText.getText().toString());
                intent.putExtra("seatItem", data);
                // Request code 101: an OK result from the seat screen finishes this activity too.
                startActivityForResult(intent, 101);
            }
        });

        //显示活动信息
        discountNameText = (TextView) findView(R.id.tvDiscountName);
        discountTipText = (TextView) findView(R.id.tvDiscountTip);
        // This callback gets the offer name and tip, and ignores the ticket argument; showSessions
        // hides both texts again for each new list.
        sessionView.setOnShowActivityInfo(new SeatSelectListener() {
            @Override
            public void onSeatsSubmitted(String ticket, String name, String tip) {
                discountNameText.setText(name);
                discountTipText.setText(tip);
                discountTipText.setVisibility(View.VISIBLE);
                discountNameText.setVisibility(View.VISIBLE);
            }
        });
        addScrollListener();
    }

    private void addScrollListener() {
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The fixed frame's position is read only while its y is still 0, so after layout
                // it is taken once; the slot's position is read on every scroll.
                if (tabFixLocation[1] == 0) {
                    tabFixFrame.getLocationOnScreen(tabFixLocation);
                }
                tabFrame.getLocationOnScreen(tabLocation);
                if (tabHeight == 0) {
                    tabHeight = tabLayout.getMeasuredHeight();
                }
                // When the slot reaches or passes the fixed frame, tabLayout moves into the fixed
                // frame and the current scroll is saved as scrollOffset; below it, the tabs
                // return. The indexOfChild checks make each move happen once per crossing.
                if (tabLocation[1] <= tabFixLocation[1]) {
                    if (tabFixFrame.indexOfChild(tabLayout) == -1) {
                        scrollOffset = scrollView.getScrollY();
                        tabFrame.removeView(tabLayout);
                        tabFixFrame.addView(tabLayout);
                    }
                } else {
                    if (tabFrame.indexOfChild(tabLayout) == -1) {
                        tabFixFrame.removeView(tabLayout);
                        tabFrame.addView(tabLayout);
                    }
                }
            }
        });
    }

    private void showFilm(FilmBean film) {
        filmNameText.setText(film.getTitle());
        titleBar.setTitle(film.getTitle());
        scoresText.setText(film.getMyscores());
        if (!TextUtils.isEmpty(film.getDuration())) {
            runtimeText.setText(String.format(getResources().getString(R.string.m_movie_runtime), film.getDuration()));
        }
    }

    private void loadPoster(ImageView posterView, final int position) {
        try {
            // The page is looked up with the position used as a view id. An unmeasured page gives
            // no blur, and any exception, such as one from a null view, is swallowed, so the
            // backdrop keeps its old image.
            View childview = viewPager.findViewById(position);
            if (childview.getMeasuredWidth() == 0 || childview.getMeasuredHeight() == 0) {
                return;
            }
            // Blurs a capture of the page with radius 5 and sampling 9, working asynchronously,
            // into the backdrop.
            Blurry.with(getActivityContext())
                    .radius(5)
                    .sampling(9)
                    .async()
                    .capture(childview)
                    .into(posterView);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {
        loadCinemaInfo();
        presenter.loadFilms(SharedPrefs.getInstance(getActivityContext()).getString("city_id"),cinemaId);
    }

    private void loadCinemaInfo() {
        cinemaNameText.setText(SharedPrefs.getInstance(getActivityContext())
                .getString("cinema_name"));
        addressText.setText(SharedPrefs.getInstance(getActivityContext())
                .getString("cinema_addr"));

        // cinemaId falls back to "0" when none is saved, and is passed to every loadFilms and
        // loadShowings call.
        cinemaId = SharedPrefs.getInstance(getActivityContext())
                .getString("cinema_id", "0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act: a finished seat flow (101) closes this screen, and a cinema pick
        // (1006) reloads the cinema and its films.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    finish();
                    break;
                case 1006:
                    loadCinemaInfo();
                    presenter.loadFilms(SharedPrefs.getInstance(getActivityContext()).getString("city_id"),cinemaId);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        posterView.setImageBitmap(null);
        posterView.setImageDrawable(null);
        super.onDestroy();
    }
    // </editor-fold>

    // <editor-fold desc="interfaces">
    @Override
    public void setFilmLoading(boolean loading) {
        if (loading) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void setSessionLoading(boolean loading) {
        // While loading, the empty notice and old sessions give way to the progress text; at the
        // end only that text is hidden, and showSessions or showEmpty decides what shows.
        if (loading) {
            showLoadingDialog();
            noScheduleView.setVisibility(View.GONE);
            progressText.setVisibility(View.VISIBLE);
            sessionView.setVisibility(View.INVISIBLE);
        } else {
            hideLoadingDialog();
            progressText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessage(int status, String message) {
        showToast(message);
    }

    @Override
    public void onData(SessionPresenter presenter) {

    }

    @Override
    public void showDates(List<String> data) {
        tabLayout.setTabData(data);
    }

    @Override
    public void showSessions(List<List<ShowingItemBean>> data) {
        // The offer texts are hidden for each new list until the session view reports an offer
        // again.
        discountTipText.setVisibility(View.INVISIBLE);
        discountNameText.setVisibility(View.INVISIBLE);
        sessionView.setVisibility(View.VISIBLE);

        progressText.setVisibility(View.GONE);
        noScheduleView.setVisibility(View.GONE);
        sessionView.setData(data);
    }

    /**
     * The scrollY at which the date tabs were last pinned; it is set in the scroll listener and
     * read by tab clicks.
     */
    int scrollOffset;
    @Override
    public void showFilms(List<FilmBean> films) {
        // A null or empty list shows the empty notice and clears the backdrop, tabs and sessions,
        // while the adapter update and showings request below still run.
        if (films == null || films.size() == 0) {
            emptyMovieView.setVisibility(View.VISIBLE);
            posterView.setImageDrawable(null);
            tabLayout.clearTabs();
            sessionView.removeAllViews();
        } else {
            emptyMovieView.setVisibility(View.GONE);

        }

        if (pagerAdapter == null) {
            pagerAdapter = new PosterPagerAdapter(viewPager);
        }

        pagerAdapter.setFilms(films);
        viewPager.setAdapter(pagerAdapter);

        // Looks for the film whose id equals filmId. With no match, index stays 0 and filmId
        // becomes the first film's id. For example, with ids [a, b, c], filmId b gives index 1,
        // and filmId x gives index 0 with filmId set to a.
        int index = 0;if (films != null && films.size() > 0) {
            for (int i = 0; i < films.size(); i++) {
                if (films.get(i).getAid().equals(filmId)) {
                    index = i;
                    break;
                }
            }
            if (index == 0) {
                FilmBean firstFilm = films.get(0);
                filmId = firstFilm.getAid();
            }
            FilmBean film = films.get(index);
            showFilm(film);
        }
        //加载场次表
        presenter.loadShowings(cinemaId, filmId);
        viewPager.setCurrentItem(index, false);

        final int finalIndex = index;
        //首次加载电影要刷新海报图
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPoster(posterView, finalIndex);
            }
        }, 450);
    }

    @Override
    public void showEmpty() {
        // With no showings, the notice replaces the session grid and the progress text.
        noScheduleView.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.GONE);
        sessionView.setVisibility(View.INVISIBLE);
    }
    // </editor-fold>
}
