/*
 * Lets the user apply or remove coupons for one order and returns the selected ones to the caller.
 * The order number and the previously selected coupons come from the intent. After the views and
 * list are set up, all coupons are fetched and refreshCoupons merges them with the passed-in
 * selection. Typing a serial and tapping exchange, or tapping an unselected coupon, asks the
 * server to use that coupon on the order; tapping a selected one asks to cancel it by its info id.
 * Back, from the title bar or the system key, returns the selected coupons and payAmount with
 * RESULT_OK.
 */
package com.zenvoria.client.activity.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.adapter.CouponAdapter;
import com.zenvoria.client.adapter.OnCouponClickListener;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.bean.CouponBean;
import com.zenvoria.client.bean.CouponListBean;
import com.zenvoria.client.net.ApiClient2;
import com.zenvoria.client.net.DataCallback;
import com.zenvoria.client.util.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单界面的优惠券界面
 * 
 */
public class OrderCouponlistActivity extends BaseActivity {
    RecyclerView couponList;
    private EditText couponEdit;
    private Button exchangeBtn;
    private CouponAdapter couponAdapter;
    /**
     * refreshCoupons merges these into couponItems each time it runs.
     */
    private ArrayList<CouponBean> selectedCoupons; // 页面传递过来的选中优惠券参数

    int selectedIndex; // 当前选中优惠券序号
    String payAmount; // 订单支付金额
    String orderNo;

    private View backLayout;// 左上角返回
    private Button backButton;
    private TextView titleText;
    View emptyView;
    private View topBar;
    
