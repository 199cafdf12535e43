/*
 * Shows the user's film coupons in a pull-to-refresh list, lets each row's button claim a coupon,
 * and redeems typed exchange codes. Every request carries the saved token and goes through the
 * injected presenter. Results come back through the listener callbacks here. After a successful
 * claim, the row's remaining count is recomputed from sentCount and a countdown timer locks that
 * row's button. The remaining seconds are saved in the adapter's selected values, keyed by the
 * position as a string. Those timers are cancelled in onStop, and a successful exchange reloads
 * the list.
 */
package com.seldarel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;
import com.seldarel.activity.BaseActivity;
import com.seldarel.adapter.CouponAdapter2;
import com.seldarel.adapter.OnCouponClickListener;
import com.seldarel.component.CouponFilmComponentImpl;
import com.seldarel.common.KeyboardUtils;
import com.seldarel.common.Logger;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.di.factory.CouponFilmModule;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.FilmCouponBean;
import com.seldarel.movie.module.main.MovieMainActivity;
import com.seldarel.presenter.CouponFilmListener;
import com.seldarel.presenter.CouponFilmPresenter;
import com.seldarel.views.CustomSwipeRefreshLayout;
import com.seldarel.views.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as both the adapter's row click listener and the presenter's callback listener.
 */
public class CouponFilmFragment extends BaseFragment implements OnCouponClickListener, CouponFilmListener {

    @Bind(R.id.film_recycle)
    RecyclerView filmRecycle;
    @Bind(R.id.film_refresh_layout)
    CustomSwipeRefreshLayout filmRefreshLayout;
    @Bind(R.id.film_empty)
    TextView filmEmpty;
    @Bind(R.id.et_exchange)
    EditText etExchange;
    @Bind(R.id.btn_exchange)
    Button btnExchange;

    /**
     * Every running timer writes into this one field, so it holds whichever row's button was
     * touched last.
     */
    TextView sendButton;
    CouponAdapter2 adapter;
    /**
     * The adapter gets this same list instance, so clearing or adding to it and then notifying
     * changes the visible rows.
     */
    ArrayList<FilmCouponBean> coupons = new ArrayList<>();
    /**
     * Gains one timer for each successful claim whose row was on screen. It is never emptied, so
     * onStop also cancels timers that have already finished.
     */
    List<CountDownTimer> countDownTimers = new ArrayList<>();
    /**
     * Successful claims per row position since the list was last loaded.
     */
    SparseIntArray sentCount = new SparseIntArray();

