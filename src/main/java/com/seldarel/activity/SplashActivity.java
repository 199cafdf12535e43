/*
 * Launch screen that shows the app's version name and decides where to go next. If the version
 * code saved in preferences equals the running app's version code, it fades in the splash image
 * and opens MainTabActivity after two seconds; otherwise it opens GuideActivity at once. The
 * delayed step is posted on an ActivityHandler, which is attached in onResume and detached in
 * onPause.
 */
package com.seldarel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.common.ActivityHandler;
import com.seldarel.common.PrefsHelper;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.iv_splash)
    ImageView iv_splash;
    @Bind( R.id.splash_version )
    TextView versionTv;
    /**
     * handleMessage is empty; the handler is only used for postDelayed.
     */
    ActivityHandler handler = new ActivityHandler(){
        @Override
        protected void handleMessage(Activity activity, Message msg) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_splash );
        // Must come before versionTv and iv_splash are used below.
        ButterKnife.bind(this);
        versionTv.setText(SmiApp.getInstance().getVersionName());
        checkVersion();
    }

    private void checkVersion() {

        int sCode =    PrefsHelper.getInstance().getInt("versionCode");
        int cVersion =SmiApp.getInstance().getVersionCode();
        if (sCode==cVersion){
            // Fades from 10% to full opacity over 1.5 s, which ends before the 2 s delay opens the
            // main screen.
            AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
            animation.setDuration(1500);
            iv_splash.startAnimation(animation);
            handler.postDelayed( new Runnable() {
                public void run() {
                    navigateToMain();
                }
            }, 2000 );
        }else {
            // A version mismatch skips the animation, and finish keeps the splash out of the back
            // stack.
            startActivity( new Intent(this, GuideActivity.class));
            finish();
        }
    }
    /**
     * 跳转到主页
     */
    final void navigateToMain() {
        startActivity( new Intent(this, MainTabActivity.class ));
        // Finishing removes the splash, so back from the main screen does not return here.
        finish();
    }

    @Override protected void onResume(){
        super.onResume();
        // onResume runs after onCreate, so the handler is attached after checkVersion has already
        // posted the delayed runnable.
        handler.attach(this);
    }

    @Override protected void onPause(){
        super.onPause();
        handler.detach();
    }
}
