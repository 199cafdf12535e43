/*
 * Shows one cinema's detail. The id comes from the intent or, failing that, from preferences, and
 * one request fetches the detail. A status-1 reply with data is parsed into cinemaDetail and
 * written into the views. Tapping the phone line dials the returned number once the detail has
 * loaded.
 */
package com.zenvoria.client.activity.ticket;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.bean.CinemaDetail;
import com.zenvoria.client.net.ApiClient2;
import com.zenvoria.client.net.DataCallback;
import com.zenvoria.client.config.AppConfig;
import com.zenvoria.client.util.JsonParser;
import com.zenvoria.client.util.PhoneUtil2;
import com.zenvoria.client.util.PrefsUtil;
import com.zenvoria.client.util.ResponseParser;

import java.lang.reflect.Type;

public class DetailCinemaActivity extends BaseActivity {

	private Button backButton;
	private View backLayout;
	private TextView titleView;
	private TextView addressView;
	private TextView phoneView;
	private TextView discountView;
	private TextView introduceView;
	private TextView trafficView;
	private TextView nameView;
	private ImageView photoView;

	private String cinemaId;
	private ApiClient2 cinemaService;
	
	CinemaDetail cinemaDetail;

	private DisplayImageOptions imageOptions;
	ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_cinema);
		// Images are cached on disk, and also in memory unless AppConfig.NO_MEMORY_CACHE is set; a
		// placeholder shows while an image loads.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(!AppConfig.NO_MEMORY_CACHE).cacheOnDisc(true)
				.showImageOnLoading(R.drawable.empty_photo).build();

		initViews();
		initData();

	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.back);
		backLayout = findViewById(R.id.back_layout);
		titleView = (TextView) findViewById(R.id.titleText);
		titleView.setText(getString(R.string.c_detail));
		nameView = (TextView) findViewById(R.id.tvCinemaName);
		addressView = (TextView) findViewById(R.id.tvCinemaAddr);
		phoneView = (TextView) findViewById(R.id.tvPhone);
		trafficView = (TextView) findViewById(R.id.tvTraffic);
		discountView = (TextView) findViewById(R.id.tvDiscountInfo);
		introduceView = (TextView) findViewById(R.id.tvCinemaIntroduce);
		nameView = (TextView) findViewById(R.id.tvCinemaName);
		photoView = (ImageView) findViewById(R.id.ivCinemaPhoto);
		backButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		addressView.setOnClickListener(this);
		phoneView.setOnClickListener(this);
	}

	private void initData() {
		String cinemaIdFromIntent = getIntent().getStringExtra("cinemaId");
		// An empty or missing extra falls back to the saved cinema_id, or to the built-in default
		// when nothing is saved.
		if (TextUtils.isEmpty(cinemaIdFromIntent)) {
			cinemaId = PrefsUtil.getString(this, "cinema_id", "90884");
		} else {
			cinemaId = cinemaIdFromIntent;
		}
		cinemaService = ApiClient2.getInstance();
		requestDetail();
	}

	private void requestDetail() {
		cinemaService.getCinemaDetail(cinemaId, detailCallback);
	}
	
	DataCallback detailCallback = new DataCallback() {
		
		@Override
		public void onSuccess(String s) {
			dismissLoading();
			if(!TextUtils.isEmpty(s)) {
				// Parsing and binding happen only when the reply has status 1 and carries data;
				// failures and other replies leave the views empty.
				if(ResponseParser.getStatus(s) == 1) {
					if(ResponseParser.hasData(s)) {
						cinemaDetail = (CinemaDetail) JsonParser.parse(s, (Type) CinemaDetail.class);
						bindDetail();
					}
				} 
			}
		}
		
		@Override
		public void onRequestStart() {
			showLoadingIfStarted();
		}
		
		@Override
		public void onFailure(String s) {
			dismissLoading();
		}
	};
	
	/**
	 * Needs cinemaDetail to be set. Body and traffic are rendered as HTML, the address and phone
	 * fill format strings, and the discount line is cleared.
	 */
	final void bindDetail() {
		nameView.setText(cinemaDetail.getData().getTitle());
		addressView.setText(String.format(getString(R.string.c_address), cinemaDetail.getData().getAddress()));
		phoneView.setText(String.format(getString(R.string.wh_phone), cinemaDetail.getData().getTel()));
		introduceView.setText(Html.fromHtml(cinemaDetail.getData().getBody()));
		trafficView.setText(Html.fromHtml(cinemaDetail.getData().getTraffic()));
		//活动
		discountView.setText("");
		// The photo loads asynchronously with the options built in onCreate.
		imageLoader.displayImage(cinemaDetail.getData().getLitpic(), photoView, imageOptions);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
		case R.id.back:
			finish();
			break;
		case R.id.tvCinemaAddr:
			if(cinemaDetail != null) {
			}
			break;
		case R.id.tvPhone:
			// Dialling requires the detail to be loaded and a non-empty tel value, since a tap may
			// come before the reply arrives.
			if(cinemaDetail != null && !TextUtils.isEmpty(cinemaDetail.getData().getTel()))
			 PhoneUtil2.call(this, cinemaDetail.getData().getTel());
			break;
		default:
			break;
		}
	}
}
