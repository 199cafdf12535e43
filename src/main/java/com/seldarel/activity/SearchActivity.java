/*
 * Shows search results for the keyword passed in the launching intent. The injected
 * GoodsListPresenter fetches pages of goods, and goodsCallback switches the screen between the
 * loading layout, the empty text and the list. Tabs change the sort and reload the first page.
 * Scrolling to the end asks the presenter for more until the loaded count reaches its total.
 * onCreate calls searchPresenter directly, so the injection in initViews and the setup in initData
 * must already have run by then.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.adapter.GoodsListAdapter;
import com.seldarel.adapter.LoadMoreWrapperAdapter;
import com.seldarel.adapter.OnPositionChangedListener;
import com.seldarel.common.KeyboardUtils;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.GoodsListComponentImpl;
import com.seldarel.di.factory.GoodsListModule;
import com.seldarel.image.LoadingFooterHelper;
import com.seldarel.listeners.EndlessRecyclerOnScrollListener;
import com.seldarel.models.GoodsBean;
import com.seldarel.presenter.GoodsListPresenter;
import com.seldarel.presenter.GoodsListView;
import com.seldarel.views.LoadingFooter;
import com.seldarel.views.OnTabItemClickListener;
import com.seldarel.views.TextTabLayout;

import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends PresenterActivity {

    @Inject
    GoodsListPresenter searchPresenter;

    @Bind(R.id.search_edt)
    EditText searchEdt;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tab_layout)
    TextTabLayout tabLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.loading_layout)
    LinearLayout loadingLayout;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    String keyword;

    /**
     * Tab positions map to sort codes in tabItemClickListener: position 0 sends "3", position 1
     * sends "1" and position 2 sends "2".
     */
    String[] tabTitles = {"人气", "价格", "销量"};

    GoodsListAdapter goodsAdapter;

    /**
     * Handed to the presenter in initData as the number of goods per page.
     */
    private int pageSize = 15;
    /**
     * Both fields start null, so the first tab click always counts as a new type and sorts "desc".
     */
    String sortType,sortOrder;//排序方式

    /**
     * The keyboard's search action runs the same path as tapping ivRight. Any other action returns
     * false, so the widget's default handling still applies.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchClick(ivRight);
                handled = true;
            }
            return handled;
        }
    };

    OnTabItemClickListener tabItemClickListener = new OnTabItemClickListener() {
        @Override
        public void onItemClick(TextView textView, int position) {
            // A position outside 0–2 leaves the sort unchanged, but the reload below still runs.
            switch (position) {
            /*
              排序类型: 1价格, 2销量, 3人气
            * */
                case 0:
                    updateSort("3");
                    break;
                case 1:
                    updateSort("1");
                    break;
                case 2:
                    updateSort("2");
                    break;
            }
            recyclerView.scrollToPosition(0);
            // The sort must reach the presenter before loadGoods so the reload uses it. The list
            // and empty text stay hidden behind the loading layout until goodsCallback reports
            // back.
            searchPresenter.setSortOrder(sortType,sortOrder);
            searchPresenter.loadGoods(keyword);
            recyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    };

    // 下拉加载监听器
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        // Called when the list is scrolled to its last view. The footer state doubles as a lock
        // against duplicate page requests.
        @Override
        public void loadMore(View lastView) {
            super.loadMore(lastView);
            LoadingFooter.State state = LoadingFooterHelper.getFooterState(recyclerView);
            // While a page is already loading, repeated scroll callbacks return here instead of
            // starting another loadMoreGoods.
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            // More pages are requested only while fewer goods are held than the presenter's total.
            // Once the count reaches or passes it, the footer switches to TheEnd.
            if(goodsAdapter.getGoods().size() < searchPresenter.getTotalCount()) {
                LoadingFooterHelper.setFooterState(SearchActivity.this, recyclerView,
                        Integer.parseInt("12"),LoadingFooter.State.Loading,null);
                searchPresenter.loadMoreGoods(keyword);
            } else {
                LoadingFooterHelper.setFooterState(SearchActivity.this, recyclerView,
                        Integer.parseInt("12"),LoadingFooter.State.TheEnd, null);
            }
        }
    };

    OnPositionChangedListener itemClickListener = new OnPositionChangedListener() {
        @Override
        public void onPositionChanged(int position) {
            // The position indexes goodsAdapter's own list. An item with an empty or null detail
            // URL is ignored.
            String goodDetailUrl = goodsAdapter.getGoods().get(position).getGoodDetailUrl();
            if (!TextUtils.isEmpty(goodDetailUrl)) {
                Intent intent = new Intent(SearchActivity.this,GoodsWebViewActivity.class);
                intent.putExtra("url",goodDetailUrl);
                startActivity(intent);
            }

        }
    };

    /**
     * Receives presenter results. The first page replaces the list, later pages are appended, and
     * onResult carries messages.
     */
    GoodsListView goodsCallback = new GoodsListView() {
        @Override
        public void onGoodsLoaded(List<GoodsBean> goods) {
            // Null or empty means no results: show the empty text and drop the loading layout,
            // leaving the list hidden.
            if (goods == null || goods.isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                // The loading layout is not hidden in this branch; onLoadingStart hides it.
                goodsAdapter.setGoods(goods);

                if (goodsAdapter.getGoods().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Notifies the adapter set on the RecyclerView, which is the
                // LoadMoreWrapperAdapter wrapping goodsAdapter.
                recyclerView.getAdapter().notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            }
        }

        @Override
        public void onMoreGoodsLoaded(List<GoodsBean> goods) {
            // Appends to the current list. The footer state is left as it is here.
            goodsAdapter.addGoods(goods);
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onLoadingStart() {
            // Hides the full-screen loading layout and resets the footer to Normal, which
            // re-enables the load-more check in scrollListener.
            loadingLayout.setVisibility(View.GONE);

            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
        }

        @Override
        public void onResult(String code, String msg) {
            // Only msg is shown; code is ignored.
            ToastUtil.getInstance().show(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // The intent must carry a "keyword" extra, because setupViews calls keyword.length() on
        // it.
        keyword = getIntent().getStringExtra("keyword");
        setupViews();
        searchPresenter.loadGoods(keyword);
    }

    private void setupViews() {
        // The list starts hidden behind the loading layout until the first result arrives.
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        searchEdt.setOnEditorActionListener(editorActionListener);
        searchEdt.setText(keyword);
        // Places the cursor after the prefilled keyword.
        searchEdt.setSelection(keyword.length());
        recyclerView.addItemDecoration(new SearchSpacingDecoration(this, this,10));
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        goodsAdapter = new GoodsListAdapter(itemClickListener);
        // Data changes go to goodsAdapter, while the RecyclerView holds the wrapper around it.
        LoadMoreWrapperAdapter adapter = new LoadMoreWrapperAdapter(goodsAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        tabLayout.setTextSize(15);
        tabLayout.setItemIsFull(true);
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabItemClick(tabItemClickListener);
    }

    @OnClick(R.id.iv_left)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.iv_right)
    public void searchClick(View view) {
        // keyword is replaced only when the trimmed text is not empty. Otherwise the previous term
        // stays and the reload is skipped.
        String text = searchEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            keyword = text;
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            searchPresenter.loadGoods(keyword);
            // The keyboard is hidden only when a search is actually started.
            KeyboardUtils.hideKeyboard(searchEdt);
        }
    }

    /*
* 排序切换
* */
    private void updateSort(String type){
        // Example: tapping position 1 twice sends "1" both times. The first tap gives "desc" and
        // the second gives "asc". Tapping position 2 next resets the order to "desc".
        if (type.equals(sortType)){
// 如果type和之前相同,说明没有更改排序方式,切换升降序
            sortOrder = sortOrder == "desc" ? "asc" : "desc";
        } else {
            sortOrder = "desc";
        }
        sortType = type;
    }

    @Override
    protected void initData() {
        // Hands the injected presenter to the base class's presenter field.
        presenter = searchPresenter;
        searchPresenter.setPageSize(pageSize);
        searchPresenter.setListener(goodsCallback);
    }

    @Override
    void initViews() {
        // Fills searchPresenter, which initData and onCreate both use.
        GoodsListComponentImpl.builder().setGoodsListModule(new GoodsListModule()).build().inject(this);
    }

}
