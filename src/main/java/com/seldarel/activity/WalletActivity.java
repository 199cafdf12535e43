/*
 * Runs the wallet screen: a balance, a credit entry, shortcuts to other screens and an
 * auto-scrolling advert pager. refreshAll sends the account, advert and cost requests through
 * walletPresenter. The WalletListener callbacks write results back into the views and into
 * applyStatus and cashBalance, which later clicks read. A response with code 1 in
 * onResult(BaseDataBean) chains a further status request through loadUserInfo. initViews must
 * inject walletPresenter and initData must wire it before onCreate calls refreshAll.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.adapter.AdvertClickListener;
import com.seldarel.adapter.AdvertPagerAdapter;
import com.seldarel.common.AppConstants;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.WalletComponentImpl;
import com.seldarel.di.factory.WalletModule;
import com.seldarel.fragment.GoodsListHFragment;
import com.seldarel.models.AdvertsBean;
import com.seldarel.models.ApplyStatusBean;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.UserBean;
import com.seldarel.movie.module.details.FilmDetailsActivity;
import com.seldarel.presenter.WalletListener;
import com.seldarel.presenter.WalletPresenter2;
import com.seldarel.views.AutoScrollViewPager;
import com.seldarel.views.CirclePageIndicator;
import com.seldarel.views.CombineView;
import com.seldarel.views.CustomSwipeRefreshLayout;
import com.seldarel.views.OuterScrollView;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class WalletActivity extends PresenterActivity implements WalletListener {

    @Bind(R.id.new_left_view)
    CombineView newLeftView;
    @Bind(R.id.new_center_txt)
    TextView newCenterTxt;
    @Bind(R.id.tv_balance_value)
    TextView tvBalanceValue;
    @Bind(R.id.wallet_balance)
    RelativeLayout walletBalance;
    @Bind(R.id.wallet_coupons)
    LinearLayout walletCoupons;
    @Bind(R.id.wallet_cost)
    LinearLayout walletCost;
    @Bind(R.id.pay_setting)
    LinearLayout paySetting;
    @Bind(R.id.wallet_person_info)
    LinearLayout walletPersonInfo;
    @Bind(R.id.wallet_viewpager)
    AutoScrollViewPager walletViewpager;
    @Bind(R.id.wallet_indicator)
    CirclePageIndicator walletIndicator;
    @Inject
    WalletPresenter2 walletPresenter;
    /**
     * Credit application state from the last status response: 3 approved, 1 under review, 2
     * anything else. It stays 0 until a response arrives, which makes handleCostClick fetch the
     * status.
     */
    int applyStatus;
    @Bind(R.id.refresh_layout)
    CustomSwipeRefreshLayout refreshLayout;
    @Bind(R.id.out_scroll)
    OuterScrollView mScrollView;

    /**
     * Not kept in sync; it is re-read from preferences on each cost click.
     */
    private boolean creditSuccess;
    /**
     * Last parsed balance. It is kept when a later cash string fails to parse, so the label then
     * shows the previous value.
     */
    private double cashBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the content view set first, and initViews7 uses the bound views,
        // so these three steps must stay in this order.
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        initViews7();
        refreshAll();
    }

    private void initViews7() {
        newLeftView.setImg(R.mipmap.icon_back);
        newCenterTxt.setText("我的钱包");
        refreshLayout.setScrollView(mScrollView);
        // Pulling to refresh reruns all three requests; each response callback turns the spinner
        // off again.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAll();
            }
        });
    }

    /**
     * Sends the stored token to submitApply. It is called from onResult only after a response with
     * code 1.
     */
    private void loadUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", PrefsHelper.getInstance().getString("token"));
        walletPresenter.submitApply(params);
    }

    private void loadAccountInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", PrefsHelper.getInstance().getString("token"));
        walletPresenter.loadRawData(params);
    }

    private void loadScrollAds() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "walletScroller");
        walletPresenter.loadAdverts(params);
    }

    /**
     * Starts three independent requests. Each response callback clears the refresh spinner itself,
     * so whichever returns first stops it. Needs walletPresenter already injected.
     */
    final void refreshAll() {
        setLoading(true);
        loadAccountInfo();
        loadScrollAds();
        loadWalletCost();
    }

    private void loadWalletCost() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", PrefsHelper.getInstance().getString("token"));
        params.put("type", "5");
        walletPresenter.loadUserInfo(params);
    }

    @Override
    protected void initData() {
        // Hands the injected presenter to the base class field and registers this activity as its
        // WalletListener.
        presenter = walletPresenter;
        walletPresenter.setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-scroll runs only while the screen is in the foreground: it starts here and stops in
        // onPause.
        walletViewpager.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        walletViewpager.stopAutoScroll();
    }

    @Override
    void initViews() {
        // Builds the component with a fresh WalletModule and injects walletPresenter; this must
        // happen before initData reads that field.
        WalletComponentImpl.builder()
                .walletModule(new WalletModule())
                .build()
                .inject(this);
    }

    @OnClick({R.id.new_left_view, R.id.wallet_balance, R.id.wallet_coupons, R.id.wallet_cost, R.id.pay_setting, R.id.wallet_person_info})
    public void onClick(View view) {
        // Handles the six ids bound in the binder; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.new_left_view:
                finish();
                break;
            case R.id.wallet_balance:            //账户余额
                Intent intent = new Intent(this, GoodsWebViewActivity.class);
                intent.putExtra("url", AppConstants.WALLET_URL);
                startActivity(intent);
                break;
            case R.id.wallet_coupons:           //优惠券
                startActivity(new Intent(this, CouponListActivity.class));
                break;
            case R.id.wallet_cost:              //可用额度
                handleCostClick();
                break;
            case R.id.pay_setting:
                startActivity(new Intent(this, ChangePayCodeActivity.class));
                break;
            case R.id.wallet_person_info:       //个人信息
                startActivity(new Intent(this, WalletCustomerActivity.class));
                break;
        }
    }

    private void handleCostClick() {
        // Reloads the flag from preferences on every click, so a value written elsewhere takes
        // effect at once.
        creditSuccess = PrefsHelper.getInstance().getBoolean("creditSuccess");
        // Example: applyStatus 3 opens WalletAmountActivity, and 2 with creditSuccess false opens
        // ApplyAmountActivity. 2 with creditSuccess true, 1, or the initial 0 shows loading and
        // asks for a fresh status, which onApplyStatus handles.
        if (3 == applyStatus) {    //已申请成功
            startActivity(new Intent(this, WalletAmountActivity.class));
        } else if (2 == applyStatus && !creditSuccess) {
            startActivity(new Intent(this, ApplyAmountActivity.class));
        } else {        //    重新获取一下认证状态
            HashMap<String, String> params = new HashMap<>();
            params.put("token", PrefsHelper.getInstance().getString("token"));
            showLoading();
            walletPresenter.loadApplyStatus(params);
        }
    }

    @Override
    public void onApplyStatus(ApplyStatusBean data) {
        // Clears the loading shown by handleCostClick and maps the status like onSubmitApply, but
        // also navigates. Status 3 opens WalletAmountActivity, 1 shows a toast, and any other
        // value opens ApplyAmountActivity whatever creditSuccess holds.
        hideLoading();
        if (3 == data.getApplyStatus()) { //成功
            applyStatus = 3;
            walletPersonInfo.setVisibility(View.VISIBLE);
            startActivity(new Intent(this, WalletAmountActivity.class));
        } else if (1 == data.getApplyStatus()) {   // 审核中
            walletPersonInfo.setVisibility(View.GONE);
            applyStatus = 1;
            ToastUtil.getInstance().show("资料审核中，请稍候重试..");
        } else {                                                        //失败
            applyStatus = 2;
            walletPersonInfo.setVisibility(View.GONE);
            startActivity(new Intent(this, ApplyAmountActivity.class));
        }
    }

    @Override
    public void onUserInfo(UserBean bean) {
        // Stops the spinner and the loading indicator before checking the payload; an empty cash
        // string leaves the balance label unchanged.
        refreshLayout.setRefreshing(false);
        hideLoading();
        if (!TextUtils.isEmpty(bean.getCash())) {
            try {
                // A parse failure is swallowed, and cashBalance keeps its previous value, which is
                // still formatted below.
                cashBalance = Double.parseDouble(bean.getCash());
            } catch (Exception e) {
            }
            // The pattern #0.00 gives exactly two decimals and at least one integer digit: "12.5"
            // shows 12.50 and ".5" shows 0.50.
            tvBalanceValue.setText(new DecimalFormat("#0.00").format(cashBalance));    //保留两位小数
        }
    }


    /**
     * The pager adapter and its click listener read this list; onAdverts replaces the contents in
     * place and keeps the same list object.
     */
    List<AdvertsBean> adverts = new ArrayList<>();

    @Override
    public void onAdverts(List<AdvertsBean> adverts) {
        refreshLayout.setRefreshing(false);
        // A null list leaves the current adverts and pager untouched; an empty list clears them
        // and rebuilds the pager with no pages.
        if (adverts != null) {
            this.adverts.clear();
            this.adverts.addAll(adverts);
            setupAdverts();
        }
    }


    @Override
    public void onResult(BaseDataBean result) {
        // Code 1 shows the cost entry and chains loadUserInfo, and any other code hides it. This
        // callback does not stop the refresh spinner.
        if (1 == result.getCode()) {                      //成功请求用户信息
            loadUserInfo();
            walletCost.setVisibility(View.VISIBLE);
        } else {
            walletCost.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubmitApply(ApplyStatusBean applyStatus) {
        refreshLayout.setRefreshing(false);
        // The parameter shadows the field, so the field is written through this. The mapping
        // matches onApplyStatus but starts no screen, and any status other than 3 or 1 is recorded
        // as 2.
        if (3 == applyStatus.getApplyStatus()) {    //成功
            walletPersonInfo.setVisibility(View.VISIBLE);
            this.applyStatus = 3;
        } else if (1 == applyStatus.getApplyStatus()) { //审核中
            this.applyStatus = 1;
            walletPersonInfo.setVisibility(View.GONE);
        } else {                                                            //失败
            this.applyStatus = 2;
            walletPersonInfo.setVisibility(View.GONE);
        }
    }

    private void setupAdverts() {
        // A new adapter is built on every advert response, and the indicator is reattached after
        // setAdapter.
        AdvertPagerAdapter adapter = new AdvertPagerAdapter(this, adverts);
        walletViewpager.setAdapter(adapter);
        walletIndicator.setViewPager(walletViewpager);
        adapter.setListener(new AdvertClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the shared adverts list at click time, so it sees whatever
                // contents that list holds then.
                openAdvert(adverts.get(position).getTitle(), adverts.get(position).getDetailUrl());
            }
        });
    }


    /**
     * Routes an advert link: strings that java.net.URL can parse open in GoodsWebViewActivity, and
     * other strings are read as underscore-separated codes. An empty url, or a code with too few
     * parts, starts nothing.
     */
    public void openAdvert(String title, String url) {
        Intent intent = null;
        if (!TextUtils.isEmpty(url)) {
            boolean isUrl = false;
            try {
                new URL(url);         //如果不是URL，则解析出错
                isUrl = true;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                isUrl = false;
            }
            if (isUrl) {
                intent = new Intent(this, GoodsWebViewActivity.class);
                if (!url.contains("http://") && !url.contains("https://"))
                    url = "http://" + url;
                intent.putExtra("url", url);
            } else {
                // Example: "classId_7_42" splits into three parts and opens GoodsListActivity with
                // advertType 7 and classId 42, while "classId_7" has two parts and opens nothing.
                // This check comes first, so a string containing both classId and movie takes this
                // route.
                if (url.contains("classId")) {
                    String[] sid = url.split("_");
                    if (sid.length > 2) {   // 类型id+ 分类id
                        intent = new Intent(this, GoodsListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fragment_name", GoodsListHFragment.class.getSimpleName());
                        bundle.putString("title", title);
                        bundle.putString("advertType", sid[1]);
                        bundle.putString("classId", sid[2]);
                        intent.putExtras(bundle);
                    }
                } else if (url.contains("movie")) {
                    // Example: "movie_88" gives film_id 88, while "movie" alone has one part and
                    // opens nothing.
                    String[] mid = url.split("_");
                    if (mid.length > 1) {   //电影id
                        intent = new Intent(this, FilmDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("film_id", mid[1]);
                        intent.putExtras(bundle);
                    }
                }
            }
            if (intent != null)
                startActivity(intent);
        }
    }


    @Override
    public void onResult(String type, String result) {
        hideLoading();
        refreshLayout.setRefreshing(false);
    }
}
