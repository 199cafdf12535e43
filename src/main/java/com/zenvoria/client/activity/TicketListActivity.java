/*
 * Shows a paged list of films, either now showing (type 1) or coming soon (type 2), with a
 * randomly chosen banner as the list header and a local database as the cache for the first page.
 * onCreate builds the views, then the listeners, then calls initData. initData reads the stored
 * city and cinema, starts location only when no city has been chosen, loads films and the banner,
 * and listens for network broadcasts. loadFilms shows cached rows when it can, then showFilms asks
 * the server again; filmCallback rewrites the cache from each fresh first page. The slider, the
 * callback and the cinema chooser result all share pageIndex, cinemaType and list_data. Each reset
 * sets pageIndex to 1 before calling loadFilms.
 */
package com.zenvoria.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvoria.client.R;
import com.zenvoria.client.adapter.FilmListAdapter;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.bean.BannerData;
import com.zenvoria.client.bean.FilmBean;
import com.zenvoria.client.net.ApiClient2;
import com.zenvoria.client.net.DataCallback;
import com.zenvoria.client.config.AppConfig;
import com.zenvoria.client.config.Constants;
import com.zenvoria.client.db.FilmDbHelper;
import com.zenvoria.client.util.DebugLog;
import com.zenvoria.client.util.JsonParser;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.PrefsUtil;
import com.zenvoria.client.util.ResponseParser;
import com.zenvoria.client.widget.LoadMoreListener;
import com.zenvoria.client.widget.PullToRefreshListView;
import com.zenvoria.client.widget.SliderButtonWidget;
import com.zenvoria.client.widget.SliderListener;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Fields used here but not declared, such as intent and layoutInflater, come from the BaseActivity
 * hierarchy.
 */
public class TicketListActivity extends BaseActivity {
	PullToRefreshListView listView;
	private TextView cinemaNameView;
	private ImageView rightTitleImage;
	RelativeLayout networkErrorLayout;
	private SliderButtonWidget sliderButton;
	private ApiClient2 filmRequester;
	private String movieCityId;
	private String cinemaId;
	String movieCityName;
	private View bannerView;
	ImageView bannerImage;
	String bannerUrl;
	// 数据库
	private FilmDbHelper dbHelper;
	/**
	 * list_data is the adapter's backing list. It is cleared and filled in place, so the adapter
	 * always sees the same instance.
	 */
	LinkedList<FilmBean> list_data;
	FilmListAdapter adapter;
	BannerData banner;
	/**
	 * pageIndex is the 1-based page to request next. It goes up only when a page brings at least
	 * one film, and drops back to 1 on a type switch, a cinema change or a cache display.
	 */
	int pageIndex = 1;
	private boolean firstLoad = true;
	// 加载正在上映或者即将上映
	int cinemaType = 1;
	/**
	 * A value of 0 means the list height has not yet been fixed; showFilms sets it once.
	 */
	private int listHeight = 0;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/** 使用图片默认配置 */
	DisplayImageOptions imageOptions;
	
	/**
	 * 影片数据回调
	 **/
	private final DataCallback filmCallback = new DataCallback() {
		
		@Override
		public void onSuccess(String responseString) {
			// Loading ends first, so the list leaves its loading state even when the body is
			// empty.
			listView.onLoadFinished();
			
			if (!TextUtils.isEmpty(responseString)) {
				//第一页缓存，即更新缓存
				if(pageIndex == 1){
					// A fresh first page replaces the stored rows for this type, so the next
					// cache-first load shows it.
					deleteFilms(responseString, cinemaType);
				}
				parseAndShowFilms(responseString, false);
			} else if(pageIndex == 1){
				// An empty body on a later page changes nothing, but on page 1 it shows the
				// timeout footer.
				listView.setFootInit(getString(R.string.network_timeout_try));
			}
		}
		
		@Override
		public void onStart() {
			
		}
		
		@Override
		public void onFailure(String error_msg) {
			listView.onLoadFinished();
			// Only the "NetworkTimeout" message changes the footer. Any other failure just ends
			// loading.
			if ("NetworkTimeout".equals(error_msg)) {
				listView.setFootInit(getString(R.string.network_timeout_try));
			}
				
		}
	};
	