    /**
     * Backing list shared with CouponAdapter, so it is changed in place and the adapter notified
     * rather than being replaced.
     */
    List<CouponBean> couponItems = new ArrayList<CouponBean>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_coupon_layout);
        // setupRecycler must run before loadCoupons and bindListeners, because the callback
        // notifies couponAdapter and bindListeners attaches its click listener.
        readIntent();
        bindViews();
        initTitleBar();
        setupRecycler();
        loadCoupons();
        bindListeners();
    }

    private void readIntent() {
        orderNo = getIntent().getStringExtra("order_no");
        selectedCoupons = getIntent().getParcelableArrayListExtra("data");
    }
    

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.exchange_btn:
                // A blank serial is ignored; otherwise the field is cleared as soon as the request
                // is sent, not when it succeeds.
                String serial = couponEdit.getText().toString().trim();
                if (TextUtils.isEmpty(serial)) {
                    return;
                }
                exchangeCoupon(serial, orderNo);
                couponEdit.setText("");
                break;
            case R.id.back_layout:
            case R.id.back:
                // Returns the same result as onBackPressed, so both back paths deliver the
                // selection.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("data", getSelectedCoupons());
                intent.putExtra("payAmount", payAmount);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void initTitleBar() {
        backButton = (Button) findViewById(R.id.back); // 返回按钮
        backLayout = findViewById(R.id.back_layout); // 返回按钮layout
        topBar = findViewById(R.id.topBar);
        titleText = (TextView) findViewById(R.id.titleText);
        topBar.setBackgroundColor(getResources().getColor(R.color.indicator_bg_color));
        backButton.setBackgroundResource(R.drawable.gary_arrowbtn);
        titleText.setText(getString(R.string.use_coupon));
    }

    private void bindViews() {
        couponList = (RecyclerView) findViewById(R.id.recyclerview);
        couponEdit = (EditText) findViewById(R.id.coupon_edt);
        exchangeBtn = (Button) findViewById(R.id.exchange_btn);
        emptyView = findViewById(R.id.emptyView);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        exchangeBtn.setOnClickListener(this);
        couponAdapter.setOnCouponClickListener(new OnCouponClickListener() {
            @Override
            public void onCouponClick(View view, final int pos) {
                // The position is recorded before the expiry check, so a tap on an expired coupon
                // still updates selectedIndex.
                selectedIndex = pos;
                CouponBean coupon = couponItems.get(pos);
                // 过期优惠券无法点击
                if (coupon.isExpired()) {
                    return;
                }

                // A selected coupon needs its info_id to be cancelled; without one the tap does
                // nothing.
                if (coupon.isSelected()) {
                    String id = coupon.getInfo_id();
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    cancelCoupon(id);
                } else {
                    exchangeCoupon(coupon.getSerial_number(), orderNo);
                }
            }
        });
    }

    private void setupRecycler() {
        couponList.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAdapter(this, couponItems);
        couponAdapter.setSelectable(true);
        couponList.setAdapter(couponAdapter);
    }

    private void loadCoupons() {
        ApiClient2.getInstance().getCoupons("all", couponCallback);
    }

    DataCallback couponCallback = new DataCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String rawResponse) {
            CouponListBean resp = (CouponListBean) JsonParser.parseBean(rawResponse, (Type) CouponListBean.class);
            // With no data only the passed-in coupons are applied; the empty view shows if there are none.
            if (resp == null || resp.getData() == null) {
                // 无数据时显示空页面
                refreshCoupons();
                return;
            }else{
                // Server coupons are appended to whatever the list already holds, before the
                // passed-in selection is merged.
                couponItems.addAll(resp.getData());
                refreshCoupons(); // 刷新优惠券列表数据
            }
        }

        @Override
        public void onFailure(String rawResponse) {
            // On failure the list still shows the passed-in coupons, or the empty view if there
            // are none.
            refreshCoupons();
        }
    };

    private void exchangeCoupon(final String couponSerial, String orderNum) {
        // The boolean given to CouponActionCallback is true for a use request and false for a
        // cancel request.
        ApiClient2.getInstance().useCoupon(couponSerial, orderNum, new CouponActionCallback(this, true));
    }
    
    private void cancelCoupon(String orderNum) {
        ApiClient2.getInstance().cancelCoupon(orderNum, new CouponActionCallback(this, false));
    }
    
    

    /**
     * Marks the list entry with the same serial number as selected, copies the server's info_id
     * onto it and scrolls to it. A serial that is not in the list is inserted at the top as
     * selected.
     */
    private void selectCoupon(final CouponBean coupon) {
        boolean isFound = false;

        for (int i = 0; i < couponItems.size(); i++) {
            CouponBean origin = couponItems.get(i);
            if (origin.getSerial_number().equals(coupon.getSerial_number())) {
                final CouponBean newCoupon = origin;
                newCoupon.setIsSelected(true);
                newCoupon.setInfo_id(coupon.getInfo_id());
                couponItems.remove(i);
                couponItems.add(i, newCoupon);
                isFound = true;
                couponList.smoothScrollToPosition(i);
                break;
            }
        }

        // 如果刚才使用的优惠券不在已有优惠券列表中，插到列表首位
        if (!isFound) {
            coupon.setIsSelected(true);
            couponItems.add(0, coupon);
        }

        couponAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the selected flag of the entry at index, which must be a valid position, then redraws
     * the list.
     */
    private void deselectCoupon(int index) {
        final CouponBean newCoupon = couponItems.get(index);
        newCoupon.setIsSelected(false);
        couponItems.remove(index);
        couponItems.add(index, newCoupon);

        couponAdapter.notifyDataSetChanged();
    }
    
    
    /**
     * Each selected coupon is inserted at the front, so the result comes out in reverse list
     * order: [X selected, Y, Z selected] yields [Z, X].
     */
    private ArrayList<CouponBean> getSelectedCoupons() {
        ArrayList<CouponBean> coupons = new ArrayList<CouponBean>();
        for (int i = 0; i < couponItems.size(); i++) {
            CouponBean coupon = couponItems.get(i);
            if (coupon.isSelected()) {
                coupons.add(0, coupon);
            }
        }

        return coupons;
    }
    
    
    /**
     * 刷新优惠券列表：
     * 1：把之前使用过的优惠券应用到列表中去，如果之前使用的优惠券不在数据列表中则插到列表首位。
     * 2：如果列表优惠券数量为0，则列表隐藏，显示空值。
     * 3：更新列表
     */
    final synchronized void refreshCoupons() {
        // 如果使用过优惠券，则将其应用到优惠券列表中
        if (selectedCoupons != null && selectedCoupons.size() >= 1) {
            // 将之前已经使用过的优惠券列表应用到后台获取的列表中去
            for (int i = 0; i < selectedCoupons.size(); i++) {
                // contains and indexOf rely on CouponBean.equals. A match is replaced in place by
                // the passed-in copy so its selected state shows, and a non-match is prepended, so
                // passed-in [A, B] missing from [C] gives [B, A, C].
                CouponBean newCoupon = selectedCoupons.get(i);
                if (couponItems.contains(newCoupon)) {
                    int pos = couponItems.indexOf(newCoupon);
                    couponItems.remove(pos);
                    couponItems.add(pos, newCoupon);
                } else {
                    couponItems.add(0, newCoupon);
                }
            }

            couponAdapter.notifyDataSetChanged();
            
            // Visibility is decided after the merge, so the passed-in coupons alone are enough to
            // show the list.
            if (couponItems.size() > 0) {
                // 隐藏EmptyView，显示优惠券列表
                emptyView.setVisibility(View.GONE);
                couponList.setVisibility(View.VISIBLE);
            }else{
                // 显示EmptyView，隐藏优惠券列表
                emptyView.setVisibility(View.VISIBLE);
                couponList.setVisibility(View.GONE);
            }
        } else {
            if (couponItems.size() > 0) {
                emptyView.setVisibility(View.GONE);
                couponList.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                couponList.setVisibility(View.GONE);
            }

            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 按返回键时返回已选中的优惠券和支付金额
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("data", getSelectedCoupons());
        intent.putExtra("payAmount", payAmount);
        setResult(RESULT_OK, intent);
        finish();
    }

}
