/*
 * Base activity for the movie screens. It tints the status bar after creation and reports each
 * resume and pause to two analytics SDKs. It also offers loading-dialog, toast and view-lookup
 * helpers. Subclasses get their dependency component from buildComponent by passing a Callback2,
 * which the MovieModule carries. The loading dialog is built on the first showLoadingDialog call
 * and reused after that.
 */
package com.seldarel.movie.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.seldarel.image.StatusBarUtil;
import com.seldarel.movie.R;
import com.seldarel.movie.injection.DataRepositoryHolder;
import com.seldarel.movie.injection.MovieComponent;
import com.seldarel.movie.injection.MovieComponentImpl;
import com.seldarel.movie.injection.MovieModule;
import com.seldarel.xmdatasdk.device.Analytics;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseMovieActivity extends FragmentActivity {

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs in onPostCreate, after the subclass's onCreate has set up the window, so the color
        // is applied to the finished screen.
        applyStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause reach both trackers in matching pairs; a subclass override that skips
        // super skips both reports.
        Analytics.trackActivityResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.trackActivityPause(this);
        MobclickAgent.onPause(this);
    }

    public void applyStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.m_yellow));
    }

    /**
     * Each call builds a new component; the data repository part is looked up with the application
     * context, not the activity, while the MovieModule wraps the given callback.
     */
    public MovieComponent buildComponent(Callback2 callback2) {
        return MovieComponentImpl.builder().setDataRepositoryComponent(DataRepositoryHolder.getDataRepositoryComponent(getApplicationContext())).setMovieModule(new MovieModule(callback2)).build();
    }

    public <T extends View> T findView(int resId) {
        return super.findViewById(resId);
    }

    public <T extends View> T findViewIn(View view, int resId) {
        return view.findViewById(resId);
    }

    protected abstract void initView();

    protected abstract void initData();

    public Context getActivityContext() {
        return this;
    }

    public void showLoadingDialog() {
        // Built once: the dialog spans the screen's full pixel size with a transparent background,
        // and a touch outside does not close it.
        if (loadingDialog == null) {
            View v = LayoutInflater.from(this).inflate(
                    R.layout.m_loading_dialog, null);
            loadingDialog = new Dialog(this, R.style.m_loading_dialog);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setContentView(v);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            loadingDialog.getWindow().setLayout(metrics.widthPixels,
                    metrics.heightPixels);
            loadingDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // Repeated calls while the dialog is up do nothing, so only one dialog ever shows.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this.getActivityContext(), msg, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity
        // that owns it.
        hideLoadingDialog();
        super.onDestroy();
    }

}
