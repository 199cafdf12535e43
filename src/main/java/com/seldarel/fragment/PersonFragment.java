/*
 * Shows the signed-in user's personal center: profile name, avatar, energy and coin values, a
 * message badge and a horizontal guess-you-like goods list. loadData asks PersonPresenter for
 * goods, user and messages, all sharing the one params map that buildParams resets to the token,
 * and the presenter answers through showGuessLikes, showUser, showMsgs or onResult. showUser
 * caches profile fields in PrefsHelper, which showQrCode and onActivityResult read back later.
 * Entry taps open other screens with request codes 2 (settings), 3 (message list) or 4 (web and
 * film order pages), and onActivityResult picks what to refresh from that code.
 */
package com.seldarel.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.activity.BaseActivity;
import com.seldarel.activity.GoodsWebViewActivity;
import com.seldarel.activity.MsgListActivity;
import com.seldarel.activity.ServiceCenterActivity;
import com.seldarel.activity.SettingActivity;
import com.seldarel.activity.WalletActivity;
import com.seldarel.adapter.GoodsAdapter2;
import com.seldarel.common.AppConstants;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.QrUrls;
import com.seldarel.component.PersonFragmentComponentImpl;
import com.seldarel.di.factory.PersonPageModule;
import com.seldarel.image.ImageLoader;
import com.seldarel.image.PopupHelper;
import com.seldarel.image.StringUtils;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.MsgBean;
import com.seldarel.models.UserBean;
import com.seldarel.movie.module.order.ui.MovieOrderListActivity;
import com.seldarel.presenter.PersonPresenter;
import com.seldarel.presenter.PersonView;
import com.seldarel.views.BadgeView;
import com.seldarel.views.CircleImageView;
import com.seldarel.views.CustomSwipeRefreshLayout;
import com.seldarel.views.OuterScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 个人中心页面
 */

public class PersonFragment extends BaseFragment implements PersonView {

    /**
     * Request parameters shared by every presenter call; buildParams empties it and refills the
     * token, so callers must rebuild before adding keys.
     */
    HashMap<String, String> params = new HashMap<>();

    @Bind(R.id.ll_foot_page)
    LinearLayout llFootPage;
    @Bind(R.id.ll_favorite_page)
    LinearLayout llFavoritePage;
    @Bind(R.id.ll_address_page)
    LinearLayout llAddressPage;
    @Bind(R.id.ll_service_page)
    LinearLayout llServicePage;
    @Bind(R.id.ll_setting_page)
    LinearLayout llSettingPage;
    @Bind(R.id.person_scroll_view)
    OuterScrollView personScrollView;
    @Bind(R.id.refresh_layout)
    CustomSwipeRefreshLayout refreshLayout;
    @Bind(R.id.center_txt)
    TextView centerTxt;
    @Bind(R.id.qr_image)
    ImageView qrImage;
    @Bind(R.id.mail_image)
    ImageView mailImage;
    @Bind(R.id.iv_head_image)
    CircleImageView ivHeadImage; //头像
    @Bind(R.id.film_layout)
    RelativeLayout filmLayout;
    @Bind(R.id.rv_guess_like)
    RecyclerView rvGuessLike; //猜你喜欢
    @Bind(R.id.person_root_view)
    FrameLayout personRootView;
    @Bind(R.id.tv_energy_value)
    TextView tvEnergyValue;
    @Bind(R.id.tv_xing_coin)
    TextView tvXingCoin;
    @Bind(R.id.block_view)
    View blockView;
    @Bind(R.id.shopping_order_view)
    View shoppingOrderView;
    @Bind(R.id.badge)
    View badge;
    @Bind(R.id.like_empty)
    TextView likeEmpty;

