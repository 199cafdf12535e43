/*
 * Shows a titled goods list for one category: a header with three advert banners and a row of
 * subcategory tabs, followed by goods rows with pull-to-refresh and load-more paging. loadData
 * requests the adverts and the subcategories; once subcategories arrive, the first one's goods are
 * requested, and tab clicks, refreshes and paging reuse currentClassId. Three listener objects
 * receive presenter results and update the adapter, the footer and the loading views. A scroll
 * listener moves the tab row between its slot in the header and a fixed container, so it stays
 * pinned once the header scrolls past.
 */
package com.seldarel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.activity.GoodsWebViewActivity;
import com.seldarel.adapter.GoodsListAdapter;
import com.seldarel.adapter.LoadMoreWrapperAdapter;
import com.seldarel.adapter.OnPositionChangedListener;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.GoodsListSpecialComponentImpl;
import com.seldarel.di.factory.GoodsModule;
import com.seldarel.listeners.EndlessRecyclerOnScrollListener;
import com.seldarel.models.AdvertsBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.GoodsClass;
import com.seldarel.presenter.AdvertListPresenter;
import com.seldarel.presenter.AdvertsListener;
import com.seldarel.presenter.GoodsCategoryListener;
import com.seldarel.presenter.GoodsCategoryPresenter;
import com.seldarel.presenter.GoodsListListener;
import com.seldarel.presenter.GoodsListPresenter2;
import com.seldarel.image.ImageLoader;
import com.seldarel.image.LoadingFooterHelper;
import com.seldarel.views.CustomSwipeRefreshLayout;
import com.seldarel.views.LoadingFooter;
import com.seldarel.views.OnTabItemClickListener;
import com.seldarel.views.TextTabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Passed to GoodsListAdapter as its OnPositionChangedListener, so item positions come back to
 * onPositionChanged.
 */
public class GoodsListHFragment extends BaseFragment implements OnPositionChangedListener {

    /**
     * The three presenters are filled by setupComponent; attachPresenter wires each to its
     * listener field below.
     */
    @Inject
    GoodsListPresenter2 goodsPresenter;
    @Inject
    GoodsCategoryPresenter classPresenter;

