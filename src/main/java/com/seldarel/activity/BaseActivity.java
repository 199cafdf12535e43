/*
 * Common base for the app's activities. On create it registers each instance with
 * ActivityLifecycleTracker and the push agent, and on destroy it removes the instance from the
 * tracker. It reports every pause and resume to two analytics recorders and tints the status bar
 * once. It also offers a fragment-swapping helper and one shared full-screen loading dialog; the
 * many show and hide methods all funnel into showLoadingDialog and dismissLoadingDialog, which act
 * on that single lazily built dialog.
 */
package com.seldarel.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.common.ActivityLifecycleTracker;
import com.seldarel.common.Logger;
import com.seldarel.xmdatasdk.device.Analytics;
import com.umeng.analytics.MobclickAgent;

/**
 * Baseactivity 封装了replaceFragment,showLoadingDialog, dismissLoadingDialog 等方法
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Null until the first show, then kept and reused for the rest of the activity's life.
     */
    private Dialog dialog;

    /**
     * Because this is protected, a subclass that sets it to true before onResume skips the default
     * status bar colour.
     */
    protected boolean statusBarColorSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLifecycleTracker.add(this);
        SmiApp.getInstance().getPushAgent().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityLifecycleTracker.remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.trackActivityPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // setStatusBarColor exists only from Lollipop on, hence the version check, and the flag
        // limits the call to the first resume.
        if (!statusBarColorSet && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar));
            statusBarColorSet = true;
        }
        Analytics.trackActivityResume(this);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    /**
     * 切换Fragment
     *
     * @param layoutId        待替换 fragment 的容器 id
     * @param newFragment     待替换 fragment
     * @param isAddToBackStack 是否加入到Back 栈
     */
    public void replaceFragment(int layoutId, Fragment newFragment, boolean isAddToBackStack) {
        if (layoutId <= 0 || newFragment == null)
            throw new IllegalArgumentException(
                    "The layout of view MUST has argument 'id' and the new fragment MUST be NOT NULL.");
        // The simple class name serves as both tag and back stack name, so two fragments of the
        // same class share one tag: a second request for a HomeFragment finds the first one.
        String addFragmentName = newFragment.getClass().getSimpleName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                addFragmentName);
        if (fragment != null) {
            // When a fragment with that tag is already registered, it takes the place of the
            // passed instance, so the caller's new object is dropped and the existing one is shown
            // again.
            newFragment = fragment;
            Logger.w("the " + addFragmentName + " always is added .");
        }

        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        Logger.d("|-- calling changeFragment method . fragment name : "
                + addFragmentName);
        transaction.replace(layoutId, newFragment, addFragmentName);
        if (isAddToBackStack) {
            transaction.addToBackStack(addFragmentName);
        }
        // commitAllowingStateLoss does not throw if called after the activity has saved its state,
        // but in that case this change can be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    public void showLoadingDialog(boolean cancelable) {
        // Every setting below, cancelable included, is applied only when the dialog is first
        // built; a later call with a different flag keeps the first value.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.LoadingDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.loading_process_dialog_color);
            WindowManager.LayoutParams layoutParams = dialog.getWindow()
                    .getAttributes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            layoutParams.width = dm.widthPixels;
            layoutParams.height = dm.heightPixels;
            // A dim amount of 0 with FLAG_DIM_BEHIND set leaves the screen behind undimmed while
            // the dialog covers the full display.
            layoutParams.dimAmount = 0.0f;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setCancelable(cancelable);
        }
        if (dialog != null) {
            // Skipping show while the dialog is already visible makes a repeated call do nothing.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * The wrappers that follow all forward to showLoadingDialog; the forms without an argument are
     * not cancelable.
     */
    public void showLoading() {
        showLoadingDialog();
    }

    public void showLoading(boolean cancelable) {
        showLoadingDialog(cancelable);
    }

    public void showProgress() {
        showLoadingDialog();
    }

    public void showProgress(boolean cancelable) {
        showLoadingDialog(cancelable);
    }

    public void showProgressDialog(boolean cancelable) {
        showLoadingDialog(cancelable);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void dismissProgress() {
        dismissLoadingDialog();
    }

    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never built or is already hidden, and keeps the instance
        // for the next show.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
