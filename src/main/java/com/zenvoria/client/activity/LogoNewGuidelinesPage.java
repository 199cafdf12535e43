/*
 * Three-page swipeable introduction whose last page holds a start button. The from extra read in
 * onCreate decides that button's effect. Without it, the first-run path marks the user as no
 * longer new and moves on to city selection. With it, the page just closes back to whoever opened
 * it. Touches on the pager go to GuideTouchListener, and a GestureDetector built with
 * GuideGestureListener is held in a field alongside it.
 */
package com.zenvoria.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.zenvoria.client.R;
import com.zenvoria.client.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class LogoNewGuidelinesPage extends Activity{
	private ImageView guideImage;
	String from = null;
	private View firstPage;
	private View secondPage;
	private View thirdPage;
	private Button startButton;
	ViewPager viewPager;
	private GuidePagerAdapter adapter;
	private List<View> pageViews;
	private SharedPreferences prefs;
	private Intent intent;
	GestureDetector gestureDetector;
	private final int swipeThreshold = 150;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any non-null value, even an empty string, makes the start button only call finish()
		// instead of going to city selection.
		from = getIntent().getStringExtra("from");
		setContentView(R.layout.logo_new_guidelines_view);
		prefs = getSharedPreferences("newUserRecord",MODE_PRIVATE);
		initViews();
		gestureDetector = new GestureDetector(this, new GuideGestureListener(this));
		viewPager.setOnTouchListener(new GuideTouchListener(this));
		viewPager.setLongClickable(true);
	}

	/**
	 * commit() writes newUser=false to the newUserRecord store synchronously before the city
	 * screen starts with from=other; finish() keeps the guide out of the back stack.
	 */
	final void goToCityLocation(){				
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("newUser", false);
		editor.commit();
		this.intent = new Intent(this,CityLocActivity.class);
		this.intent.putExtra("from", "other");
		startActivity(this.intent);
		finish();
	}

	private void initViews() {
		guideImage = (ImageView) findViewById(R.id.ivGuide);
		this.viewPager = (ViewPager) findViewById(R.id.viewPager);
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		this.firstPage = inflater.inflate(R.layout.new_guidelines_view1, null);
		this.secondPage = inflater.inflate(R.layout.new_guidelines_view2, null);
		this.thirdPage = inflater.inflate(R.layout.new_guidelines_view3, null);

		pageViews.add(this.firstPage);
		pageViews.add(this.secondPage);
		pageViews.add(this.thirdPage);

		adapter = new GuidePagerAdapter(pageViews);
		this.viewPager.setAdapter(adapter);
		this.viewPager.setCurrentItem(0);

		// The start button lives in the third inflated page, so it is looked up on thirdPage
		// rather than on the activity's own layout.
		this.startButton = (Button) this.thirdPage.findViewById(R.id.btnStart);
		this.startButton.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(from==null){
					goToCityLocation();
				} else {
					finish();
				}
			}
		});
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Empties the pager's page list and drops the adapter, list and detector references after
		// the base teardown.
		pageViews.clear();
		adapter = null;
		pageViews = null;
		gestureDetector = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