	DataCallback bannerCallback = new DataCallback() {
		
		@Override
		public void onSuccess(String responseString) {
			LogUtil.log("test", "banner=====" + responseString);
			// The banner appears only when the status is 1 and the data list is non-empty.
			if(!TextUtils.isEmpty(responseString) && (ResponseParser.getStatus(responseString) == 1)){
				banner = (BannerData) JsonParser.parseObject(responseString, (Type) BannerData.class);
				if(banner != null && banner.data != null && banner.data.size() > 0){
					Random random = new Random();
					// This picks an index in [0, size), so 3 banners give 0, 1 or 2. The same
					// index supplies both the link and the logo, so a tap opens the banner that is
					// shown.
					int rand = random.nextInt(banner.data.size());
					bannerUrl = banner.data.get(rand).url;
					// 加载图片
					imageLoader.displayImage(banner.data.get(rand).logo, bannerImage, imageOptions);
				}
			}
		}
		
		@Override
		public void onStart() {
			
		}
		
		@Override
		public void onFailure(String error_msg) {
			
		}
	};

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticketlist);
		initViews();
		initListeners();
		initData();
	}
	
	private void initViews(){
		listView = (PullToRefreshListView)findViewById(R.id.listview1);
		// With pull from the end plus auto-load at the bottom, reaching the end calls onLoadMore,
		// which asks for pageIndex without using the cache.
		listView.setMode(PullToRefreshListView.Mode.PULL_FROM_END);
		listView.setAutoLoadOnBottom(true);
		listView.addFooterView(layoutInflater.inflate(R.layout.layout_bottom_view, null));
		
		cinemaNameView = (TextView) findViewById(R.id.rightTitleName);
		rightTitleImage = (ImageView) findViewById(R.id.rightTitle);
		sliderButton = (SliderButtonWidget)findViewById(R.id.sliderButton1);
		sliderButton.setTextView1("正在上映");
		sliderButton.setTextView2("即将上映");
		
		bannerView = layoutInflater.inflate(R.layout.banner_view, null);
		bannerImage = (ImageView) bannerView.findViewById(R.id.ivBanner);
		// initViews runs before initData, so the header and footer are in place before the adapter
		// is set.
		listView.addHeaderView(bannerView);
	}
	
	private void initListeners(){
		
		
		cinemaNameView.setOnClickListener(this);
		rightTitleImage.setOnClickListener(this);
		bannerImage.setOnClickListener(this);
		listView.setOnLoadMoreListener(new LoadMoreListener() {
			
			@Override
			public void onLoadMore() {
				loadFilms(false);
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Header and footer rows have no tvTitle, so taps on them are ignored. The film id
				// is read from the title view's tag.
				if(view.findViewById(R.id.tvTitle) != null){
					intent = new Intent(TicketListActivity.this, DetailPageActivity.class);
					intent.putExtra("film_id", view.findViewById(R.id.tvTitle).getTag().toString());
					startActivity(intent);
				}
				
			}
		});
		
		sliderButton.setOnSliderButtonClick(new SliderListener() {
			
			@Override
			public void onSliderChanged(int position) {
				// A switch is ignored while a request is running, so a late response cannot fill
				// the list for the wrong type.
				if(listView.isLoading()){
					return;
				}
				cinemaType = (position == 0) ? 1 : 2;
				pageIndex = 1;
				list_data.clear();
				// The type is passed to the adapter's constructor, so each switch builds a new
				// adapter over the same cleared list.
				adapter = new FilmListAdapter(TicketListActivity.this, list_data, cinemaType);
				listView.setAdapter(adapter);
				listView.setHasMore(true);
				// The cache-first load may show stored rows at once and then refetch from the
				// server.
				loadFilms(true);
				listView.setIsLoading(true);
			}
		});
	}
	
	private void initData(){
		imageOptions = new DisplayImageOptions.Builder()
		   .cacheInMemory(!AppConfig.lowMemory)
		   .cacheOnDisc(true)
		   .showImageOnLoading(R.drawable.empty_photo)
		   .build();
		
		// 打开数据库连接
		dbHelper = FilmDbHelper.getInstance(this);
		
		// 创建请求对象
		filmRequester = ApiClient2.getInstance();
		// 默认显示数据
		list_data = new LinkedList<FilmBean>();
		adapter = new FilmListAdapter(this, list_data, cinemaType);
		listView.setAdapter(adapter);
		
		
		movieCityId = PrefsUtil.getString(this, "city_id", Constants.DEFAULT_CITY_ID);
		movieCityName = PrefsUtil.getString(this, "city_name", Constants.DEFAULT_CITY_NAME);
		cinemaId = PrefsUtil.getString(this, "cinema_id", Constants.DEFAULT_CINEMA_ID);
		LogUtil.log("test", "movieCityId==" + movieCityId);
		// 定位
		if (movieCityId.equals(Constants.DEFAULT_CITY_ID)) {
			locationClient = new LocationClient(getApplicationContext());
			locationClient.registerLocationListener(locationListener);
			
			startLocation();
		}
		// The first load is cache-first; the banner request runs alongside it.
		loadFilms(true);
		listView.setIsLoading(true);
		loadBanner();
		// 监听网络变化
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ipiao.action.connect");
		filter.addAction("com.ipiao.action.connect.error");
		// Registered here and unregistered in onDestroy; the two actions show and hide the network
		// error bar.
		registerReceiver(networkReceiver, filter);
	}
	/**
	 * 加载影片
	 * 
	 **/
	private void loadFilms(boolean is_load_data_callback) {
		// 优先使用缓存数据
		if (is_load_data_callback && pageIndex == 1) {
			List<FilmBean> list = null;
			if (cinemaType == 1) {
				list = dbHelper.query(FilmBean.class, "state=" +cinemaType, null);
			}else{// 即将上映
				list = dbHelper.query(FilmBean.class, "state <> 1", null);
			}
			if (list != null && list.size() > 0) {
				LogUtil.log("test", "list.size()==from_DB ===" + list.size());
				listView.onLoadFinished();
				// On a cache hit no request is sent here, because showFilms starts the network
				// refresh itself.
				showFilms(list, true);
				return;
			}
		}
		
		// 加载数据
		filmRequester.getFilms(PrefsUtil.getString(this, "city_id", movieCityId), 0, cinemaType, 10, pageIndex,
				filmCallback);
	}
	
	/**
	 * 删除影片数据；用于更新数据
	 * 
	 * @param responceString
	 *            服务端返回的影片列表json数据
	 **/
	private void deleteFilms(String responceString, int state) {
		// Rows whose state equals the current type are removed, then every parsed film is saved.
		LogUtil.log("test", "delete===" + dbHelper.delete(FilmBean.class, "state=" +state));
		List<FilmBean> list = JsonParser.parseList(responceString, FilmBean.class);
		LogUtil.log("test", "---------list1.size()===" + list.size());
		dbHelper.saveAll(list);
	}
	
	/**
	 * 解析并显示影片数据
	 * 
	 * @param responceString
	 *            服务端返回的影片列表json数据
	 **/
	private void parseAndShowFilms(String responceString, boolean is_from_cache) {
		List<FilmBean> list = JsonParser.parseList(responceString, FilmBean.class);
		showFilms(list, is_from_cache);
	}
	
	private void showFilms(List<FilmBean> list, boolean is_from_cache) {
		DebugLog.debug("设置数据,是否来着缓存   " + is_from_cache);
		// Page 1 replaces the shown list and later pages append. An empty result leaves pageIndex
		// unchanged.
		if (list.size() > 0) {
			if(pageIndex == 1){
				list_data.clear();
			}
			for (FilmBean item : list) {
				list_data.add(item);
			}
			adapter.notifyDataSetChanged();
			pageIndex++;
		}
		// A page with fewer than 10 films is treated as the last one. For example, 7 films, or 0
		// films after earlier pages, set the end footer; exactly 10 leaves loading open.
		if(list_data.size() > 0 && list.size() != 10){// 最后一页或只有一页
			listView.setFootEnd(false, "已经显示" + ((cinemaType == 1) ?  "该影院上映的" : "") +"所有电影");
		}else if(list_data.size() == 0){
			listView.setFootEnd(false, "没有找到电影数据");
		}
		// Only the incoming list is cleared; list_data keeps its own references to the items.
		list.clear();
		
		// After showing cached rows, pageIndex goes back to 1, so the network reply takes the
		// page-1 path that rewrites the cache and replaces the list.
		if(is_from_cache){
			// 刷新数据
			pageIndex = 1;
			listView.setHasMore(true);
			loadFilms(false);
			listView.setIsLoading(true);
		}
		//设置listView高度
		if(listHeight == 0 && listView.getMeasuredHeight() > 0){
			listHeight =listView.getMeasuredHeight();
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
			params.height = listHeight;
			listView.setLayoutParams(params);
		}
		
	}
	
	private void loadBanner(){
		filmRequester.getBanners(bannerCallback);
	}
	
	/**
	 * Listener of click event
	 **/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rightTitleName:
			// Request code 1 is handled in onActivityResult, which reloads films when the chosen
			// cinema differs.
			intent = new Intent(this, DistrictCinemaTicketsActivityNew.class);
			intent.putExtra("from", "cinemaCheck");
			startActivityForResult(intent, 1);
			break;
		case R.id.ivBanner:
			// 打开广告详细页面
			if(!TextUtils.isEmpty(bannerUrl)){
				intent = new Intent(this, BannerDetailActivity.class);
				intent.putExtra("url", bannerUrl);
				startActivity(intent);
			}
			break;
		case R.id.rightTitle:
			finish();
			break;
		default:
			break;
		}
	}

	// 百度定位
		private LocationClient locationClient = null;// 百度定位client
		private final LocationListener locationListener = new LocationListener(this);//百度定位监听
		/**
		 * 打开百度定位
		 **/
		private void startLocation(){
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			option.setEnableSimulateGps(true);
			option.setOpenGps(true);// 打开GPS准确度更高
			//下面三个是返回地址时需要的
			option.setIsNeedAddress(true);
			option.setIsNeedLocationDescribe(true);
			option.setNeedDeviceDirect(false);
			option.setLocationNotify(false);
			option.setIgnoreKillProcess(true);
			option.setIsNeedLocationDescribe(true); //可选，是否需要位置描述信息，默认为不需要，即参数为false
			option.setIsNeedLocationPoiList(true); //可选，是否需要周边POI信息，默认为不需要，即参数为false	
			option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
			locationClient.setLocOption(option);
			
			// start is called only after the options are set; results go to locationListener.
			locationClient.start();
			DebugLog.info("开始定位");
		}
		/**
		 * 关闭定位
		 **/
		final void stopLocation(){
			// This does nothing if location never started. Nulling the client makes a second call
			// a no-op.
			if(locationClient != null){
				locationClient.unRegisterLocationListener(locationListener);
				locationClient.stop();
				locationClient = null;
			}
		}
		
	final void noop(){
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// This runs each time the activity becomes visible, so a cinema name stored elsewhere is
		// picked up.
		cinemaNameView.setText(PrefsUtil.getString(this, "cinema_short_name", Constants.DEFAULT_CINEMA_SHORT_NAME));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {// 选择后返回
			if (requestCode == 1) {// 选择影院后返回
				// 影院改变修改上面的店面名字
				if (data != null && !cinemaId.equals(data.getStringExtra("cinema_id"))) {
					cinemaId = data.getStringExtra("cinema_id");
					cinemaNameView.setText(data.getStringExtra("cinema_shot_name"));
					// 列表清空
					list_data.clear();
					adapter.notifyDataSetChanged();
					// 刷新数据
					pageIndex = 1;
					// The list is cleared first, then reloaded cache-first from page 1.
					loadFilms(true);
					listView.setIsLoading(true);
					listView.setHasMore(true);
				}
			}else if(requestCode == 3){
				startActivity(new Intent(this, SignActivity.class));
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		stopLocation();
		
		// Unregisters the receiver that initData registered.
		unregisterReceiver(networkReceiver);
	}
	
	/**
	 * 网络变化监听
	 */
	private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			
			// 初始化
			if(networkErrorLayout == null){
				networkErrorLayout = (RelativeLayout) findViewById(R.id.rlNetworkErrorTop);
				
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) networkErrorLayout.getLayoutParams();
				params.topMargin = getResources().getDimensionPixelOffset(R.dimen.title_height) * 2;// 标题高度+另一个宽度
				// The bar's top margin ends up equal to the list's top edge.
				params.topMargin = listView.getTop();// 高度
				networkErrorLayout.setLayoutParams(params);
				// 事件拦截
				networkErrorLayout.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View arg0, MotionEvent arg1) {
						// Returning true consumes every touch on the bar, so views beneath it do
						// not receive them.
						return true;
					}
				});
				// 点击跳转
				networkErrorLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						startActivity(new Intent(TicketListActivity.this, NetworkErrorActivity.class));
					}
				});
			}
			// 触发条件
			if("com.ipiao.action.connect".equals(action)){
				// The connect action hides the bar, the error action shows it, and any other
				// action leaves it as it is.
				networkErrorLayout.setVisibility(View.GONE);
			}else if("com.ipiao.action.connect.error".equals(action)){
				networkErrorLayout.setVisibility(View.VISIBLE);
			}
			
		}
	};
	
}