    /**
     * Filled in by the component built in setupComponent. attachPresenter reads it, so injection
     * has to come first.
     */
    @Inject
    CouponFilmPresenter couponFilmPresenter;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.coupon_film_main, null);
    }

    @Override
    public void setupComponent() {
        // Builds the component and injects this fragment, which sets couponFilmPresenter.
        CouponFilmComponentImpl.builder().setCouponFilmModule(new CouponFilmModule()).build().inject(this);
    }

    @Override
    public void initViews(View view) {
        //recycler
        filmRecycle.addItemDecoration(new CouponFilmSpacingDecoration(this, getContext(), 5));
        filmRecycle.setLayoutManager(new FullyLinearLayoutManager(getContext(), FullyLinearLayoutManager.VERTICAL, false));
        // The adapter holds the coupons list shown in the rows.
        adapter = new CouponAdapter2(getActivity(), coupons);
        filmRecycle.setAdapter(adapter);
        adapter.setOnCouponClickListener(this);

        //refresh
        filmRefreshLayout.setRecyclerView(filmRecycle);
        // Pulling down reloads the whole list with the same request loadData sends.
        filmRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestCoupons();
            }
        });

        //兑换
        btnExchange.setOnClickListener(exchangeClickListener);


    }

    @Override
    public void loadData() {
        ((BaseActivity) getActivity()).showLoading();
        // The loading overlay shown here is hidden again in onFilmCouponsLoaded or onError.
        requestCoupons();
    }

    @Override
    public void attachPresenter() {
        // Assigning the base field lets BaseFragment start, stop and detach this presenter.
        // setListener sends the results to this fragment.
        presenter = couponFilmPresenter;
        couponFilmPresenter.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here, before BaseFragment.onViewCreated calls initViews, so the @Bind
        // fields are set by the time they are used.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, which is why later callbacks check isAdded or null
        // first.
        ButterKnife.unbind(this);
    }

    @Override
    public void onFilmCouponsLoaded(BaseDataBean<List<FilmCouponBean>> entity) {
        // isAdded guards the getActivity cast, because the response can arrive after the fragment
        // is detached.
        if(isAdded()){
            ((BaseActivity) getActivity()).hideLoading();
        }
        if (isAdded()) {
            filmRefreshLayout.setRefreshing(false);
            List<FilmCouponBean> data = entity.getEntity();
            // A null or empty result only shows the empty label. Any coupons already listed stay
            // in place.
            if (null != data && data.size() > 0) {
                filmEmpty.setVisibility(View.GONE);
                coupons.clear();
                // sentCount is keyed by position, so its counts are dropped along with the old
                // list.
                sentCount.clear();
                coupons.addAll(data);
                filmRecycle.getAdapter().notifyDataSetChanged();
            } else {
                filmEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The result arrives later in onFilmCouponsLoaded, or in onError if the request fails.
     */
    final void requestCoupons() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", PrefsHelper.getInstance().getString("token"));
        couponFilmPresenter.loadFilmCoupons(params);
    }

    @Override
    public void onCouponClaimed(BaseDataBean result, final int position) {
        if (result.isSucceed()) {
            // SparseIntArray.get returns 0 for a missing key, so the first claim on a row stores
            // 1.
            sentCount.put(position, sentCount.get(position) + 1);
            TextView tvSendCount = null;
            // The holder is null when the row is off screen. In that case only sentCount changes:
            // no text update, timer or toast.
            RecyclerView.ViewHolder holder = filmRecycle.findViewHolderForAdapterPosition(position);
            if (null != holder) {
                tvSendCount = (TextView) holder.itemView.findViewById(R.id.number);
                // The remaining count is the coupon's number minus this row's claims so far, e.g.
                // 5 - 2 shows "3".
                tvSendCount.setText("" + (coupons.get(position).getNumber() - sentCount.get(position)));
                // The adapter may store remaining seconds for this row from an earlier countdown.
                // For example "25" gives 25000 ms, and a missing or non-positive value falls back
                // to 60000 ms.
                String taskRunningTime = adapter.getSelectedValues().get("" + position);
                int time = 60 * 1000;
                if (!TextUtils.isEmpty(taskRunningTime) && Integer.parseInt(taskRunningTime) > 0) {
                    time = 1000 * Integer.parseInt(taskRunningTime);
                }
                // Ticks every 1000 ms, and each tick looks the row up again because it may have
                // scrolled away or been recycled.
                CountDownTimer countDownTimer = new CountDownTimer(time, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        RecyclerView.ViewHolder holder = filmRecycle.findViewHolderForAdapterPosition(position);
                        if (null != holder) {
                            sendButton = (TextView) holder.itemView.findViewById(R.id.use_button);
                            // Shows whole seconds left, for example 59999 ms shows "59s". The
                            // button stays selected and unclickable.
                            sendButton.setText(millisUntilFinished / 1000 + "s");
                            //剩余时间保存到 adapter
                            adapter.getSelectedValues().put("" + position, "" + millisUntilFinished / 1000);
                            sendButton.setSelected(true);
                            sendButton.setClickable(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Removing the entry means the next claim on this row starts from the full
                        // 60 seconds again.
                        adapter.getSelectedValues().remove("" + position);
                        RecyclerView.ViewHolder holder = filmRecycle.findViewHolderForAdapterPosition(position);
                        if (null != holder) {
                            sendButton = (TextView) holder.itemView.findViewById(R.id.use_button);
                            TextView tvSendCount = (TextView) holder.itemView.findViewById(R.id.number);
                            String sendCount = tvSendCount.getText().toString().trim();
                            // The row's displayed remaining count decides the final state. At "0"
                            // the button stays locked with the used label, otherwise it is enabled
                            // again.
                            if ("0".equals(sendCount)) {
                                sendButton.setText("已使用");
                                sendButton.setSelected(true);
                                sendButton.setClickable(false);
                            } else {
                                sendButton.setText("使用");
                                sendButton.setSelected(false);
                                sendButton.setClickable(true);
                            }
                        }
                    }
                }.start();

                // Kept so onStop can cancel it.
                countDownTimers.add(countDownTimer);
                ToastUtil.getInstance().show("发送成功");
            }
        } else {
            // On failure only the server's message is shown. sentCount and the row stay unchanged.
            ToastUtil.getInstance().show(result.getMsg());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        //没用
    }

    /**
     * A coupon of type "1" just opens the movie screen. Other types are claimed only when token,
     * type and id are all non-empty, and otherwise nothing happens.
     */
    @Override
    public void onButtonClick(View view, FilmCouponBean couponBean, int position) {
        //type还是id
        HashMap<String, String> params = new HashMap<>();
        String token = PrefsHelper.getInstance().getString("token");
        String type = couponBean.getType();
        String id = couponBean.getId();
        if ("1".equals(type)) {
            Intent goMain = new Intent(getActivity(), MovieMainActivity.class);
            startActivity(goMain);
        } else {
            if (!(TextUtils.isEmpty(token) || TextUtils.isEmpty(type) || TextUtils.isEmpty(id))) {
                params.put("token", token);
                params.put("type", type);
                params.put("id", id);
                // The row position is passed through so onCouponClaimed can update that same row.
                couponFilmPresenter.claimCoupon(view, params, position);
            }
        }
    }

    /**
     * Cancelled timers never reach onFinish, so their saved seconds stay in the adapter's selected
     * values.
     */
    @Override
    public void onStop() {
        super.onStop();
        //timer
        if (null != countDownTimers && countDownTimers.size() > 0) {
            int i = 0;
            for (CountDownTimer timer : countDownTimers) {
                // Logs a counter that starts at 1 for each timer cancelled.
                Logger.d("timer " + ++i);
                timer.cancel();
            }
        }

    }

    @Override
    public void onExchangeResult(String message, boolean success) {
        // A result that arrives after the fragment is detached is ignored.
        if (!isAdded()) {
            return;
        }
        ((BaseActivity) getActivity()).hideLoading();
        ToastUtil.getInstance().show(message);
        // etExchange is null once the views are unbound in onDestroyView.
        if (success && null != etExchange) {
            etExchange.setText("");
            etExchange.clearFocus();
            //刷新优惠券列表
            requestCoupons();
            // The spinner is turned on by hand here. onFilmCouponsLoaded or onError turns it off
            // again.
            filmRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onError(String code, String message) {
        // The toast is shown even when the fragment is detached. Only the loading overlay depends
        // on isAdded.
        ToastUtil.getInstance().show(message);
        if (isAdded()) {
            ((BaseActivity) getActivity()).hideLoading();
        }
        // The refresh layout is null after unbinding, so it is checked separately from isAdded.
        if (null != filmRefreshLayout) {
            filmRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * An empty code is ignored. Otherwise the keyboard is hidden, the overlay is shown and the
     * code is sent, and onExchangeResult handles the reply.
     */
    private View.OnClickListener exchangeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String code = etExchange.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                //hide keyboard
                KeyboardUtils.hideKeyboard(etExchange);
                ((BaseActivity) getActivity()).showLoading();
                HashMap<String, String> params = new HashMap<>();
                params.put("token", PrefsHelper.getInstance().getString("token"));
                params.put("code", code);
                couponFilmPresenter.exchangeCoupon(params);
            }
        }
    };
}