    @Inject
    AdvertListPresenter advertPresenter;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.swipe_layout)
    CustomSwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.fixed_container)
    FrameLayout fixed_container;

    @Bind(R.id.loading_layout)
    LinearLayout loadingLayout;

    private ViewGroup headerView;
    ImageView advertImageFirst, advertImageSecond, advertImageThird;

    /**
     * Both read from the arguments in initViews and used only as request keys in loadData.
     */
    private String advertType, classId;

    GoodsListAdapter goodsAdapter;

    LinearLayoutManager layoutManager;

    TextTabLayout tabLayout;
    /**
     * Stays 0 until the first scroll, when it is read from the tab's measured height.
     */
    int tabHeight;//标签的高度

    /**
     * The tab row's home slot inside the header; the tab is moved out of it while pinned and put
     * back on scroll-down.
     */
    FrameLayout originalTabContainer;
    List<GoodsClass> goodsClasses;
    /**
     * The subcategory whose goods are shown; null until subcategories arrive, so an earlier
     * refresh passes null.
     */
    String currentClassId;

    /**
     * Only index 1, the on-screen y, is compared; index 0 is filled but unused.
     */
    int[] containerLocation = new int[2];
    int[] fixedContainerLocation = new int[2];

    /**
     * Pages through goods for currentClassId when the list nears its end, showing the footer's
     * loading or end state.
     */
    private EndlessRecyclerOnScrollListener endlessScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void loadMore(View loadMoreItemView) {
            super.loadMore(loadMoreItemView);

            // Skips the call while a page is still loading, so one scroll burst does not request
            // the same page twice.
            if (LoadingFooterHelper.getFooterState(recyclerView) == LoadingFooter.State.Loading) {
                return;
            }

            // For example, with 24 goods shown and a total of 30 another page is requested; at 30
            // of 30 the footer switches to the end state.
            if (goodsAdapter.getGoods().size() < goodsPresenter.getTotalCount()) {
                // Parses to 12 and is passed as the limit argument of setFooterState.
                int limit = Integer.parseInt("12");
                LoadingFooterHelper.setFooterState(getActivity(), recyclerView, limit, LoadingFooter.State.Loading, null);

                goodsPresenter.loadMoreGoods(currentClassId);
            } else {
                LoadingFooterHelper.setFooterState(getActivity(), recyclerView, Integer.parseInt("12"), LoadingFooter.State.TheEnd, null);
            }
        }
    };


    /**
     * Switches the goods list to the clicked subcategory and keeps the pinned tab from covering
     * the first row.
     */
    OnTabItemClickListener tabClickListener = new OnTabItemClickListener() {
        @Override
        public void onItemClick(TextView itemView, int position) {
            // Without loaded subcategories the old currentClassId is refreshed again.
            if (null != goodsClasses) {
                currentClassId = goodsClasses.get(position).getClassId();
            }

            goodsPresenter.refreshGoods(currentClassId);

            //如果顶部tab固定了，则点击时要滚动到 第一个item的位置，再滚动 tabLayout的高度
            if (containerLocation[1] <= fixedContainerLocation[1]) {
                // Item 1 is the first goods row after the header at 0; offsetting it by tabHeight
                // places it just below the pinned tab.
                layoutManager.scrollToPositionWithOffset(1, tabHeight);
            }
        }
    };


    RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The fixed container is read once and then cached; a reading of 0 means not yet read.
            if (0 == fixedContainerLocation[1]) {
                fixed_container.getLocationOnScreen(fixedContainerLocation);
            }
            originalTabContainer.getLocationOnScreen(containerLocation);

            if (0 == tabHeight) {
                tabHeight = tabLayout.getMeasuredHeight();
            }
            //tab 的  起始y坐标 <=tab固定容器的 起始y坐标时 ，则 把tab加入到到固定容器
            if (containerLocation[1] <= fixedContainerLocation[1]) {
                if (fixed_container.indexOfChild(tabLayout) == -1) {
                    originalTabContainer.removeView(tabLayout);
                    fixed_container.addView(tabLayout);
                }
            } else {
                //如果origin里面 没tab了，则从当前固定容器中移除 添加回原来的容器
                if (originalTabContainer.indexOfChild(tabLayout) == -1) {
                    fixed_container.removeView(tabLayout);
                    originalTabContainer.addView(tabLayout);
                }
            }
        }
    };


    GoodsCategoryListener classCallback = new GoodsCategoryListener() {
        @Override
        public void onGoodsClassesLoaded(List<GoodsClass> classes) {

        }

        // Builds tab titles from the subcategories, selects the first and loads its goods; an
        // empty list leaves the tabs unset and requests no goods.
        @Override
        public void onSubClassesLoaded(List<GoodsClass> subClasses) {
            int size = subClasses.size();
            if (size > 0) {
                goodsClasses = subClasses;

                GoodsClass goodsClass;
                List<String> titles = new ArrayList<>(size);
                for (GoodsClass gc : subClasses) {
                    titles.add(gc.getClassName());
                }

                // The first subcategory is the default selection, matching the tab row's first
                // title.
                goodsClass = subClasses.get(0);
                tabLayout.setTabData(titles);
                currentClassId = goodsClass.getClassId();

                goodsPresenter.refreshGoods(currentClassId);
            }
            // Runs even for an empty list, so the loading view never stays up after a successful
            // reply.
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // On failure only the loading view is hidden; the list stays invisible as set in initViews
        // and the message is shown as a toast.
        @Override
        public void onResult(String status, String message) {
            loadingLayout.setVisibility(View.GONE);
            ToastUtil.getInstance().show(message);
        }
    };


    GoodsListListener goodsCallback = new GoodsListListener() {
        @Override
        public void onGoodsLoaded(List<GoodsBean> list) {
            // Notifies through the wrapper adapter so header and footer positions update with the
            // goods.
            goodsAdapter.addGoods(list);
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onGoodsAppended(List<GoodsBean> list) {
            goodsAdapter.setGoods(list);
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        // Ends both the swipe spinner and the footer loading state, which unblocks the next
        // loadMore call.
        @Override
        public void onLoadFinished() {
            swipeRefreshLayout.setRefreshing(false);
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
        }

        @Override
        public void onResult(String status, String message) {
            ToastUtil.getInstance().show(message);
        }
    };

    AdvertsListener advertCallback = new AdvertsListener() {
        @Override
        public void onAdvertsLoaded(List<AdvertsBean> advertsBeanList) {
            // Only the first three adverts are used: with five, indexes 3 and 4 match no case;
            // with two, the third banner keeps no image or click handler.
            int size = advertsBeanList.size();
            if (size > 0) {

                for (int i = 0; i < size; i++) {
                    final AdvertsBean advert = advertsBeanList.get(i);
                    switch (i) {
                        case 0:
                            ImageLoader.loadImageSimple(getActivity(), advert.getPicUrl(), advertImageFirst);
                            advertImageFirst.setOnClickListener(new AdvertItemClickListener(GoodsListHFragment.this, advert.getId(), advert.getDetailUrl()));
                            break;
                        case 1:
                            ImageLoader.loadImageSimple(getActivity(), advert.getPicUrl(), advertImageSecond);
                            advertImageSecond.setOnClickListener(new AdvertItemClickListener(GoodsListHFragment.this, advert.getId(), advert.getDetailUrl()));
                            break;
                        case 2:
                            ImageLoader.loadImageSimple(getActivity(), advert.getPicUrl(), advertImageThird);
                            advertImageThird.setOnClickListener(new AdvertItemClickListener(GoodsListHFragment.this, advert.getId(), advert.getDetailUrl()));
                            break;
                    }
                }
            }
        }

        @Override
        public void onResult(String status, String message) {
        }
    };

    @Override
    public View createView(LayoutInflater inflater) {
        // A null parent is passed, so layout parameters come from the layout's own root.
        return inflater.inflate(R.layout.layout_common_special_include, null, false);
    }

    @Override
    public void setupComponent() {
        // Fills the @Inject presenter fields; it must run before attachPresenter or loadData use
        // them.
        GoodsListSpecialComponentImpl.builder()
                .setGoodsListSpecialModule(new GoodsModule())
                .build().inject(this);
    }

    @Override
    public void initViews(View root) {

        // Requires an arguments bundle; title defaults to empty text, advertType and classId to
        // null.
        Bundle bundle = getArguments();
        String title = bundle.getString("title", "");
        advertType = bundle.getString("advertType", null);
        classId = bundle.getString("classId", null);

        tvTitle.setText(title);


        swipeRefreshLayout.setRecyclerView(recyclerView);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new SpaceItemDecoration(this, this.getActivity(), 10));
        recyclerView.addOnScrollListener(recyclerScrollListener);

        // The list stays hidden behind the loading view until the subcategory reply arrives.
        recyclerView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        goodsAdapter = new GoodsListAdapter(this);
        // Goods go through the wrapper, which adds the header at position 0 and the paging footer.
        LoadMoreWrapperAdapter loadMoreAdapter = new LoadMoreWrapperAdapter(goodsAdapter);

        // Must run before addHeaderView and before the tab setup below, since it creates
        // headerView and tabLayout.
        initHeaderView();

        loadMoreAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(loadMoreAdapter);


        //初始化 标签样式
        tabLayout.setTextSize(15);
        tabLayout.setItemSpace(10);
        tabLayout.setOnTabItemClick(tabClickListener);

        initListeners();
    }

    /**
     * 初始化 head view
     */
    private void initHeaderView() {
        // Inflated against recyclerView without attaching, so its layout parameters fit the list
        // while the wrapper adapter adds it.
        headerView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_header_three_banners, recyclerView, false);
        advertImageFirst = ButterKnife.findById(headerView, R.id.advert_banner_first);
        advertImageSecond = ButterKnife.findById(headerView, R.id.advert_banner_second);
        advertImageThird = ButterKnife.findById(headerView, R.id.advert_banner_third);

        tabLayout = ButterKnife.findById(headerView, R.id.text_tab_layout);
        originalTabContainer = ButterKnife.findById(headerView, R.id.tab_container);
    }

    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                goodsPresenter.refreshGoods(currentClassId);

            }
        });

        // Added after recyclerScrollListener in initViews, so both receive every scroll.
        recyclerView.addOnScrollListener(endlessScrollListener);
    }


    @Override
    public void loadData() {
        // Both requests start at once; goods are requested only after the subcategory reply.
        advertPresenter.loadAdverts(advertType);
        classPresenter.loadGoodsClasses(classId);
    }

    @Override
    public void attachPresenter() {
        // Each presenter reports to the matching anonymous listener field declared above.
        advertPresenter.setListener(advertCallback);
        classPresenter.setListener(classCallback);
        goodsPresenter.setListener(goodsCallback);
    }


    @OnClick(R.id.back)
    public void back(View view) {
        getActivity().finish();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Each of the three presenters given a listener in attachPresenter is detached when the
        // view goes away.
        advertPresenter.detach();
        classPresenter.detach();
        goodsPresenter.detach();
    }

    @Override
    public void onPositionChanged(int position) {
        // Position 1 maps to goods index 0 because the header takes position 0; an empty detail
        // URL opens nothing.
        String url = goodsAdapter.getGoods().get(position - 1).getGoodDetailUrl();
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), GoodsWebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the root view returned by super.
        ButterKnife.bind(this, v);
        return v;
    }
}
