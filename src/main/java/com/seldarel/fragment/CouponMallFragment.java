/*
 * Shows mall coupons as a paged list that appends one page at a time when the user scrolls to the
 * end. reloadMalls clears the list and asks for page 1, on first load and on pull-to-refresh. The
 * scroll listener asks for page currentPage + 1 while fewer than totalCount items are held. The
 * server's page number and total count are saved in onMallCouponsLoaded, and a footer managed
 * through LoadingFooterHelper marks the Loading, Normal or TheEnd state. Tapping any item returns
 * to the main tab screen.
 */
package com.seldarel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;
import com.seldarel.activity.BaseActivity;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.adapter.CouponAdapter;
import com.seldarel.adapter.CouponClickListener;
import com.seldarel.adapter.LoadMoreWrapperAdapter;
import com.seldarel.component.CouponMallComponentImpl;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.di.factory.CouponMallModule;
import com.seldarel.image.LoadingFooterHelper;
import com.seldarel.listeners.EndlessRecyclerOnScrollListener;
import com.seldarel.models.MallCouponBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.presenter.CouponMallListener;
import com.seldarel.presenter.CouponMallPresenter;
import com.seldarel.views.CustomSwipeRefreshLayout;
import com.seldarel.views.LoadingFooter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Receives the presenter's page results and errors.
 */
public class CouponMallFragment extends BaseFragment implements CouponMallListener {

    @Bind(R.id.mall_recycle)
    RecyclerView mallRecycle;
    @Bind(R.id.mall_refresh_layout)
    CustomSwipeRefreshLayout mallRefreshLayout;
    @Bind(R.id.mall_empty)
    TextView mallEmpty;
    /**
     * The page number from the last response. It starts at 0, so the first scroll request asks for
     * page 1.
     */
    private int currentPage;
    private CouponAdapter mallAdapter;

    /**
     * Shared with mallAdapter. Pages are appended to it and it is only cleared in reloadMalls.
     */
    ArrayList<MallCouponBean> malls = new ArrayList<MallCouponBean>();
    @Inject
    CouponMallPresenter couponMallPresenter;
    /**
     * Sent with every request and also passed to the footer helper.
     */
    int pageSize = 10;
    /**
     * The server's total item count, compared with malls.size() to decide whether more pages
     * exist.
     */
    int totalCount;
    private LoadMoreWrapperAdapter wrapperAdapter;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.coupon_mall_main, null);
    }

    @Override
    public void setupComponent() {
        CouponMallComponentImpl.builder().setCouponMallModule(new CouponMallModule()).build().inject(this);
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        mallRecycle.addItemDecoration(new GridSpacingDecoration(this, getContext(), 10));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mallRecycle.setLayoutManager(layoutManager);
        mallAdapter = new CouponAdapter(getActivity(), malls);
        // The wrapper adds the load-more footer around mallAdapter's rows.
        wrapperAdapter = new LoadMoreWrapperAdapter(mallAdapter);
        mallRecycle.setAdapter(wrapperAdapter);
        mallRecycle.addOnScrollListener(scrollListener);
    }

    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void loadMore(View loadMoreView) {
            super.loadMore(loadMoreView);
            LoadingFooter.State state = LoadingFooterHelper.getFooterState(mallRecycle);
            // While the footer shows Loading, a page request is already running, so scrolling
            // again sends no duplicate request.
            if (LoadingFooter.State.Loading == state) {
                return;
            }
            // For example, with 20 of 35 held and currentPage 2, page 3 is requested. Once 35 are
            // held, the footer switches to TheEnd.
            if (malls.size() < totalCount) {
                LoadingFooterHelper.setFooterState(getActivity(), mallRecycle, pageSize, LoadingFooter.State.Loading, null);
                requestMalls();
            } else {
                LoadingFooterHelper.setFooterState(getActivity(), mallRecycle, pageSize, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    final void requestMalls() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", PrefsHelper.getInstance().getString("token"));
        // Asks for the page after the last one received, for example "3" after page 2.
        params.put("currentPage", String.valueOf(currentPage + 1));
        params.put("pageSize", pageSize + "");
        couponMallPresenter.loadMallCoupons(params);
    }

    @Override
    public void loadData() {
        ((BaseActivity) getActivity()).showLoading();
        reloadMalls();
        // The refresh listener is attached only after the first reload has been sent.
        mallRefreshLayout.setRecyclerView(mallRecycle);
        mallRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadMalls();
            }
        });
    }

    @Override
    public void onError(String code, String message) {
        ToastUtil.getInstance().show(message);
        // A failure that arrives after detach or after the views are unbound shows only the toast.
        if (!isAdded() || mallRefreshLayout == null) {
            return;
        }
        // Setting the footer back to Normal lets the next scroll to the end try the request again.
        LoadingFooterHelper.setFooterState(mallRecycle, LoadingFooter.State.Normal);
        mallRefreshLayout.setRefreshing(false);
        ((BaseActivity) getActivity()).hideLoading();
    }

    /**
     * The list is cleared and redrawn before page 1 is requested, so old items do not remain
     * alongside the new ones. currentPage is set again from the response.
     */
    final void reloadMalls() {
        malls.clear();
        mallAdapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", PrefsHelper.getInstance().getString("token"));
        params.put("currentPage", "1");
        params.put("pageSize", pageSize + "");
        couponMallPresenter.loadMallCoupons(params);
    }

    @Override
    public void attachPresenter() {
        presenter = couponMallPresenter;
        couponMallPresenter.setListener(this);
    }

    @Override
    public void onMallCouponsLoaded(PageBaseBean<MallCouponBean> entity) {
        if (isAdded()) {
            ((BaseActivity) getActivity()).hideLoading();
        }
        if (isAdded()) {
            // New items are appended, so a page-1 reload depends on reloadMalls having cleared the
            // list first. An empty page shows the empty label and hides the refresh layout.
            ArrayList<MallCouponBean> data = entity.getList();
            if (null != data && data.size() > 0) {
                mallEmpty.setVisibility(View.GONE);
                mallRefreshLayout.setVisibility(View.VISIBLE);
                // These two values drive the next load-more decision in scrollListener.
                currentPage = entity.getCurrentPage();
                totalCount = entity.getTotalCount();
                malls.addAll(data);

                mallAdapter.notifyDataSetChanged();
                // Replaced on every load. Each item opens MainTabActivity with
                // FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an existing instance
                // of it.
                mallAdapter.setListener(new CouponClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(getActivity(), MainTabActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
                // Setting the footer to Normal clears the Loading state, so the next scroll can
                // request another page.
                LoadingFooterHelper.setFooterState(mallRecycle, LoadingFooter.State.Normal);
                mallRefreshLayout.setRefreshing(false);
            } else {
                mallEmpty.setVisibility(View.VISIBLE);
                mallRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the inflated layout before BaseFragment.onViewCreated runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding the view fields are null, and onError checks for this.
        ButterKnife.unbind(this);
    }
}
