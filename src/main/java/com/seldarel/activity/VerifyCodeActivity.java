/*
 * Drives a screen where the user enters a phone number, requests a verification code, and then
 * submits that code before moving on to a password-reset screen. Both requests go through the
 * injected LoginPresenter with type "3", and their results come back through the LoginView
 * callbacks. A successful code request starts a 60-second countdown that locks the get-code view.
 * A successful submission opens ResetCipherActivity with the phone and code, and when that screen
 * returns OK or CANCELED this activity passes the same result back and closes.
 */
package com.seldarel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.VerifyCodeComponentImpl;
import com.seldarel.di.factory.LoginRecordModule;
import com.seldarel.image.PhoneUtils;
import com.seldarel.models.BaseDataBean;
import com.seldarel.presenter.LoginPresenter;
import com.seldarel.presenter.LoginView;
import com.seldarel.views.CombineView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class VerifyCodeActivity extends PresenterActivity implements LoginView {
    /**
     * Holds the number last read from the input; onLoginResult forwards it, so it must still match
     * the number that was submitted.
     */
    private String phone;
    @Bind(R.id.et_regist_phone)
    EditText etRegistPhone;
    @Bind(R.id.et_regist_code)
    EditText etRegistCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Set only in submitVerifyCode and forwarded to the reset screen on success.
     */
    private String code;
    @Bind(R.id.btn_skip_setpwd)
    Button btnSkipSetpwd;
    @Inject
    LoginPresenter loginPresenter;

    @Bind(R.id.new_left_view)
    CombineView leftView;
    @Bind(R.id.new_center_txt)
    TextView centerTxt;

    @Override
    protected void initData() {
        // loginPresenter is null until initViews injects it, so this step relies on initViews
        // having run first.
        presenter=loginPresenter;
        loginPresenter.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actionbar_verify_code);
        ButterKnife.bind(this);
        initTitleBar();
    }

    private void initTitleBar() {

        centerTxt.setText("\u91cd\u7f6e\u5bc6\u7801");
        leftView.setImg(R.mipmap.ic_launcher);
        // Keeps the soft keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 向服务器请求验证码
     *
     */
    public void requestVerifyCode() {
        phone = etRegistPhone.getText().toString().trim();
        // An empty or badly formatted number stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(phone) || !PhoneUtils.isMobileNumber(phone)) {
            ToastUtil.getInstance().show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
        } else {
            // The loading indicator shown here is hidden again in onUserInfoResult or onResult.
            showLoading();
            Map<String, String> map = new HashMap<String, String>();
            map.put("mobile", phone);
            map.put("type", "3");
            loginPresenter.loginByPassword(map);
        }
    }

    @Override
    void initViews() {
        // Fills loginPresenter through the generated component; nothing that uses the presenter
        // works before this runs.
        VerifyCodeComponentImpl.builder().verifyCodeModule(new LoginRecordModule()).build().inject(this);
    }


    @OnClick({R.id.tv_get_code, R.id.btn_skip_setpwd,R.id.new_left_view})
    public void onClick(View view){
        switch (view.getId()){
//            获取验证码
            case R.id.tv_get_code:
                requestVerifyCode();
                break;
            case R.id.new_left_view:
                onBackPressed();
                break;
            case R.id.btn_skip_setpwd:
                submitVerifyCode();
                break;
        }
    }

    /**
     * 提交验证码到服务器
     */
    private void submitVerifyCode() {
        code = etRegistCode.getText().toString().trim();
        phone = etRegistPhone.getText().toString().trim();
        // Only emptiness is checked here: unlike requestVerifyCode, the number's format is not
        // validated, and no loading indicator is shown.
        if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(code)) {
            ToastUtil.getInstance().show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
        } else {
            Map<String,String> map = new HashMap<String,String>();
            map.put("mobile",phone);
            map.put("type","3");
            map.put("verifyCode",code);
            loginPresenter.loginByCode(map);
        }
    }


    @Override
    public void onLoginResult(BaseDataBean dataBean) {
        if (dataBean.isSucceed()){
            Intent intent = new Intent(VerifyCodeActivity.this,ResetCipherActivity.class);
            Bundle bundle = new Bundle();
            // The reset screen receives the phone and code read at submit time, plus fromType 1;
            // request code 3 is not checked in onActivityResult.
            bundle.putInt("fromType",1);
            bundle.putString("mobile",phone);
            bundle.putString("verifyCode",code);
            intent.putExtras(bundle);
            startActivityForResult(intent,3);
        }else {
            ToastUtil.getInstance().show(dataBean.getMsg());
        }
    }

    @Override
    public void onUserInfoResult(BaseDataBean dataBean) {
        hideLoading();
        if (dataBean.isSucceed()){
            // 60000 ms with a 1000 ms interval ticks about once a second for one minute; the toast
            // below shows the message on both success and failure.
            CountDownTimer timer = new GetCodeCountDownTimer(this, 60000L, 1000L);
            timer.start();
        }
        ToastUtil.getInstance().show(dataBean.getMsg());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is examined, so any result other than OK or CANCELED leaves this screen
        // open.
        switch (resultCode){
            case Activity.RESULT_OK:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case Activity.RESULT_CANCELED:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onResult(String action, String msg) {
        hideLoading();
        ToastUtil.getInstance().show(msg);
    }

    /**
     * Updates the get-code view through the activity reference passed in at construction.
     */
    static class GetCodeCountDownTimer extends CountDownTimer {
        final VerifyCodeActivity activity;

        GetCodeCountDownTimer(VerifyCodeActivity verifyCodeActivity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = verifyCodeActivity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,500 ms left shows "59s".
            this.activity.tvGetCode.setText((millisUntilFinished / 1000) + "s");
            // Clicks stay disabled on every tick, so no second code request can start during the
            // countdown.
            this.activity.tvGetCode.setClickable(false);
            this.activity.tvGetCode.setTextColor(this.activity.getResources().getColor(R.color.im_black_color_0x44));
        }

        @Override
        public void onFinish() {
            this.activity.tvGetCode.setClickable(true);
            this.activity.tvGetCode.setTextColor(this.activity.getResources().getColor(R.color.orange_color));
            // Restores clickable state, colour and label so the user can request a new code.
            this.activity.tvGetCode.setText(R.string.register_verify_pw);
        }
    }
}