    private PopupWindow popupWindow;
    /**
     * Created lazily by the first showMsgs with a count, then reused and only retargeted, so later
     * calls don't stack a second badge.
     */
    private BadgeView badgeView;
    /**
     * Filled by setupComponent; attachPresenter and every load dereference it, so injection must
     * run before either.
     */
    @Inject
    PersonPresenter personPresenter;
    private GoodsAdapter2 adapter;
    /**
     * The adapter holds this same list instance, so showGuessLikes refills it in place rather than
     * replacing it.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();
    private final Handler refreshHandler = new Handler();

    /**
     * Request code 4 sends the return to the default branch of onActivityResult, which reloads the
     * user.
     */
    @OnClick(R.id.film_layout)
    public void jumpToFilmOrder() {
        Intent intent = new Intent(getActivity(), MovieOrderListActivity.class);
        startActivityForResult(intent, 4);
    }

    @OnClick(R.id.shopping_order_view)
    public void jumpToShoppingOrder() {
        Intent intent = new Intent(getActivity(), GoodsWebViewActivity.class);
        intent.putExtra("url", AppConstants.SHOPPING_ORDER_URL);
        startActivityForResult(intent, 4);
    }

    /**
     * Started without a result, so coming back from the wallet refreshes nothing.
     */
    @OnClick(R.id.coupon_order_view)
    public void jumpToCouponList() {
        startActivity(new Intent(getActivity(), WalletActivity.class));
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with no parent; the caller is expected to attach the returned view.
        return inflater.inflate(R.layout.fragment_person2, null);
    }

    @Override
    public void setupComponent() {
        PersonFragmentComponentImpl.builder().personFragmentModule(new PersonPageModule()).build().inject(this);
    }

    @Override
    public void initViews(View view) {
        // Every @Bind field is null until this runs, and loadData touches refreshLayout and
        // rvGuessLike, so views must be bound first.
        ButterKnife.bind(this, view);
    }

