/*
 * Shows the user's coupons in a RecyclerView and lets them bind a new one by code. onCreate builds
 * the list around the coupons list that CouponAdapter shares, then loadCoupons fetches "all"
 * coupons through ApiClient2 and loadCallback appends them. The right button opens a dialog that
 * is built once and reused; its positive button calls bindCoupon, and addCallback inserts the
 * returned coupon at the top. Both callbacks choose between the list and emptyView by whether
 * coupons has entries.
 */
package com.zenvoria.client.activity.personmore;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.adapter.CouponAdapter;
import com.zenvoria.client.api.ApiClient2;
import com.zenvoria.client.api.DataCallback;
import com.zenvoria.client.bean.CouponBean;
import com.zenvoria.client.bean.CouponListBean;
import com.zenvoria.client.bean.CouponListBean2;
import com.zenvoria.client.util.JsonParser;
import com.zenvoria.client.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyCouponlistActivity extends BaseActivity {
	RecyclerView couponList;
	View emptyView;
	private Button addButton;
	CouponAdapter couponAdapter;
	/**
	 * This instance is handed to CouponAdapter, and the callbacks change it in place and then
	 * notify the adapter, so reassigning the field would cut the adapter off from updates.
	 */
	List<CouponBean> coupons = new ArrayList<CouponBean>();
	private CouponDialog addCouponDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_conpons);
		initViews();
		loadCoupons();

	}

	/**
	 * Init UI of the activity.
	 */
	public void initViews() {
		TextView tvTitle = (TextView) findViewById(R.id.titleText);
		tvTitle.setText(R.string.p_my_coupons);
		// init right button
		addButton = (Button) findViewById(R.id.rightBut);
		addButton.setText("新增");
		addButton.setTextColor(getResources().getColor(R.color.orange_color));
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(this);

		View backLayout = findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);

		couponList = (RecyclerView) findViewById(R.id.recyclerview);
		emptyView = findViewById(R.id.emptyView);
		couponList.setLayoutManager(new LinearLayoutManager(this));
		couponAdapter = new CouponAdapter(this, coupons);
		couponList.setAdapter(couponAdapter);
	}

	private void loadCoupons() {
		ApiClient2.getInstance().getCoupons("all", loadCallback);
	}

	DataCallback loadCallback = new DataCallback() {

		@Override
		public void onSuccess(String json) {
			// JsonParser maps the reply onto CouponListBean; a null result or null data shows the
			// empty view instead of the list.
			CouponListBean customerCouponListBean = (CouponListBean) JsonParser.fromJson(json,
					(Type) CouponListBean.class);
			if (customerCouponListBean != null
					&& customerCouponListBean.getData() != null) {
				// Results are appended to whatever the list already holds rather than replacing
				// it.
				coupons.addAll(customerCouponListBean.getData());
				couponAdapter.notifyDataSetChanged();
				if (coupons.size() > 0) {
					emptyView.setVisibility(View.GONE);
					couponList.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
					couponList.setVisibility(View.GONE);
				}
			} else {
				emptyView.setVisibility(View.VISIBLE);
				couponList.setVisibility(View.GONE);
			}
		}

		// A failed load leaves the views as they are and shows no message.
		@Override
		public void onFailure(String errorCode) {
		}

		@Override
		public void onStart() {
		}
	};
	DataCallback addCallback = new DataCallback() {

		@Override
		public void onSuccess(String json) {
			CouponListBean2 customerCouponListBean = (CouponListBean2) JsonParser.fromJson(json,
					(Type) CouponListBean2.class);

			if (customerCouponListBean != null
					&& customerCouponListBean.getData() != null
					&& customerCouponListBean.getData().getCouponBean() != null) {
				// The new coupon goes to index 0 so it appears at the top of the list.
				coupons.add(0, customerCouponListBean.getData()
						.getCouponBean());
				couponAdapter.notifyDataSetChanged();
				if (coupons.size() > 0) {
					emptyView.setVisibility(View.GONE);
					couponList.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
					couponList.setVisibility(View.GONE);
				}
			}
			// The server's data.msg is shown as a toast whenever data is present, even when no
			// coupon came back.
			if (customerCouponListBean != null
					&& customerCouponListBean.getData() != null) {
				ToastUtil.getInstance(MyCouponlistActivity.this).show(
						customerCouponListBean.getData().getMsg());
			}
		}

		@Override
		public void onFailure(String errorCode) {
			// Every failure shows the same fixed toast, whatever errorCode says.
			ToastUtil.getInstance(MyCouponlistActivity.this).show("验证码错误!!!");
		}

		@Override
		public void onStart() {
		}
	};

	public void showAddCouponDialog() {
		// The dialog is built on first use and cached, so later taps reuse the same instance and
		// the same input view.
		if (addCouponDialog == null) {
			final CouponDialogBuilder builder = new CouponDialogBuilder(this);
			builder.setTitle("添加代金券");
			addCouponDialog = builder.create();
			builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.setPositiveButton("绑定", new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Empty input only shows a toast and leaves the dialog open; non-empty
							// input is sent without trimming.
							if (!builder.getInputView().getText().toString()
									.isEmpty()) {
								ApiClient2.getInstance().bindCoupon(
										builder.getInputView()
												.getText().toString(),
										addCallback);
								// The input is cleared before dismissing so the cached dialog
								// opens blank next time.
								builder.getInputView()
										.setText("");
								dialog.dismiss();
							} else {
								ToastUtil
										.getInstance(MyCouponlistActivity.this)
										.show("优惠码不能为空!!!");
							}
						}
					});
		}
		addCouponDialog.show();
		// The window exists only after show(), so the keyboard mode is set afterwards to force the
		// keyboard up.
		addCouponDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.rightBut) {
			showAddCouponDialog();

		} else if (i == R.id.back_layout) {
			finish();

		}
	}
}
