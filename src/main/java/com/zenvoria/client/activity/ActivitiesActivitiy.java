/*
 * Shows a paged list of activities for the stored cinema and opens a tapped one in the detail
 * screen. Pages of ten rows are requested from DataManager, and the shared loadCallback passes
 * each response to showData. showData appends the rows to items, advances page and sets the
 * footer's load-more state. Reaching the bottom asks for the next page. Picking another cinema
 * through the title button clears the list and starts again from page 1. onCreate has to create
 * the views before it adds listeners and loads data.
 */
package com.zenvoria.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.adapter.ActivityListAdapter;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.bean.ActivitiesItem;
import com.zenvoria.client.data.DataCallback;
import com.zenvoria.client.data.DataManager;
import com.zenvoria.client.util.DebugLog;
import com.zenvoria.client.util.JsonParser;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.PrefsUtil;
import com.zenvoria.client.widget.LoadMoreListener;
import com.zenvoria.client.widget.PullToRefreshListView;

import java.util.LinkedList;
import java.util.List;

public class ActivitiesActivitiy extends BaseActivity {
	private DataManager dataManager;
	private LinkedList<ActivitiesItem> items;
	ActivityListAdapter adapter;
	PullToRefreshListView listView;
	/**
	 * Next page number to request; it starts at 1 and grows by one only after a non-empty page is
	 * shown.
	 */
	int page = 1;
	/**
	 * Height that is pinned onto the list once it has first been measured; zero means it is not
	 * pinned yet.
	 */
	private int listHeight = 0;
	private String cinemaId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acitivies);
		initViews();
		initListeners();
		initData();
	}

	private void initViews() {

		listView = (PullToRefreshListView) findViewById(R.id.lvActivities);
		// More rows are loaded from the bottom of the list, both by pulling and by simply reaching
		// the end.
		listView.setMode(PullToRefreshListView.Mode.PULL_FROM_END);
		listView.setAutoLoadOnBottom(true);
		// Falls back to a built-in cinema id when none is saved in preferences.
		cinemaId = PrefsUtil.getString(this, "cinema_id", "YML11073601");
		TextView centerTitleText = ((TextView) findViewById(R.id.centerTitleName));

		centerTitleText.setText(getString(R.string.activities_tab));
	}

	private void initListeners() {
		listView.setOnLoadMoreListener(new LoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadData(false);
			}
		});
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
				LogUtil.debug("test", "position=====" + position);
				// The list position is one ahead of the adapter index, so position 1 opens adapter
				// item 0.
				if (position <= adapter.getCount()) {
					ActivitiesItem item = adapter.getItemAt(position - 1);
					Intent intent = new Intent(ActivitiesActivitiy.this, ActivitiesDetailActivity.class);
					// The detail screen reads these two extras to load the page and set its title.
					intent.putExtra("url", item.getUrl());
					intent.putExtra("title", item.getTitle());
					startActivity(intent);
				}

			}
		});
	}

	private void initData() {
		items = new LinkedList<ActivitiesItem>();

		// showData and onActivityResult change items and then call notifyDataSetChanged on this
		// adapter.
		adapter = new ActivityListAdapter(this, items);
		listView.setAdapter(adapter);
		dataManager = DataManager.getInstance();
		// The first request is for page 1, and the list stays marked as loading until a callback
		// calls onLoadComplete.
		loadData(true);
		listView.setIsLoading(true);
	}

	private void loadData(boolean coverContent) {
		// Always asks for 10 rows; showData treats a shorter page as the last one.
		dataManager.requestActivities(cinemaId, 10, page, loadCallback);
	}

	// ------------------------- load callback
	// -------------------------
	private final DataCallback loadCallback = new DataCallback() {
		@Override
		public void onRequestStart() {

		}

		@Override
		public void onError(String error) {
			// Loading ends on any error, but only the timeout code puts a retry message in the
			// footer.
			listView.onLoadComplete();
			if ("NetworkTimeout".equals(error)) {
				listView.setFootInit(getString(R.string.network_timeout_try));
			}
		}

		@Override
		public void onResponse(String response) {
			listView.onLoadComplete();
			LogUtil.debug("test", response);
			// An empty body on the first page shows the timeout text; on later pages it only ends
			// loading.
			if (!TextUtils.isEmpty(response)) {
				if (page == 1) {
				}

				showData(response, false);
			} else {
				if (page == 1) {
					listView.setFootInit(getString(R.string.network_timeout_try));

				}
			}
		}

	};

	/**
	 *
	 * @param json
	 *            活动列表的JSON数据
	 * @param coverPage
	 *            是否覆盖已有的数据
	 */
	private void showData(String json, boolean coverPage) {
		// 解析数据
		DebugLog.log("设置数据,是否来着缓存   " + coverPage);
		List<ActivitiesItem> datas = JsonParser.parseList(json, ActivitiesItem.class);

		// An empty page leaves items and page unchanged, so the next load asks for the same page
		// again.
		if (datas.size() > 0) {
			// 数据清空
			if (page == 1) {
				// Page 1 replaces the earlier rows, which is how a cinema change drops the old
				// list.
				items.clear();
			}

			for (ActivitiesItem data : datas) {
				items.add(data);
			}

			adapter.notifyDataSetChanged();
			page += 1;

		}

		// Example: a first page of 10 rows leaves load-more on and moves page to 2. A second page
		// of 4 rows gives 14 items with fewer than 10 new, so loading stops with the all-shown
		// text.
		if (items.size() > 0 && datas.size() < 10) {
			String s = "已经显示所有活动";

			listView.setLoadMoreState(false, s);
		} else if (items.size() == 0) {
			listView.setLoadMoreState(false, "没有找到活动");
		} else if (datas.size() > 0) {
			listView.setLoadMoreState(true, "加载更多");
		}

		datas.clear();

		// A covering load resets paging, so the next request starts again from page 1.
		if (coverPage) {
			page = 1;
		}
		// Runs once: after the first nonzero measurement the height is pinned, and this needs the
		// list's parent to use LinearLayout params.
		if (listHeight == 0 && listView.getMeasuredHeight() > 0) {
			listHeight = listView.getMeasuredHeight();
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
			params.height = listHeight;
			listView.setLayoutParams(params);
		}

	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				if (data != null) {
					LogUtil.debug("currentCinemaId", cinemaId);
					LogUtil.debug("cinema_id", data.getStringExtra("cinema_id"));
					// Only a different cinema resets the list; returning the same id keeps the
					// pages already loaded.
					if (!cinemaId.equals(data.getStringExtra("cinema_id"))) {
						cinemaId = data.getStringExtra("cinema_id");
						items.clear();
						adapter.notifyDataSetChanged();
						// page must be back at 1 before loadData, so that showData clears the old
						// rows and treats the result as a first page.
						page = 1;
						loadData(true);
						listView.setIsLoading(true);
						listView.setHasMore(true);
					}
				}

			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rightTitleName:
				// 更换电影院
				intent = new Intent(this, DistrictCinemaTicketsActivityNew.class);
				intent.putExtra("from", "cinemaCheck");
				startActivityForResult(intent, 1);
				break;
		}
	}
}
