/*
 * Splash screen that shows a logo, fades the whole layout from 20% to full opacity over 1.5
 * seconds, and then moves on. The fade's end callback calls gotoNextPage. That method first fills
 * the app-wide login token from saved preferences through loadLoginToken. It then opens either the
 * main tab group or the first-run guide page. In both cases the splash finishes itself, so Back
 * does not return to it.
 */
package com.zenvoria.client.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvoria.client.App;
import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.bean.LoginToken;
import com.zenvoria.client.config.Constants;
import com.zenvoria.client.util.PrefsUtil;

import java.util.Random;

@SuppressWarnings("all")
public class LogoActivity extends BaseActivity {
	
	private View rootView;
	private final ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions 	displayOptions;
	private SharedPreferences		prefs;
	
	private ImageView logoImage; 
	private final Integer[] logoImages = {R.drawable.logo4, R.drawable.logo4, R.drawable.logo4};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.rootView = View.inflate(this, R.layout.logo_view, null);
		setContentView(this.rootView);
		this.logoImage = (ImageView) this.rootView.findViewById(R.id.ivLogo);
		// nextInt(3) returns 0, 1 or 2, matching the three entries of logoImages; shrinking that
		// array below three entries would make this lookup throw.
		this.logoImage.setImageResource(logoImages[new Random().nextInt(3)]);
		this.displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
		
		startLogoAnimation();
	}
	
	private void startLogoAnimation() {
		// Fades the root view from 0.2 to 1.0 alpha in 1500 ms; the end callback below is the only
		// path onward from this screen.
		final AlphaAnimation welcomeAlpha = new AlphaAnimation(0.2f, 1.0f);
		welcomeAlpha.setDuration(1500);
		this.rootView.startAnimation(welcomeAlpha);
		welcomeAlpha.setAnimationListener(new AnimationListener() {
			
			public void onAnimationStart(Animation animation) {
			}
			
			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				gotoNextPage();
			};
		});
	}

	/**
	 * The token is loaded before either target starts, so App holds it when the next screen opens.
	 * A missing isguided flag defaults to false, which selects the guide page.
	 */
	public void gotoNextPage() {
		loadLoginToken();
		final boolean guided = PrefsUtil.getBoolean(this, "isguided", false);
		if (guided) {
			this.intent = new Intent(this,MainActivityGroup.class);
			startActivity(this.intent);
			finish();

		} else {//首次引导页
			this.intent = new Intent(this,LogoNewGuidelinesPage.class);
			startActivity(this.intent);
			finish();
		}
	}

	/**
	 * Copies seven saved fields from the PREFS_NAME store into App's LoginToken and sets it back;
	 * a key never saved becomes an empty string rather than null, so on a fresh install userAuth
	 * is "".
	 */
	private void loadLoginToken() {
		prefs = getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE);
	    LoginToken loginToken = App.getInstance().getLoginToken();
	    loginToken.setLoginCode(prefs.getString("loginCode", ""));
	    loginToken.setUserAuth(prefs.getString("userAuth", ""));
	    loginToken.setUserId(prefs.getString("userId", ""));
	    loginToken.setNickName(prefs.getString("nickname", ""));
	    loginToken.setMobile(prefs.getString("mobile", ""));
	    loginToken.setLoginType(prefs.getString("loginType", ""));
	    loginToken.setUserEmail(prefs.getString("userEmail", ""));
		App.getInstance().setLoginToken(loginToken);
	}

	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void handleCommonMessage(Message msg) {
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		rootView = null;
		super.onDestroy();
	}
}
