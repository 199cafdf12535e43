/*
 * Main screen with four fragment tabs, built from parallel arrays of fragment classes, icons and
 * titles. onCreate reports the stored customer to Analytics, using custName when nickName is null.
 * It then syncs preferences and builds the tabs. Changing tabs recolors the labels and sends users
 * who are not logged in to the login screen when they pick the fourth tab. lastTabIndex lets a
 * cancelled login return to the previous tab. Back needs two presses within two seconds to exit.
 */
package com.seldarel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.common.ActivityLifecycleTracker;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.fragment.GoodsActivityFragment;
import com.seldarel.fragment.HomeFragment;
import com.seldarel.fragment.PersonFragment;
import com.seldarel.fragment.TwoKmFragment;
import com.seldarel.views.FragmentTabHost;
import com.seldarel.xmdatasdk.device.Analytics;

public class MainTabActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    @Bind(android.R.id.tabhost)
    FragmentTabHost mFragmentTabHost;
    /**
     * Index i of fragmentClasses, tabIcons and tabTitles describes one tab. Each class's simple
     * name is that tab's tag, which onTabChanged and findFragmentByTag depend on.
     */
    private Class[] fragmentClasses = {HomeFragment.class,
            GoodsActivityFragment.class,
            TwoKmFragment.class, PersonFragment.class};
    private int[] tabIcons = {R.drawable.tab_home_selector, R.drawable.tab_sale_selector,
            R.drawable.tab_neighborhood_selector, R.drawable.tab_profile_selector
    };
    /**
     * All the titles are empty, so a tab's label shows no text and only its color is ever changed.
     */
    private String[] tabTitles = {"", "", "", ""};
    LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Analytics.trackLogin("",PrefsHelper.getInstance().getString("cust_id")
                ,PrefsHelper.getInstance().getString("nickName")==null?PrefsHelper.getInstance().getString("custName"):PrefsHelper.getInstance().getString("nickName"));
        PrefsHelper.getInstance().sync();
        initTabs();
    }

    private void initTabs() {
        inflater = LayoutInflater.from(this);
        // Fragments for the tabs are placed in the content_place container.
        mFragmentTabHost.setup(this, getSupportFragmentManager(), R.id.content_place);
        mFragmentTabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < fragmentClasses.length; i++) {

            TabHost.TabSpec spec = mFragmentTabHost.newTabSpec(fragmentClasses[i].getSimpleName()).setIndicator(createTabView(i));
            mFragmentTabHost.addTab(spec, fragmentClasses[i], null);
        }
        // The listener is registered only after this call, so the first tab's label is turned red
        // by hand here.
        mFragmentTabHost.setCurrentTab(0);
        TextView subTitleTv = (TextView) mFragmentTabHost.getTabWidget().getChildAt(0).findViewById(R.id.simple_tab_name);
        subTitleTv.setTextColor(getResources().getColor(R.color.click_red));
        mFragmentTabHost.setOnTabChangedListener(this);
    }

    private View createTabView(int index) {
        View tab_content = inflater.inflate(R.layout.simpletabcontent, null);
        ImageView imgView = (ImageView) tab_content.findViewById(R.id.simple_tab_img);
        imgView.setImageResource(tabIcons[index]);
        TextView subTitleTv = (TextView) tab_content.findViewById(R.id.simple_tab_name);
        subTitleTv.setText(tabTitles[index]);
        return tab_content;
    }

    private int lastTabIndex;

    @Override
    public void onTabChanged(String tabId) {
        int index = 0;
        // Turns every label gray while finding the index whose tag matches tabId. If nothing
        // matches, index stays 0.
        for(int i=0;i<mFragmentTabHost.getTabWidget().getChildCount();i++){
            TextView subTitleTv = (TextView) mFragmentTabHost.getTabWidget().getChildAt(i).findViewById(R.id.simple_tab_name);
            subTitleTv.setTextColor(getResources().getColor(R.color.new_gray_text));
            if(tabId.equals(fragmentClasses[i].getSimpleName())){
                index = i;
            }
        }
        // The red highlight follows getCurrentTab, not the index computed above.
        TextView curTv = (TextView) mFragmentTabHost.getTabWidget().getChildAt(mFragmentTabHost.getCurrentTab()).findViewById(R.id.simple_tab_name);
        curTv.setTextColor(getResources().getColor(R.color.click_red));

        // the personal tab requires a logged-in user
        if(tabId.equals(fragmentClasses[3].getSimpleName())){
            // When login is needed, lastTabIndex keeps the previous tab so that a cancelled login
            // can return to it.
            if(!SmiApp.getInstance().isLoggedIn(this)){
                Intent intent = new Intent(this,NormalLoginAcitvity.class);
                startActivityForResult(intent, 1);
            }else{
                lastTabIndex=index;
            }
        }else{
            lastTabIndex=index;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Branches on the result code. 1011 returns to the first tab whatever the request was. A
        // successful login refreshes PersonFragment if it exists.
        switch (resultCode){
            case Activity.RESULT_OK :
                if(requestCode==1){
                    Fragment personFragment = getSupportFragmentManager().findFragmentByTag(fragmentClasses[3].getSimpleName());
                    if(personFragment!=null){
                        ((PersonFragment)personFragment).loadPersonData();
                    }
                }
                break;
            case Activity.RESULT_CANCELED:
                if(requestCode==1) {
                    // A cancelled login switches back from the personal tab to the tab shown
                    // before.
                    mFragmentTabHost.setCurrentTab(lastTabIndex);
                }
                break;
            case 1011:
                mFragmentTabHost.setCurrentTab(0);
                break;
            default:
                break;
        }

    }

    /**
     * True for two seconds after the first back press, and cleared by the delayed task below.
     */
    boolean exitPending;

    @Override
    public void onBackPressed() {
        // a second back press within two seconds exits the app
        if (exitPending) {
            ActivityLifecycleTracker.exitApp();
        } else {
            exitPending = true;
            ToastUtil.getInstance().show(getString(R.string.exit_prompt), 1);
            // The Handler is created on the main thread and clears the flag after 2000 ms, so a
            // later press starts over.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }
}
