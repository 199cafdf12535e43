/*
 * Runs the settings screen. Its rows open profile, pay-code and about screens, or start cache
 * clearing. For cache clearing, a popup is shown and a background task pauses for one second,
 * clears app data, and posts a what=1 message carrying a text. ClearCacheHandler then dismisses
 * the popup and toasts that text. Logout sends the stored token through the injected presenter. A
 * successful answer clears the token and mobile preferences, sets result 1011 and finishes. The
 * presenter is injected in initViews, and initData reads it, so injection has to happen before
 * initData runs.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.common.PreferenceUtil;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.SettingComponentImpl;
import com.seldarel.di.factory.SettingModule;
import com.seldarel.image.PopupHelper;
import com.seldarel.image.TaskExecutor;
import com.seldarel.models.BaseDataBean;
import com.seldarel.presenter.SettingsPresenter;
import com.seldarel.presenter.SettingsView;
import com.seldarel.views.CombineView;
import com.seldarel.xmdatasdk.device.Analytics;

import java.util.HashMap;

import javax.inject.Inject;

public class SettingActivity extends PresenterActivity implements SettingsView{
    @Bind(R.id.left_view)
    CombineView leftView;
    @Bind(R.id.center_txt)
    TextView centerTxt;
    @Bind(R.id.rl_person_data)
    RelativeLayout rlPersonData;
    @Bind(R.id.rl_modify_pay)
    RelativeLayout rlModifyPay;
    @Bind(R.id.rl_clear_cach)
    RelativeLayout rlClearCach;
    @Bind(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @Bind(R.id.btn_login_out)
    Button btnLoginOut;
    @Inject
    SettingsPresenter settingsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        // Binding must come before initTitleBar, which writes to centerTxt and leftView; called
        // earlier, those fields are still null.
        ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    protected void initData() {
        // Hands the injected presenter to the base class's presenter field. It is null here if
        // initViews has not yet injected it.
        presenter = settingsPresenter;
        settingsPresenter.setListener(this);
    }

    @Override
    void initViews() {
        // Builds the component from a new SettingModule and fills the @Inject settingsPresenter
        // field.
        SettingComponentImpl.builder().settingModule(new SettingModule()).build().inject(this);
    }

    private void initTitleBar() {
        centerTxt.setText("设置");
        leftView.setImg(R.mipmap.ic_back);
    }
    /**
     * Logout is left out of this id list; its clicks go to goLoginout instead.
     */
    @OnClick({R.id.left_view,R.id.rl_person_data,R.id.rl_clear_cach,R.id.rl_about_us,R.id.rl_modify_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                onBackPressed();
                break;
            case R.id.rl_person_data:
                startActivity(new Intent(this, SetInfoActivity.class));
                break;
            case R.id.rl_modify_pay:
                startActivity(new Intent(this,ChangePayCodeActivity.class));
                break;
            case R.id.rl_clear_cach:
                showClearCacheDialog();
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this,AboutUsActivity.class));
                break;
        }
    }

    /**
     * Runs on the thread that builds the activity and receives the cache result as message what=1,
     * with the text in obj.
     */
    Handler handler = new ClearCacheHandler(this);

    private View contentView;
    PopupWindow popupWindow;

    /**
     * The popup view and window are built once and reused. Each call still starts a new
     * ClearCacheTask, so a second tap while one runs clears data again.
     */
    private void showClearCacheDialog() {
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(
                    R.layout.clear_cache_pop, null);
        }
        if (popupWindow == null) {
            popupWindow = PopupHelper.getInstance().createPopup(
                    contentView, false);
        }
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,
                0, 0);
        // clear cache
        ClearCacheTask clearCacheTask = new ClearCacheTask(this);
        TaskExecutor.getInstance().execute(clearCacheTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops only what=1 messages already queued. A task still running keeps going and can post
        // its result after the pause.
        handler.removeMessages(1);
    }


    @Override
    public void onSettingsResult(BaseDataBean data) {
        // On failure only the loading state is hidden; nothing is cleared and the screen stays
        // open.
        if(data.isSucceed()){
            Analytics.trackLogout();
            PreferenceUtil.getInstance().putString("token", "");
            PreferenceUtil.getInstance().putString("userMobile", "");
            // The result code is set before finish so the launching activity receives 1011.
            setResult(1011);
            finish();
        }
        hideLoading();
    }

    @OnClick(R.id.btn_login_out)
    public void  goLoginout(){
        showLoading();
        // The request carries the token under the key "token"; the answer arrives in
        // onSettingsResult or onResult.
        String token=PreferenceUtil.getInstance().getString("token");
        HashMap<String,String> map=new HashMap<>();
        map.put("token",token);
        settingsPresenter.loadSettings(map);
    }
    @Override
    public void onResult(String results, String msg) {
        ToastUtil.getInstance().show(msg);
        hideLoading();
    }

    /**
     * Static, so it holds the activity only through its explicit field, which is assigned once in
     * the constructor.
     */
    static class ClearCacheHandler extends Handler
    {
        final SettingActivity activity;

        ClearCacheHandler(SettingActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message message)
        {
            switch (message.what)
            {
            // Any message other than what=1 is ignored.
            default:
                return;
            case 1:
                if ((activity.popupWindow != null) && (activity.popupWindow.isShowing()))
                    activity.popupWindow.dismiss();
                // obj is the text from ClearCacheTask; the toast shows even when the popup was
                // already dismissed or never showing.
                ToastUtil.getInstance().show(message.obj.toString());
            }
        }
    }

    static class ClearCacheTask implements Runnable
    {
        final SettingActivity activity;

        ClearCacheTask(SettingActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void run()
        {
            try
            {
                // The one-second pause keeps the popup visible for at least that long. If
                // interrupted, it prints the trace and still clears.
                Thread.sleep(1000L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            // The boolean from clearAppData selects either the success or the failure text.
            boolean isSuccess = SmiApp.getInstance().clearAppData();
            Handler handler = activity.handler;
            String text;
            if (isSuccess)
                text = "清理缓存成功";
            else
                text = "清理缓存失败";
            // obtainMessage(1, text) sets what=1 and obj, matching the case handled in
            // ClearCacheHandler. sendToTarget then queues it on the handler's thread, away from
            // this worker.
            Message message = handler.obtainMessage(1, text);
            message.sendToTarget();
        }
    }
}
