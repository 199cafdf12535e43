/*
 * Runs a shopping home screen that fills a banner pager, category and advert grids, fixed advert
 * images, a movie poster and a paged goods grid. loadData creates the adapters, then asks
 * HomePresenter for data, and the presenter answers through the HomeView show methods, which
 * refill the backing lists and notify the adapters. Goods arrive twelve per page: a scroll
 * listener on the outer scroll view calls loadMoreGoods at the bottom, and the loadingMore flag,
 * set before each goods request and cleared in showGoods, stops requests from overlapping. Every
 * advert tap goes through handleAdvertClick, which chooses a target screen from the advert's URL
 * string. Sign-in dialogs wait in pendingSignInList while the fragment is paused or hidden.
 */
package com.seldarel.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.activity.GoodsActivity;
import com.seldarel.activity.GoodsCategoryActivity;
import com.seldarel.activity.GoodsListActivity;
import com.seldarel.activity.GoodsWebViewActivity;
import com.seldarel.activity.NormalLoginAcitvity;
import com.seldarel.adapter.AdvertAdapter;
import com.seldarel.adapter.AdvertPagerAdapter;
import com.seldarel.adapter.AdvertSpecialClickListener;
import com.seldarel.adapter.BannerAdapter;
import com.seldarel.adapter.BannerClickListener;
import com.seldarel.adapter.GoodsCardAdapter;
import com.seldarel.adapter.HomeAdvertAdapter;
import com.seldarel.adapter.LoadMoreWrapperAdapter;
import com.seldarel.adapter.ViewPagerClickListener;
import com.seldarel.common.AppConfig;
import com.seldarel.common.AppConstants;
import com.seldarel.common.GoodsSpanSizeLookup;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.HomeComponentImpl;
import com.seldarel.di.factory.HomePageModule;
import com.seldarel.image.ImageLoader;
import com.seldarel.image.LoadingFooterHelper;
import com.seldarel.models.AdvertsBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.models.SignInBean;
import com.seldarel.models.UpdateInfoBean;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.module.details.FilmDetailsActivity;
import com.seldarel.movie.module.main.MovieMainActivity;
import com.seldarel.presenter.HomePresenter;
import com.seldarel.presenter.HomeView;
import com.seldarel.views.AutoScrollViewPager;
import com.seldarel.views.CirclePageIndicator;
import com.seldarel.views.CombineView;
import com.seldarel.views.CustomSwipeRefreshLayout;
import com.seldarel.views.DialogView;
import com.seldarel.views.FullyGridLayoutManager;
import com.seldarel.views.LoadingFooter;
import com.seldarel.views.OuterScrollView;
import com.seldarel.views.SignInDialog;
import com.seldarel.xmdatasdk.device.Analytics;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Home page
 */