    @Override
    public void loadData() {
        // Only a signed-in user gets the first load, but the pull-to-refresh listener below is
        // registered either way.
        if (SmiApp.getInstance().isLoggedIn(getActivity())) {
            loadPersonData();
        }

        refreshLayout.setScrollView(personScrollView);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The handler is bound to the UI thread, so run() can touch views. The requests
                // start 2000 ms after the pull, unless the view is destroyed first.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rebuilt on each refresh so a token saved since the last load is picked
                        // up.
                        buildParams();
                        // 猜你喜欢
                        params.put("type", "3");
                        personPresenter.loadGuessLikes(params);
                        // 获取用户信息
                        personPresenter.loadUser(params);
                        // The spinner is hidden as soon as the requests are issued;
                        // showGuessLikes, showUser and onResult also clear it when replies arrive.
                        refreshLayout.setRefreshing(false);
                        // 获取消息
                        personPresenter.loadMsgs(params);
                    }
                }, 2000);
            }
        });

        rvGuessLike.addItemDecoration(new GuessLikeSpacing(this, getContext(), 7));
        // Horizontal, non-reversed list, so guess-you-like items scroll sideways inside the
        // vertical page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false);
        rvGuessLike.setLayoutManager(layoutManager);
        adapter = new GoodsAdapter2(this, goodsList);
        rvGuessLike.setAdapter(adapter);
    }

    /**
     * Clearing first drops keys such as type from the previous call, leaving only the token until
     * the caller adds more.
     */
    public void buildParams() {
        if (params != null) {
            params.clear();
        }

        params.put("token", PrefsHelper.getInstance().getString("token"));
    }

    @Override
    public void attachPresenter() {
        // Hands the injected presenter to the base class and registers this fragment as its view
        // for the callbacks below.
        presenter = personPresenter;
        personPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound view fields must not be used after this point, so a pending refresh is dropped.
        refreshHandler.removeCallbacksAndMessages(null);
        // Unbinding resets the bound fields, which is why pending handler work was removed just
        // before.
        ButterKnife.unbind(this);
    }

    @Override
    public void showMsgs(BaseDataBean<MsgBean> msgBeanBaseDataBean) {
        // A failed response leaves the badge as it was, and an empty value skips the badge as
        // well.
        if (msgBeanBaseDataBean.isSucceed()) {
            String total = msgBeanBaseDataBean.getEntity().getValue();
            if (!TextUtils.isEmpty(total)) {
                if (badgeView == null) {
                    badgeView = new BadgeView(getActivity());
                }
                // Reattached on every call, so the badge follows the current badge view even after
                // it was created against an earlier one.
                badgeView.setTargetView(badge);
                // total must be a plain decimal integer string. Anything else makes parseInt throw
                // NumberFormatException.
                badgeView.setBadgeCount(Integer.parseInt(total));
                badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
            }
        }
    }

    @Override
    public void showGuessLikes(List<GoodsBean> response) {
        refreshLayout.setRefreshing(false);
        // Both a null list and an empty list show the empty-state text and hide the RecyclerView.
        if (response != null && response.size() > 0) {
            likeEmpty.setVisibility(View.GONE);
            rvGuessLike.setVisibility(View.VISIBLE);
            // Clear then addAll on the adapter's own list, followed by notifyDataSetChanged,
            // redraws every item with the new goods.
            goodsList.clear();
            goodsList.addAll(response);
            adapter.notifyDataSetChanged();
        } else {
            likeEmpty.setVisibility(View.VISIBLE);
            rvGuessLike.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUser(UserBean response) {
        ((BaseActivity) getActivity()).dismissLoading();
        refreshLayout.setRefreshing(false);
        if (response != null) {
            // These cached values are what onActivityResult and showQrCode read later without a
            // network call.
            PrefsHelper.getInstance().put("custName", response.getCustName());
            PrefsHelper.getInstance().put("nickName", response.getNickName());
            PrefsHelper.getInstance().put("userMobile", response.getMobile());

            // The nickname wins when present; for example an empty nickname with custName "Li"
            // shows "Li".
            if (!TextUtils.isEmpty(response.getNickName())) {
                centerTxt.setText(response.getNickName());
            } else {
                centerTxt.setText(response.getCustName());
            }

            // Energy and coin values are formatted into string resources, so each resource must
            // hold a matching format placeholder.
            tvEnergyValue.setText(String.format(getActivity().getString(R.string.energy_value), response.getEnergy()));
            tvXingCoin.setText(String.format(getActivity().getString(R.string.xing_coin), response.getXingCoin()));
            String hdpic = response.getHeadPicUrl();
            PrefsHelper.getInstance().put("portrait", hdpic);
            PrefsHelper.getInstance().put("sex", response.getSex());
            PrefsHelper.getInstance().put("custNbr", response.getCustNbr());
            // With a non-empty image suffix the URL goes through StringUtils.stripQuery and gets
            // the suffix appended; with none it is used as returned, while the cached portrait
            // keeps the unchanged URL.
            hdpic = !TextUtils.isEmpty(PrefsHelper.getInstance().getImageSuffix()) ? StringUtils.stripQuery(hdpic) + PrefsHelper.getInstance().getImageSuffix() : hdpic;

            ImageLoader.loadImageSized(PersonFragment.this, hdpic, ivHeadImage, R.drawable.default_head);
        }
    }

    @Override
    public void onResult(String tag, String json) {
        // Called by the presenter for other replies, so it only stops both progress indicators.
        refreshLayout.setRefreshing(false);
        ((BaseActivity) getActivity()).dismissLoading();
    }

    @OnClick({R.id.ll_foot_page, R.id.ll_favorite_page, R.id.ll_address_page, R.id.ll_service_page, R.id.ll_setting_page, R.id.qr_image, R.id.mail_image})
    public void onClick(View view) {
        // Footprint and favorites return with code 4 and trigger a user reload; the address page
        // and service center are started without a result.
        switch (view.getId()) {
            case R.id.ll_foot_page:
                Intent myScoreIntent = new Intent(getContext(), GoodsWebViewActivity.class);
                myScoreIntent.putExtra("url", AppConstants.FOOT_PAGE_URL);
                startActivityForResult(myScoreIntent, 4);
                break;
            case R.id.ll_favorite_page:
                Intent intent = new Intent(getContext(), GoodsWebViewActivity.class);
                intent.putExtra("url", AppConstants.FAVORITE_PAGE_URL);
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_address_page:
                Intent addressIntent = new Intent(getContext(), GoodsWebViewActivity.class);
                addressIntent.putExtra("url", AppConstants.ADDRESS_PAGE_URL);
                startActivity(addressIntent);
                break;
            case R.id.ll_service_page:
                startActivity(new Intent(getActivity(), ServiceCenterActivity.class));
                break;
            case R.id.ll_setting_page:
                Intent settingIntent = new Intent(getContext(), SettingActivity.class);
                // Code 2 tells onActivityResult to redraw name and avatar from the values the
                // settings screen may have changed in prefs.
                startActivityForResult(settingIntent, 2);
                break;
            case R.id.qr_image:
                //二维码
                showQrCode();
                break;
            case R.id.mail_image:
                jumpToMsgList();
                break;
        }
    }

    private void jumpToMsgList() {
        Intent messageIntent = new Intent(getContext(), MsgListActivity.class);
        // Code 3 tells onActivityResult to zero the badge once the message list is closed.
        startActivityForResult(messageIntent, 3);
    }

    private void showQrCode() {
        View view = View.inflate(getContext(), R.layout.pop_qr_view, null);
        ImageView phoneQrImage = (ImageView) view.findViewById(R.id.phone_qr_image);
        TextView iccid = (TextView) view.findViewById(R.id.iccid);
        ImageView deviceQrImage = (ImageView) view.findViewById(R.id.device_qr_image);
        // custNbr is the value showUser cached, so before any user load succeeds the popup shows
        // whatever the prefs return for a missing key.
        String custNbr = PrefsHelper.getInstance().getString("custNbr");
        iccid.setText("ICCID:" + custNbr);
        // Both QR images come from the server, with the customer number sent as the custNbr query
        // parameter.
        ImageLoader.loadImage(getActivity(), QrUrls.PHONE_QR_URL + "?custNbr=" + custNbr, phoneQrImage);
        ImageLoader.loadImage(getActivity(), QrUrls.DEVICE_QR_URL + "?custNbr=" + custNbr, deviceQrImage);
        // The dismiss listener hides the dimming blockView again, pairing with the
        // setVisibility(VISIBLE) just before the popup is shown.
        popupWindow = PopupHelper.getInstance().createPopup(view, true, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                blockView.setVisibility(View.GONE);
            }
        });
        blockView.setVisibility(View.VISIBLE);
        // Centered over the fragment's root view with no offset.
        popupWindow.showAtLocation(personRootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the blocking loader, which showUser and onResult dismiss; the type value goes into the
     * shared map before the first call, so all three requests are sent with both token and type.
     */
    public void loadPersonData() {
        ((BaseActivity) getActivity()).showLoading(true);
        buildParams();
        // 猜你喜欢
        params.put("type", "3");
        personPresenter.loadGuessLikes(params);
        // 获取用户信息
        personPresenter.loadUser(params);
        // 获取消息
        personPresenter.loadMsgs(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 reads only cached prefs, code 3 zeroes an existing badge, and any other code (4
        // from the web and film pages) reloads the user with params as last filled, without
        // calling buildParams.
        if (requestCode == 2) {
            // Same rule as showUser: nickname first, otherwise custName.
            if (!TextUtils.isEmpty(PrefsHelper.getInstance().getString("nickName"))) {
                centerTxt.setText(PrefsHelper.getInstance().getString("nickName"));
            } else {
                centerTxt.setText(PrefsHelper.getInstance().getString("custName"));
            }

            String portrait = PrefsHelper.getInstance().getString("portrait");
            if (!TextUtils.isEmpty(portrait)) {
                // The avatar is reloaded only when a portrait URL is cached, using the same suffix
                // rule as showUser, so an empty value keeps the current image.
                portrait = !TextUtils.isEmpty(PrefsHelper.getInstance().getImageSuffix()) ? StringUtils.stripQuery(portrait) + PrefsHelper.getInstance().getImageSuffix() : portrait;
                ImageLoader.loadImageSized(PersonFragment.this, portrait, ivHeadImage, R.drawable.default_head);
            }
        } else if (requestCode == 3) {
            // Without a badge from an earlier showMsgs there is nothing to clear.
            if (badgeView != null) {
                badgeView.setTargetView(badge);
                badgeView.setBadgeCount(0);
                badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
            }
        } else {
            // 获取用户信息
            personPresenter.loadUser(params);
        }
    }
}
