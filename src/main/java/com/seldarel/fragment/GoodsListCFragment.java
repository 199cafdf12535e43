/*
 * Shows one category's goods as a paged vertical list that can be re-sorted through three tabs.
 * loadData reads the title and category id from the arguments and asks the injected presenter for
 * the first page with the current sort type and order; pull-to-refresh and tab taps repeat that
 * request, and scrolling to the end asks for the next page while more goods exist. GoodsCallback
 * feeds results into the adapter, switches between the loading view, the list and the empty text,
 * and resets the footer when a load finishes. onPositionChanged opens the chosen item's detail URL
 * in a web page activity.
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
import com.seldarel.component.GoodsListComponentImpl;
import com.seldarel.di.factory.GoodsListModule;
import com.seldarel.image.LoadingFooterHelper;
import com.seldarel.listeners.EndlessRecyclerOnScrollListener;
import com.seldarel.models.GoodsBean;
import com.seldarel.presenter.GoodsListListener;
import com.seldarel.presenter.GoodsListPresenter2;
import com.seldarel.views.CustomSwipeRefreshLayout;
import com.seldarel.views.LoadingFooter;
import com.seldarel.views.OnTabItemClickListener;
import com.seldarel.views.TextTabLayout;

import java.util.List;

import javax.inject.Inject;

public class GoodsListCFragment extends BaseFragment implements OnPositionChangedListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    CustomSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tab_layout)
    TextTabLayout tabLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.loading_layout)
    LinearLayout loadingLayout;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Injected in setupComponent; every request goes through it, and it also supplies the total
     * count that decides whether another page exists.
     */
    @Inject GoodsListPresenter2 goodsPresenter;

    /**
     * Tab positions 0, 1 and 2 map to sort types "3", "1" and "2" in SortTabListener.
     */
    String[] tabTitles = {"人气","价格","销量"};
    String categoryId;
    GoodsListAdapter adapter;
    private LoadMoreWrapperAdapter loadMoreAdapter;
    private int pageSize =10;
    String sortType = "3";
    String sortOrder = "desc";


    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.content_goods_list, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setupComponent() {
        GoodsListComponentImpl.builder()
                .setGoodsListModule(new GoodsListModule())
                .build()
                .inject(this);
    }

    @Override
    public void initViews(View view) {
        int spacing = 10;
        recyclerView.addItemDecoration(new ListSpacingDecoration(this, getActivity(), spacing));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));

        goodsPresenter.setPageSize(pageSize);
        adapter = new GoodsListAdapter(this);
        // The list shows the wrapper rather than the goods adapter, so the notifications in
        // GoodsCallback reach the goods through it.
        loadMoreAdapter = new LoadMoreWrapperAdapter(adapter);
        recyclerView.setAdapter(loadMoreAdapter);

        swipeRefreshLayout.setRecyclerView(recyclerView);

        tabLayout.setTextSize(15);
        tabLayout.setItemIsFull(true);
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabItemClick(tabListener);

        // Until the first page arrives only the loading view shows; GoodsCallback later reveals
        // the list or the empty text and hides the loading view.
        tvEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);

        setListeners();
    }

    @Override
    public void loadData() {
        // Arguments must be supplied; missing "title" or "id" keys give empty strings, and an
        // empty id is still sent.
        Bundle bundle=getArguments();
        String title=bundle.getString("title","");
        categoryId = bundle.getString("id","");
        tvTitle.setText(title);

        goodsPresenter.setPageSize(pageSize);
        goodsPresenter.setListener(goodsCallback);
        goodsPresenter.requestFirstPage(categoryId,sortType,sortOrder);
    }

    @Override
    public void attachPresenter() {
        presenter = goodsPresenter;
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new GoodsRefreshListener(this));
        recyclerView.addOnScrollListener(scrollListener);
    }

    @OnClick(R.id.back)
    public void back(View view) {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Created at construction, before initViews registers it through setListeners.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new NextPageScrollListener(this);

    OnTabItemClickListener tabListener = new SortTabListener(this);

    GoodsListListener goodsCallback = new GoodsCallback(this);


    @Override
    public void onPositionChanged(int position) {
        // position indexes the adapter's goods list; an item without a detail URL does nothing.
        GoodsBean good=adapter.getGoods().get(position);
        String url=good.getGoodDetailUrl();
        if (!TextUtils.isEmpty(url)){
            Intent intent=new Intent(getActivity(), GoodsWebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    /**
     * Tapping the active tab again flips the order, any other tab starts descending: with "3" and
     * "desc", updateSort("3") gives "asc", then updateSort("1") gives type "1" with "desc". The
     * caller requests data afterwards.
     */
    void updateSort(String type){
        if(type.equals(sortType)){
            sortOrder = sortOrder == "desc" ? "asc" : "desc";
        }
        else {
            sortOrder = "desc";
        }

        sortType = type;
    }

    static class GoodsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final GoodsListCFragment fragment;

        GoodsRefreshListener(GoodsListCFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            fragment.goodsPresenter.requestFirstPage(fragment.categoryId, fragment.sortType, fragment.sortOrder);
        }
    }

    static class NextPageScrollListener extends EndlessRecyclerOnScrollListener {
        final GoodsListCFragment fragment;

        NextPageScrollListener(GoodsListCFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void loadMore(View view) {
            super.loadMore(view);
            // The footer state works as a lock: while it is Loading no second request starts,
            // until onLoadFinished sets it to Normal. With 20 goods shown and a total of 35 the
            // next page is requested; with 35 of 35 the footer shows the end.
            if (LoadingFooterHelper.getFooterState(fragment.recyclerView) != LoadingFooter.State.Loading) {
                if (fragment.adapter.getGoods().size() < fragment.goodsPresenter.getTotalCount()) {
                    LoadingFooterHelper.setFooterState(fragment.getActivity(), fragment.recyclerView,
                            Integer.parseInt("12"), LoadingFooter.State.Loading, null);
                    fragment.goodsPresenter.requestNextPage(fragment.categoryId, fragment.sortType, fragment.sortOrder);
                } else {
                    LoadingFooterHelper.setFooterState(fragment.getActivity(), fragment.recyclerView,
                            Integer.parseInt("12"), LoadingFooter.State.TheEnd, null);
                }
            }
        }
    }

    static class SortTabListener implements OnTabItemClickListener {
        final GoodsListCFragment fragment;

        SortTabListener(GoodsListCFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(TextView textView, int position) {

            // A position outside 0 to 2 leaves the sort unchanged but still reloads.
            switch (position) {
                case 0:
                    fragment.updateSort("3");
                    break;
                case 1:
                    fragment.updateSort("1");
                    break;
                case 2:
                    fragment.updateSort("2");
                    break;
            }

            // Hides the old rows and jumps to the top so the re-sorted first page starts at the
            // beginning.
            fragment.recyclerView.setVisibility(View.INVISIBLE);
            fragment.loadingLayout.setVisibility(View.VISIBLE);
            fragment.tvEmpty.setVisibility(View.GONE);
            fragment.recyclerView.scrollToPosition(0);
            fragment.goodsPresenter.requestFirstPage(fragment.categoryId, fragment.sortType, fragment.sortOrder);
        }
    }

    static class GoodsCallback implements GoodsListListener {
        final GoodsListCFragment fragment;

        GoodsCallback(GoodsListCFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onGoodsLoaded(List<GoodsBean> goodsList) {
            // Hands the list to the adapter's addGoods and redraws through the wrapper without
            // changing which views are visible.
            fragment.adapter.addGoods(goodsList);
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onGoodsAppended(List<GoodsBean> goodsList) {
            // Null or empty results show the empty text and leave the list as it was, which after
            // a tab tap is hidden.
            if (goodsList != null && goodsList.size() > 0) {
                fragment.adapter.setGoods(goodsList);
                fragment.recyclerView.getAdapter().notifyDataSetChanged();
                fragment.recyclerView.setVisibility(View.VISIBLE);
            } else {
                fragment.tvEmpty.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onLoadFinished() {
            // Runs after a load and resets the footer to Normal, which lets NextPageScrollListener
            // request again.
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.swipeRefreshLayout.setRefreshing(false);
            LoadingFooterHelper.setFooterState(fragment.recyclerView, LoadingFooter.State.Normal);
        }

        @Override
        public void onResult(String operateType, String message) {
            // Only the refresh spinner stops here; the loading view and footer are left as they
            // are.
            fragment.swipeRefreshLayout.setRefreshing(false);
            ToastUtil.getInstance().show(message);
        }
    }
}
