/*
 * Shows the user's movie orders as a paged list. Each request sends the stored token and
 * pageIndex, which is the offset equal to the number of orders already loaded. The presenter
 * appends results through showOrderList, and hideLoading clears the footer spinner and the list's
 * load-more state after each request. Tapping an order opens either the repay screen or the
 * details screen. A RESULT_OK return with request code 0 clears the list and reloads it from
 * offset 0.
 */
package com.seldarel.movie.module.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.base.OnItemClickListener;
import com.seldarel.movie.model.OrderInfoBean;
import com.seldarel.movie.module.order.OrderListAdapter;
import com.seldarel.movie.module.order.OrderListPresenter;
import com.seldarel.movie.module.order.OrderListPresenterImpl;
import com.seldarel.movie.module.order.OrderListView;
import com.seldarel.movie.util.SharedPrefs;
import com.seldarel.movie.util.StringUtils;
import com.seldarel.movie.widget.OnLoadMoreListener;
import com.seldarel.movie.widget.DecorationBuilder;
import com.seldarel.movie.widget.FooterView;
import com.seldarel.movie.widget.RecyclerViewEx;
import com.seldarel.movie.widget.TitleBar;

import java.util.List;

import javax.inject.Inject;

public class MovieOrderListActivity extends BaseMovieActivity implements OrderListView {
    @Inject
    OrderListPresenterImpl presenter;

    private TitleBar titleBar;

    RecyclerViewEx recyclerView;

    private FooterView footerView;

    OrderListAdapter adapter;
    private View emptyView;
    /**
     * This is an item offset, not a page number. After 20 orders are loaded, the next request
     * sends 20.
     */
    int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_order_list_activity);
        buildComponent(this).injectMovieOrderList(this);
        initData();
        initView();
    }

    @Override
    protected void initData() {
        titleBar = (TitleBar) findView(R.id.titleLayout);
        titleBar.setTitle("电影订单");
        emptyView=findView(R.id.emptyView);
        recyclerView = (RecyclerViewEx) findView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DecorationBuilder decorationBuilder = new DecorationBuilder(this, 0.5f, 0xffdddddd);
        recyclerView.addItemDecoration(decorationBuilder.build());
        footerView = new FooterView(getActivityContext());
        recyclerView.addFooterView(footerView);
        adapter = new OrderListAdapter(R.layout.movie_order_list_item);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Adapter positions include header rows, so the header count is subtracted to
                // index into the data list.
                position = position - recyclerView.getHeadersCount();
                OrderInfoBean item = adapter.getData().get(position);

                Intent intent;
                // An order with status 0, or status 2 with a recent add_time, goes to repay with
                // the whole bean. Every other order opens details by its order number.
                if (item.status == 0 || (item.status == 2 &&StringUtils.isRecent(item.add_time))) {
                    intent = new Intent(getActivityContext(), MovieRepayActivity.class);
                    intent.putExtra("orderItem", item);

                } else {
                    intent = new Intent(getActivityContext(), MovieOrderDetailsActivity.class);
                    intent.putExtra("order_no", item.order_no);
                }
                startActivityForResult(intent,0);
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onConfirm() {
                int mdatasize=adapter.getData().size();
                // Another page is requested only when the count is a positive multiple of 10. For
                // example, 10 loaded orders give offset 10, while 15 orders mean the last page was
                // short and nothing is requested.
                if (mdatasize>0&&mdatasize%10==0) {
                    pageIndex = mdatasize;
                    initView();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is cleared and reloaded from offset 0.
        if(resultCode ==RESULT_OK&& requestCode == 0){
            // The data is cleared and the view notified before the offset is reset, so the reload
            // starts from an empty list.
            adapter.getData().clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            pageIndex=0;
            initView();
        }
    }

    @Override
    protected void initView() {
        String token = SharedPrefs.getInstance(getActivityContext()).getString("token", "");
        presenter.loadOrders(token, pageIndex);
    }

    @Override
    public void showOrderList(List<OrderInfoBean> orderResult) {
        // Results are appended, never replaced. A page with fewer than 10 orders shows the
        // end-of-list message in the footer.
        adapter.addAll(orderResult);
        recyclerView.getAdapter().notifyDataSetChanged();
        if (orderResult!=null&&orderResult.size() < 10)
            footerView.showMessage("已经显示所有订单");

        // The empty view depends on the total loaded so far, not on the size of this page.
        if (adapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示进度
     */
    @Override
    public void showLoading() {
        footerView.showLoading();
    }

    /**
     * 隐藏进度
     */
    @Override
    public void hideLoading() {
        // Called after every request, so the footer spinner and the list's load-more state are
        // both reset here.
        footerView.hideLoading();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onData(OrderListPresenter orderListPresenter) {

    }

    @Override
    public void onMessage(int status, String msg) {
        showToast(msg);
    }

}
