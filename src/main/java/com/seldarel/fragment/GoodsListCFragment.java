package com.seldarel.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.seldarel.component.GoodsListComponentImpl;
import com.seldarel.di.factory.GoodsListModule;
import com.seldarel.listeners.EndlessRecyclerOnScrollListener;
import com.seldarel.models.GoodsBean;
import com.seldarel.presenter.GoodsListListener;
import com.seldarel.presenter.GoodsListPresenter2;
import com.seldarel.views.CustomSwipeRefreshLayout;
import com.seldarel.views.OnTabItemClickListener;
import com.seldarel.views.TextTabLayout;

import javax.inject.Inject;

/**
 * Paged goods list for one category, with three sort tabs. Tapping a row opens its detail page
 * through onPositionChanged.
 */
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

    @Inject GoodsListPresenter2 presenter19;

    /**
     * Tab order must match the tab listener's switch: tabs 0, 1 and 2 map to sort types "3", "1"
     * and "2".
     */
    String[] tabTitles = {"人气","价格","销量"};
    String categoryId;
    GoodsListAdapter adapter;
    private LoadMoreWrapperAdapter loadMoreAdapter;
    /**
     * Items per page. It is given to the presenter in initViews and again in loadData.
     */
    private int pageSize =10;
    /**
     * The list starts sorted by type "3", descending, which matches tab 0.
     */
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

        presenter19.setPageSize(pageSize);
        adapter = new GoodsListAdapter(this);
        // The recycler view gets the wrapper, while the item data stays in adapter.
        loadMoreAdapter = new LoadMoreWrapperAdapter(adapter);
        recyclerView.setAdapter(loadMoreAdapter);

        swipeRefreshLayout.setRecyclerView(recyclerView);

        tabLayout.setTextSize(15);
        tabLayout.setItemIsFull(true);
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabItemClick(tabListener);

        tvEmpty.setVisibility(View.GONE);
        // Until the first page arrives only the loading view shows. The list is INVISIBLE, not
        // GONE, so it keeps its layout.
        recyclerView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);

        setListeners();
    }

    @Override
    public void loadData() {
        // Arguments must be set: getArguments returns null without them and this throws. Missing
        // "title" or "id" keys fall back to "".
        Bundle bundle=getArguments();
        String title=bundle.getString("title","");
        categoryId = bundle.getString("id","");
        tvTitle.setText(title);

        presenter19.setPageSize(pageSize);
        // The listener is set before the first request so its results have a receiver.
        presenter19.setListener(goodsCallback);
        presenter19.requestFirstPage(categoryId,sortType,sortOrder);
    }

    @Override
    public void attachPresenter() {
        presenter = presenter19;
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new GoodsListCFragment$1(this));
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

    private EndlessRecyclerOnScrollListener scrollListener = new GoodsListCFragment$2(this);

    OnTabItemClickListener tabListener = new GoodsListCFragment$3(this);

    GoodsListListener goodsCallback = new GoodsListCFragment$4(this);


    @Override
    public void onPositionChanged(int position) {
        // position indexes adapter's goods list directly. A row with an empty detail URL does
        // nothing.
        GoodsBean good=(GoodsBean) adapter.getGoods().get(position);
        String url=good.getGoodDetailUrl();
        if (!TextUtils.isEmpty(url)){
            Intent intent=new Intent(getActivity(), GoodsWebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    /**
     * Tapping the active tab flips the order; switching tabs resets it to "desc". For example, on
     * "1" desc, tapping "1" gives "1" asc, then tapping "2" gives "2" desc.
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
}