public class HomeFragment extends BaseFragment implements HomeView {
    @Bind(R.id.swipe_layout)
    CustomSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.scrol_lview)
    OuterScrollView scrollView;

    @Bind(R.id.view_pager)
    AutoScrollViewPager imageViewPager;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    /**
     * Stays null until setupComponent injects it, so every request method depends on injection
     * having run first.
     */
    @Inject
    HomePresenter homePresenter;
    @Bind(R.id.categories_layout)
    RecyclerView categories;
    @Bind(R.id.advertises)
    RecyclerView advertises;
    @Bind(R.id.specials)
    RecyclerView specials;
    @Bind(R.id.advertise1)
    ImageView advertise1;
    @Bind(R.id.advertise2)
    ImageView advertise2;
    @Bind(R.id.advertise3)
    ImageView advertise3;
    @Bind(R.id.movie_title_img)
    ImageView movieImg;
    @Bind(R.id.more_goods_recyclerview)
    RecyclerView moreGoodsRecyclerView;
    @Bind(R.id.left_view)
    CombineView searchView;
    @Bind(R.id.right_view)
    CombineView shopcarView;
    /**
     * Cached from preferences in loadData and onResume; onResume compares this value with the
     * stored one to detect a cinema change.
     */
    private String cinemaId;
    private String cityId;
    /**
     * Set by showFilms once a film is returned; until then jumpToMovie ignores taps.
     */
    private boolean movieAvailable;
    /**
     * Backing list given to GoodsCardAdapter in initGoodsList. showGoods clears it or appends to
     * it and then notifies the RecyclerView's adapter.
     */
    private ArrayList<GoodsBean> goodsList = new ArrayList<>();

    @OnClick(R.id.movie_layout)
    protected void jumpToMovie() {
        if (movieAvailable)
            startActivity(new Intent(getActivity(), MovieMainActivity.class));
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void setupComponent(){
        HomeComponentImpl.builder()
                .setHomeFragmentModule(new HomePageModule())
                .build()
                .inject(this);
    }
    /**
     * Must run before loadData, because loadData and everything it starts use the bound view
     * fields.
     */
    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.left_view)
    public void search() {
        getActivity().startActivity(new Intent(getActivity(), GoodsCategoryActivity.class));
    }

    @OnClick(R.id.right_view)
    public void share() {
        Intent intent = new Intent(getContext(), GoodsWebViewActivity.class);
        intent.putExtra("url", AppConstants.SHARE_URL);
        startActivity(intent);
    }

    /**
     * The init methods build all adapters before any presenter request is sent, so the show
     * callbacks always find an adapter to notify.
     */
    @Override
    public void loadData() {
        checkAppVersion();
        searchView.setImg(R.drawable.btn_search_selector);
        shopcarView.setImg(R.drawable.btn_shopcar_selector);

        swipeRefreshLayout.setRefreshing(true);
        // The ids are read before requestCinemaAdvert, which is skipped while cinemaId is empty
        // and sends cityId.
        cityId = PrefsHelper.getInstance().getString("city_id");
        cinemaId = PrefsHelper.getInstance().getString("cinema_id");
        initCategories();
        initAdverts();
        initSpecials();
        initGoodsList();
        homePresenter.requestAdverts();
        homePresenter.requestHomeData();
        requestAccountInfo();
        requestCinemaAdvert();
        requestSignInInfo();
        swipeRefreshLayout.setNestedScrollView(scrollView);
        final int size = goodsList.size();
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // A scroll event is ignored while a goods request is in flight. When the content
                // has moved up (y smaller than before), only the position is recorded, so loading
                // is triggered only while scrolling down.
                if (!loadingMore) {
                    int y = scrollView.getScrollY();
                    if (y < lastScrollY) {
                        lastScrollY = y;
                        return;
                    }
                    lastScrollY = y;
                    View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    // Measures how far the last child's bottom lies below the visible area. For
                    // example, a child bottom of 2400, a view height of 1800 and scrollY 600 give
                    // 0, which is the only value that triggers loading.
                    int distanceToEnd = view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
                    //reach the end of page and list is not the end
                    if (!loadingMore && distanceToEnd == 0 && size < totalGoodsCount) {
                        loadMoreGoods();
                    }
                }
            }
        });
        // A pull to refresh repeats the data requests and reloads page one, but it neither
        // rebuilds the adapters nor checks the app version again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                homePresenter.requestAdverts();
                homePresenter.requestHomeData();
                loadFirstGoodsPage();
                requestAccountInfo();
                requestCinemaAdvert();
                requestSignInInfo();
            }
        });
        loadFirstGoodsPage();
    }

    GoodsCardAdapter goodsAdapter;
    LoadMoreWrapperAdapter wrapperAdapter;
    FullyGridLayoutManager gridLayoutManager;

    /**
     * GoodsCardAdapter is wrapped in LoadMoreWrapperAdapter, which is the adapter set on the
     * RecyclerView and the one notified later. GoodsSpanSizeLookup receives the wrapper and the
     * grid's span count of 2, so it sizes positions as the RecyclerView sees them.
     */
    private void initGoodsList() {
        goodsAdapter = new GoodsCardAdapter(getActivity(), goodsList);

        wrapperAdapter = new LoadMoreWrapperAdapter(goodsAdapter);
        gridLayoutManager = new FullyGridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GoodsSpanSizeLookup(wrapperAdapter, gridLayoutManager.getSpanCount()));
        moreGoodsRecyclerView.setAdapter(wrapperAdapter);
        moreGoodsRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.h(getActivity()).a(getResources().getColor(R.color.home_divider)).c(R.dimen.margin_7).b());
        moreGoodsRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.k(getActivity())
                .a(getResources().getColor(R.color.home_divider))
                .c(R.dimen.margin_7)
                .b());
        moreGoodsRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Skipped while no token is stored, for example after onLoginRequired has cleared it.
     */
    private void requestAccountInfo() {
        String token = PrefsHelper.getInstance().getString("token");
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("token", token);
            homePresenter.requestAccountInfo(parameters);
        }
    }

    /**
     * Needs both a non-empty token and a customer id that differs from AppConfig.EmptyString; only
     * the token is sent.
     */
    public void requestSignInInfo() {
        String token = PrefsHelper.getInstance().getString("token");
        String custId = PrefsHelper.getInstance().getString("cust_id");
        if (!TextUtils.isEmpty(token) && !AppConfig.EmptyString.equals(custId)) {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("token", token);
            homePresenter.requestSignInInfo(parameters);
        }
    }

    /**
     * Requests one item from page 1 with type 1 for the cached city; showFilms then uses the first
     * film returned.
     */
    final void requestCinemaAdvert() {
        if (!TextUtils.isEmpty(cinemaId)) {
            Map<String, String> params = new HashMap<>();
            params.put("type", "1");
            params.put("p", "1");
            params.put("limit", "1");
            params.put("city_id", cityId);
            homePresenter.requestFilms(params);
        }
    }

    /**
     * Stores the presenter in the base class field and registers this fragment as its view, so the
     * presenter's results reach the HomeView methods here.
     */
    @Override
    public void attachPresenter() {
        this.presenter = homePresenter;
        homePresenter.attachView(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Called from each showScroller that brings banners, so each call sets a new adapter and adds
     * another page-change listener on the pager.
     */
    private void initBanner() {
        final AdvertPagerAdapter adapter = new AdvertPagerAdapter(getActivity(), bannerList);
        imageViewPager.setAdapter(adapter);
        indicator.setViewPager(imageViewPager);
        imageViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset == 0) {//customSwipeRefreshLayout is only enabled when scroller view is idle
                    setRefreshEnabled(true);
                } else {
                    setRefreshEnabled(false);
                }
            }
        });
        adapter.setListener(new ViewPagerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes bannerList, which showScroller refilled just before this
                // adapter was built.
                AdvertsBean bean = bannerList.get(position);
                String url = bean.getDetailUrl();
                handleAdvertClick(bean.getTitle(), url, bean.getId());
            }
        });
    }

    private void setRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Auto scrolling pauses while the fragment is not in the foreground; onResume starts it
        // again.
        imageViewPager.stopAutoScroll();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is set here and cleared in onResume. While it is set, showSignIns defers its
        // dialog and onCompleted shows a toast instead of a dialog.
        paused = true;
        super.onSaveInstanceState(outState);
    }

    private boolean paused;
    private boolean hidden;

    /**
     * Shows any deferred sign-in dialog and restarts the banner. The film request is resent when
     * the stored cinema differs from the cached one: with a cached "5" and a stored "7", both ids
     * are reread and requestCinemaAdvert runs. A null cinemaId always triggers a reread.
     */
    @Override
    public void onResume() {
        super.onResume();

        paused = false;
        if (pendingSignInList != null && pendingSignInList.size() > 0)
            showSignIns(pendingSignInList);
        imageViewPager.startAutoScroll();
        if (cinemaId == null || !cinemaId.equals(PrefsHelper.getInstance().getString("cinema_id"))) {

            cityId = PrefsHelper.getInstance().getString("city_id");
            cinemaId = PrefsHelper.getInstance().getString("cinema_id");
            requestCinemaAdvert();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag is stored before anything else so that showSignIns, whether called here or
        // later, sees the current visibility.
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
        // On becoming visible, a pending dialog is shown if there is one; otherwise sign-in info
        // is requested again.
        if (!hidden) {
            if (pendingSignInList != null && pendingSignInList.size() > 0)
                showSignIns(pendingSignInList);
            else
                requestSignInInfo();
        }
    }

    /**
     * Backing lists given to the adapters in the init methods; the show callbacks clear and refill
     * them and then notify those adapters.
     */
    List<AdvertsBean> bannerList = new ArrayList<>();
    List<AdvertsBean> categoryList = new ArrayList<>();
    List<AdvertsBean> advertList = new ArrayList<>();
    List<AdvertsBean> specialList = new ArrayList<>();
    BannerAdapter categoryAdapter;
    AdvertAdapter advertAdapter;
    HomeAdvertAdapter specialAdapter;

    private void initCategories() {
        categoryAdapter = new BannerAdapter(getActivity(), categoryList);
        // The categories grid uses four columns, the adverts grid two and the specials list one.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 4);

        categories.setLayoutManager(layoutManager);
        categories.setAdapter(categoryAdapter);
        categoryAdapter.setListener(new BannerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AdvertsBean bean = categoryList.get(position);
                String url = bean.getDetailUrl();
                handleAdvertClick(bean.getTitle(), url, bean.getId());
            }
        });
    }

    private void initAdverts() {
        advertAdapter = new AdvertAdapter(getActivity(), advertList);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 2);
        advertises.setLayoutManager(layoutManager);
        advertises.setAdapter(advertAdapter);
        advertises.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.h(getActivity()).a(getResources().getColor(R.color.home_advert_divider)).c(R.dimen.size_1).b());
        advertises.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.k(getActivity())
                .a(getResources().getColor(R.color.home_advert_divider)).c(R.dimen.size_1).b());
        advertAdapter.setListener(new AdvertSpecialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                handleAdvertClick(advertList.get(position).getTitle(), advertList.get(position).getDetailUrl(), advertList.get(position).getId());
            }
        });
    }

    private void initSpecials() {
        specialAdapter = new HomeAdvertAdapter(getActivity(), specialList);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 1);
        specials.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.h(getActivity()).a(getResources().getColor(R.color.home_divider)).c(R.dimen.margin_7).b());
        specials.setLayoutManager(layoutManager);
        specials.setAdapter(specialAdapter);
    }

    /**
     * currentPage holds the page number last returned by showGoods; totalGoodsCount is the
     * server's total; lastScrollY records the previous scroll offset to tell the scroll direction.
     */
    private int currentPage = 1;
    int totalGoodsCount;
    int lastScrollY = 0;
    boolean loadingMore = false;

    /**
     * Each show callback stops the refresh spinner even when its data is null, and a null list
     * leaves the previous content in place.
     */
    @Override
    public void showScroller(List<AdvertsBean> banners) {
        swipeRefreshLayout.setRefreshing(false);
        if (banners != null) {
            bannerList.clear();
            bannerList.addAll(banners);
            initBanner();
        }
    }

    @Override
    public void showNavigate(List<AdvertsBean> navigates) {
        swipeRefreshLayout.setRefreshing(false);
        if (navigates != null) {
            categoryList.clear();
            categoryList.addAll(navigates);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The first three adverts fill the fixed image views and the rest go to the adverts grid. With
     * seven adverts, items 0 to 2 load into advertise1 to advertise3 and items 3 to 6 make four
     * grid cells. With fewer than three, the unused image views keep their earlier image and
     * listener.
     */
    @Override
    public void showSevenAdverts(final List<AdvertsBean> adverts) {
        swipeRefreshLayout.setRefreshing(false);
        if (adverts != null) {
            advertList.clear();
            for (int i = 0; i < adverts.size(); i++) {
                if (i == 0) {
                    ImageLoader.loadImage(getActivity(), adverts.get(i).getPicUrl(), advertise1);
                    // The listener reads from the adverts list passed in, not from advertList,
                    // which holds only the items from index 3 on.
                    advertise1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdvertsBean bean = adverts.get(0);
                            String url = bean.getDetailUrl();
                            handleAdvertClick(bean.getTitle(), url, bean.getId());
                        }
                    });
                } else if (i == 1) {
                    ImageLoader.loadImage(getActivity(), adverts.get(i).getPicUrl(), advertise2);
                    advertise2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdvertsBean bean = adverts.get(1);
                            String url = bean.getDetailUrl();
                            handleAdvertClick(bean.getTitle(), url, bean.getId());
                        }
                    });
                } else if (i == 2) {
                    ImageLoader.loadImage(getActivity(), adverts.get(i).getPicUrl(), advertise3);
                    advertise3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdvertsBean bean = adverts.get(2);
                            String url = bean.getDetailUrl();
                            handleAdvertClick(bean.getTitle(), url, bean.getId());
                        }
                    });
                } else {
                    advertList.add(adverts.get(i));
                }
            }

            advertAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showAdverts(List<AdvertsBean> adverts) {
        swipeRefreshLayout.setRefreshing(false);
        if (adverts != null) {
            specialList.clear();
            specialList.addAll(adverts);
            specialAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Any result message reported by the presenter ends the refresh spinner and is shown as a
     * toast.
     */
    @Override
    public void onResult(String type, String message) {
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.getInstance().show(message);
    }

    /**
     * An analytics event is logged only when the advert has an id, and it is tagged with this
     * class's simple name. The url string then picks the screen to open, and a url that matches
     * none of the cases opens nothing.
     */
    public void handleAdvertClick(String name, String url, String id) {

        if (!TextUtils.isEmpty(id)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("adId", id);
            params.put("page", getClass().getSimpleName());
            Analytics.trackEvent(getActivity(), "adClick", params);
        }
        Intent intent = null;
        if (TextUtils.isEmpty(url)) {
            // An advert with no url opens the movie screen with request code 2.
            startActivityForResult(new Intent(getActivity(), MovieMainActivity.class), 2);
        } else {
            boolean urlValid = false;
            try {
                new URL(url);
                urlValid = true;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (urlValid) {
                intent = new Intent(getActivity(), GoodsWebViewActivity.class);
                String targetUrl;
                if (url.contains("http://") || url.contains("https://"))
                    targetUrl = url;
                else
                    targetUrl = "http://" + url;
                intent.putExtra("url", targetUrl);
            } else if (url.contains("classId")) {
                // For "classId_3_41", the split gives three parts, so advertType is "3" and
                // classId is "41". A url with two or fewer parts opens nothing.
                String[] params = url.split("_");
                if (params.length > 2) {
                    intent = new Intent(getActivity(), GoodsListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name", GoodsListHFragment.class.getSimpleName());
                    bundle.putString("title", name);
                    bundle.putString("advertType", params[1]);//not classId
                    bundle.putString("classId", params[2]);
                    intent.putExtras(bundle);
                }
            } else if (url.contains("movie")) {
                // For "movie_88", film_id is "88"; a url of "movie" alone splits into one part and
                // opens nothing.
                String[] params = url.split("_");
                if (params.length > 1) {
                    intent = new Intent(getActivity(), FilmDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("film_id", params[1]);
                    intent.putExtras(bundle);
                }
            }
            if (intent != null)
                startActivity(intent);
        }
    }

    @Override
    public void showFilms(ArrayList<FilmBean> films) {
        //get movie available and show img
        if (films.size() > 0) {
            FilmBean bean = films.get(0);
            ImageLoader.loadImage(getActivity(), bean.getLitpic(), movieImg);
            movieAvailable = true;
        } else {
            // An empty drawable clears the poster from any earlier load.
            movieImg.setImageDrawable(new BitmapDrawable());
        }
    }

    /**
     * Sends the platform type and the current version code; showUpdateInfo compares the server's
     * version number with that same code.
     */
    private void checkAppVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("systemType", "1");
        params.put("version", String.valueOf(SmiApp.getInstance().getVersionCode()));
        homePresenter.checkUpdate(params);
    }

    @Override
    public void showUpdateInfo(UpdateInfoBean bean) {
        // The dialog appears only when the server version is higher, for example 12 against an
        // installed 11. Both buttons just close it, and setCanceledOnTouchOutside(false) stops an
        // outside tap from doing so.
        if (bean.getVerNumber() > SmiApp.getInstance().getVersionCode()) {
            AlertDialog dialog = (new AlertDialog.Builder(getActivity())
                    .setTitle("版本更新")
                    .setMessage(bean.getVerDesc())
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).create());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onLoginRequired() {
        // Clearing the token makes later calls to requestAccountInfo and requestSignInInfo skip
        // their requests, and makes sign-in taps open the login screen.
        PrefsHelper.getInstance().putString("token", null);
    }

    @Override
    public void showGoods(PageBaseBean<GoodsBean> goodsList) {
        if (goodsList != null && goodsList.getTotalCount() > 0) {
            moreGoodsRecyclerView.setVisibility(View.VISIBLE);
            currentPage = goodsList.getCurrentPage();
            totalGoodsCount = goodsList.getTotalCount();
            // Page 1 replaces the list, which is how a refresh discards old goods; later pages
            // append. Page 1 with 12 items followed by page 2 gives 24 items.
            if (currentPage <= 1) this.goodsList.clear();
            this.goodsList.addAll(goodsList.getList());
        }
        // Runs even for a null or empty result, so the footer and the loadingMore flag are reset
        // and scrolling can trigger loading again.
        moreGoodsRecyclerView.getAdapter().notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        LoadingFooterHelper.setFooterState(moreGoodsRecyclerView, LoadingFooter.State.Normal);
        loadingMore = false;
    }

    ArrayList<SignInBean> pendingSignInList;

    @Override
    public void showSignIns(ArrayList<SignInBean> signInBeans) {
        // The dialog is deferred while the fragment is paused or hidden; onResume or
        // onHiddenChanged shows it later.
        if (paused || hidden) {
            this.pendingSignInList = signInBeans;
            return;
        }
        // Cleared before the dialog is shown, so a later resume or unhide does not show the same
        // list a second time.
        this.pendingSignInList = null;
        final SignInDialog dialog = new SignInDialog();
        dialog.setSignIns(signInBeans);
        dialog.setOnSignClickListener(new SignInDialog.HandleSignClickListener() {
            @Override
            public void onSignClick(final SignInBean signInfo) {
                // A sign-in entry without a goods id does nothing when tapped. Without a token,
                // the login screen opens instead of the goods page.
                if (!TextUtils.isEmpty(signInfo.getGoodsId())) {
                    String token = PrefsHelper.getInstance().getString("token");
                    if (!TextUtils.isEmpty(token)) {
                        Intent intent = new Intent(getActivity(), GoodsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", signInfo.getGoodsId());
                        bundle.putString("classpk", String.valueOf(signInfo.getClassPk()));
                        intent.putExtras(bundle);
                        startActivity(intent);

                    } else
                        startActivity(new Intent(getActivity(), NormalLoginAcitvity.class));
                }
            }
        });
        dialog.setOnConfirmListener(new SignInDialog.SignDialogListener() {
            @Override
            public void onConfirmClick() {
                homePresenter.submit(Collections.singletonMap("token", PrefsHelper.getInstance().getString("token")));
            }
        });
        dialog.show(getActivity());
    }

    @Override
    public void onCompleted() {
        // While paused the success dialog is not shown, and a toast reports the result instead.
        if (paused) {
            ToastUtil.getInstance().show(getResources().getString(R.string.sign_in_succeed));
        } else {
            final DialogView dialogView = DialogView.newInstance(R.layout.dialog_sign_in_succeed);
            dialogView.setViewHandleListener(new DialogView.ViewHandleListener() {
                @Override
                public void onViewCreated(final View view, AlertDialog dialog) {
                    ImageButton closeBtn = (ImageButton) view.findViewById(R.id.btn_ok);
                    closeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogView.dismiss();
                        }
                    });
                }
            }, R.id.btn_ok);
            // The isAdded check keeps a second success callback from adding the same dialog
            // fragment twice.
            if (!dialogView.isAdded()) dialogView.show(getActivity());
        }

    }

    public void loadMoreGoods() {
        // The flag is set before the footer check, so a call that returns early still blocks the
        // scroll listener until showGoods clears it.
        loadingMore = true; //false after the goods are loaded
        if (LoadingFooterHelper.getFooterState(moreGoodsRecyclerView) == LoadingFooter.State.Loading)
            return;
        // More goods are requested only while fewer than the total are held; otherwise the footer
        // is set to its end state and no request is sent.
        if (goodsList.size() < totalGoodsCount) {
            LoadingFooterHelper.setFooterState(getActivity(), moreGoodsRecyclerView, Integer.parseInt("12"), LoadingFooter.State.Loading, null);
            requestMoreGoods();
        } else {
            LoadingFooterHelper.setFooterState(getActivity(), moreGoodsRecyclerView, Integer.parseInt("12"), LoadingFooter.State.TheEnd, null);
        }
    }

    private void requestMoreGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("classId", "41");
        params.put("sortType", "2");
        params.put("orderType", "desc");
        // The expression is evaluated left to right, so currentPage 2 gives 2 + 1 = 3 and then
        // "3", not "21".
        params.put("currentPage", currentPage + 1 + "");
        params.put("pageSize", "12");
        homePresenter.requestGoods(params);
    }

    /**
     * Uses the same class, sort and page size as requestMoreGoods but always asks for page 1, so
     * showGoods replaces the list rather than adding to it.
     */
    final void loadFirstGoodsPage() {
        loadingMore = true; //false after the goods are loaded
        Map<String, String> params = new HashMap<>();
        params.put("classId", "41");
        params.put("sortType", "2");
        params.put("orderType", "desc");
        params.put("currentPage", 1 + "");
        params.put("pageSize", "12");
        homePresenter.requestGoods(params);
    }


}
