/*
 * Shows the signed-in user's orders in a list that loads more pages as the user scrolls to the
 * bottom, paging through the server by offset. initData builds the adapter over the shared
 * orderItems list and sends the first request. Each load-more calls requestOrders, and its
 * callback passes the JSON to showOrders, which appends the rows, advances requestOffset and
 * pageIndex, and sets the footer text. Tapping an order opens either the repay screen or the
 * detail screen for a result. A RESULT_OK return resets paging and reloads from the first page.
 */
package com.zenvoria.client.activity.personmore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.adapter.OrderAdapter;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.activity.ticket.OrderRePayActivity;
import com.zenvoria.client.bean.MyOrderItem;
import com.zenvoria.client.api.ApiClient3;
import com.zenvoria.client.api.DataCallback;
import com.zenvoria.client.config.AppConfig;
import com.zenvoria.client.util.DateUtil;
import com.zenvoria.client.util.DebugLog;
import com.zenvoria.client.util.JsonParser;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.PrefsUtil;
import com.zenvoria.client.widget.LoadMoreListener;
import com.zenvoria.client.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单页面
 */
@SuppressLint("SimpleDateFormat")
public class MyOrderAllActivity extends BaseActivity {

	PullToRefreshListView orderList;
	private TextView titleText;
	private Button backButton;
	private View backLayout;
	/**
	 * Backing list shared with OrderAdapter; showOrders changes it in place and then notifies the
	 * adapter, so the list object must stay the same one.
	 */
	private final ArrayList<MyOrderItem> orderItems=new ArrayList<>();
	OrderAdapter orderAdapter;
	private ApiClient3 orderService;

	/**
	 * While this is 1, the next non-empty response is treated as the first page and clears
	 * orderItems before appending; it goes up by one after each non-empty page.
	 */
	int pageIndex=1;
	/**
	 * Offset sent to the server; it grows by PAGE_SIZE per non-empty page, so requests go 0,
	 * PAGE_SIZE, 2*PAGE_SIZE and so on.
	 */
	private int requestOffset=0;
    /**
     * 0 until the list's measured height has been pinned in showOrders.
     */
    private int listHeight=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		initViews();
		bindListeners();
		initData();
	}

	private void initViews() {
		backButton=(Button) findViewById(R.id.back);
		backLayout= findViewById(R.id.back_layout);
		
		titleText=(TextView) findViewById(R.id.titleText);
		titleText.setText(getString(R.string.p_my_order));


        orderList=(PullToRefreshListView)findViewById(R.id.lvMyOrder);
        // Only pulling from the end is enabled, so the list only ever asks for further pages;
        // reaching the bottom fires the load-more listener set below.
        orderList.setMode(PullToRefreshListView.Mode.PULL_FROM_END);
        orderList.setAutoLoadOnBottom(true);
    }

	private void bindListeners() {
		backButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);

        orderList.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestOrders(false);
            }
        });

        orderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.debug("test","position====="+position);
                // The adapter index is taken as position - 1, so a tap at position 1 opens item 0.
                if (position <= orderAdapter.getCount()) {
                    MyOrderItem order = orderAdapter.getOrderItem(position - 1);
                    //待支付 或者有价格 并且已过期的 跳转到一个新的界面
                    LogUtil.debugValue("order.add_time", order.add_time);
                    // Status 0 always goes to repay; status 2 goes to repay only when
                    // isOverdue(add_time) is true; every other status opens the detail screen by
                    // order number.
                    if (order.status != 0 && (order.status != 2 || !DateUtil.isOverdue(order.add_time))) {
                        intent = new Intent(MyOrderAllActivity.this, MyOrderDetailActivity.class);
                        intent.putExtra("order_no", order.order_no);
                    } else {
                        intent = new Intent(MyOrderAllActivity.this, OrderRePayActivity.class);
                        intent.putExtra("orderItem", order);

                    }
                    // Request code 0 is what onActivityResult checks before reloading.
                    startActivityForResult(intent, 0);
                }
            }
        });
	}

	private void initData() {
		orderService= ApiClient3.getInstance();
		orderAdapter = new OrderAdapter(MyOrderAllActivity.this, this.orderItems);
		orderList.setAdapter(orderAdapter);

        requestOrders(false);
        orderList.setIsLoading(true); //首次加载
	}
	
	private void requestOrders(boolean withCache){
		String userAuth= PrefsUtil.getString(this,"token","");
		// Fetches PAGE_SIZE rows starting at requestOffset; the token comes from preferences under
		// "token", with an empty string when it is absent.
		orderService.getOrderList(userAuth,"list",requestOffset, AppConfig.PAGE_SIZE,orderCallback);
	}

	 DataCallback orderCallback=new DataCallback() {

		@Override
		public void onStart() {

		}

		@Override
		public void onError(String error) {
            // The list's loading state is ended first on both outcomes, so a later load-more can
            // fire again.
            orderList.onLoadComplete();
			if("NetworkTimeout".equals(error)){
               orderList.setFootInit(getString(R.string.network_timeout_try));
			}
		}

		@Override
		public void onSuccess(String rawData) {
            orderList.onLoadComplete();
			if(!TextUtils.isEmpty(rawData)){
				showOrders(rawData,false);
			}else{
				// An empty body shows the retry footer only before any page has loaded; on later
				// pages nothing is shown.
				if(pageIndex==1){
                    orderList.setFootInit(getString(R.string.network_timeout_try));
				}
			}
		}

	};

	private void showOrders(String rawData,boolean isCache) {

		DebugLog.log("设置数据,是否来着缓存   "+isCache);

		List<MyOrderItem> items= JsonParser.parseList(rawData,MyOrderItem.class);

		// Only a non-empty page advances the paging state; an empty page leaves requestOffset and
		// pageIndex unchanged.
		if (items.size() > 0) {
            if(pageIndex==1){
                orderItems.clear();
            }

            for(MyOrderItem i:items){
                orderItems.add(i);
            }

            orderAdapter.notifyDataSetChanged();
			requestOffset+=AppConfig.PAGE_SIZE;
            pageIndex++;
		}
		// If the list has rows and this page did not hold exactly 10, the "all shown" footer
		// appears, for example when 3 come back; a page of exactly 10 leaves the footer alone.
		if(orderItems.size()>0&&items.size()!=10){
            orderList.setFootMessage(false,"已经显示所有订单");
		}else if(orderItems.size()==0){
            orderList.setFootMessage(false,"没有订单");
		}
        items.clear();
        // Cached data resets paging, so the next network result replaces the list instead of
        // appending to it.
        if (isCache) {
            pageIndex = 1;
            requestOffset = 0;
        }

        // Pins the list's height to its first non-zero measured height through its LinearLayout
        // params, so later content does not resize it.
        if(listHeight==0){
            if(orderList.getMeasuredHeight()>0) {
                listHeight = orderList.getMeasuredHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) orderList.getLayoutParams();
                layoutParams.height = listHeight;
                orderList.setLayoutParams(layoutParams);
            }
        }


    }

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.back_layout|| id == R.id.back){
			finish();
		}else if(id == R.id.rightBut){

		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            if(requestCode==0){
                // Clears and resets paging, then initData builds a new adapter over the same list
                // and requests the first page again.
                orderItems.clear();
                pageIndex=1;
                requestOffset=0;
                initData();
            }
        }
    }
}
