/*
 * Login and registration screen. A radio group switches between a password login panel and a panel
 * for phone number plus verification code. Every button goes through one onClick switch. Password
 * login checks both fields and sends the encoded password. "Get code" checks the phone number and
 * calls loadUserByType. Register sends the phone, code and type. Presenter callbacks drive what
 * happens next: showCodeVerified starts a 60-second countdown on the get-code text, showRegister
 * saves the returned user in prefs and closes with RESULT_OK, and showLogin opens
 * ResetCipherActivity. Any child screen that returns RESULT_OK also closes this one with
 * RESULT_OK.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;
import com.seldarel.common.PasswordEncoder;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.NormalLoginComponentImpl;
import com.seldarel.di.factory.NormalLoginModule;
import com.seldarel.image.IdCardValidator;
import com.seldarel.image.PhoneUtils;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.UserBean;
import com.seldarel.presenter.LoginPresenter2;
import com.seldarel.presenter.LoginView2;
import com.seldarel.views.CombineView;
import com.seldarel.xmdatasdk.device.Analytics;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class NormalLoginAcitvity extends PresenterActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, LoginView2 {
    @Bind(R.id.new_left_view)
    CombineView newLeftView;
    @Bind(R.id.rb_login)
    RadioButton rbLogin;
    @Bind(R.id.rb_regist)
    RadioButton rbRegist;
    @Bind(R.id.rg_group)
    RadioGroup rgGroup;
    @Bind(R.id.regist_layout)
    LinearLayout registLayout;
    @Bind(R.id.login_sms_layout)
    LinearLayout loginSmsLayout;
    @Bind(R.id.login_pwd_layout)
    LinearLayout loginPwdLayout;
    @Bind(R.id.et_login_phone)
    EditText loginPhoneNum;
    @Bind(R.id.et_login_pwd)
    EditText loginPassword;
    @Bind(R.id.et_regist_phone)

    EditText registNum;
    @Bind(R.id.et_regist_code)
    EditText registCode;
    @Bind(R.id.iv_see_pwd)
    ImageView ivSeePwd;
    @Bind(R.id.forgot_pwd)
    TextView forgotPwd;
    @Bind(R.id.btn_login_pwd)
    Button btnLoginPwd;
    @Bind(R.id.btn_skip_sms)
    Button btnSkipSms;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.btn_skip_setpwd)
    Button btnSkipSetpwd;
    @Inject
    LoginPresenter2 loginPresenter;
    /**
     * Toggled by the eye icon in onClick and false at start; it decides whether the next tap shows
     * or masks the password.
     */
    private boolean passwordVisible;
    /**
     * Filled from the registration fields by sendVerifyCode and submitRegister, then passed on by
     * showLogin. Both stay null if neither method has run.
     */
    private String phoneNumber;
    private String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_login);
        // Binding must come before initViews3 and bindListeners, which both use the bound fields.
        ButterKnife.bind(this);
        initViews3();
        bindListeners();

    }

    private void bindListeners() {

        ivSeePwd.setOnClickListener(this);
        forgotPwd.setOnClickListener(this);
        btnLoginPwd.setOnClickListener(this);
        btnSkipSms.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);

        btnSkipSetpwd.setOnClickListener(this);

    }

    private void initViews3() {
        newLeftView.setImg(R.drawable.new_back_go);
        rgGroup.setOnCheckedChangeListener(this);
        // The listener is set on the line above, so this check runs onCheckedChanged and the
        // screen opens on the password login panel.
        rgGroup.check(R.id.rb_login);
        newLeftView.setOnClickListener(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    @Override
    protected void initData() {
        super.presenter = loginPresenter;
        loginPresenter.setView(this);
    }

    @Override
    void initViews() {
        // Fills loginPresenter, which initData and every request read.
        NormalLoginComponentImpl.builder().normalLoginModule(new NormalLoginModule()).build().inject(this);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the id of the checked button; any other id leaves the panels as they were. The SMS
        // login panel is hidden in both cases.
        switch (i) {
            case R.id.rb_login:
                registLayout.setVisibility(View.GONE);
                loginSmsLayout.setVisibility(View.GONE);
                loginPwdLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_regist:
                registLayout.setVisibility(View.VISIBLE);
                loginSmsLayout.setVisibility(View.GONE);
                loginPwdLayout.setVisibility(View.GONE);
                break;
        }


    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.forgot_pwd:
                openVerifyCodeScreen();
                break;
            case R.id.btn_skip_sms:
                openSmsLogin();
                break;
            case R.id.tv_get_code:

                sendVerifyCode();

                break;
            case R.id.iv_see_pwd:
                if (!passwordVisible) {
                    // A null transformation shows the password as plain text, and a new
                    // PasswordTransformationMethod masks it again.
                    loginPassword.setTransformationMethod(null);
                    ivSeePwd.setImageResource(R.drawable.see);
                    passwordVisible = true;
                } else {
                    loginPassword.setTransformationMethod(new PasswordTransformationMethod());
                    ivSeePwd.setImageResource(R.drawable.no_see);
                    passwordVisible = false;
                }
                // Moves the cursor after the last character so it stays at the end once the
                // display changes.
                loginPassword.setSelection(loginPassword.length());
                break;
            case R.id.btn_login_pwd:
                submitLogin();
                break;
            case R.id.btn_skip_setpwd:

                submitRegister();
                break;
            case R.id.new_left_view:
                onBackPressed();

        }
    }

    private void openSmsLogin() {
        Intent intent = new Intent(this, SmsLoginActivity.class);
        // Request codes 1, 2 and 4 are used, but onActivityResult looks only at the result code.
        startActivityForResult(intent, 1);
    }

    private void sendVerifyCode() {
        // The code is requested for the number in the registration field, not the login field.
        phoneNumber = registNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.getInstance().show("请输入手机号码！");
            return;
        }
        if (!PhoneUtils.isMobileNumber(phoneNumber)) {
            ToastUtil.getInstance().show("请输入正确的手机号码！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("type", "2");
        loginPresenter.loadUserByType(map);
    }

    private void openVerifyCodeScreen() {
        Intent intent = new Intent(this, VerifyCodeActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * 注册
     */
    private void submitRegister() {
        phoneNumber = registNum.getText().toString().trim();
        verifyCode = registCode.getText().toString().trim();
        HashMap<String, String> registMap = new HashMap<>();
        // If either field is empty, only a toast is shown and no request is made.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(verifyCode)) {
            ToastUtil.getInstance().show("手机号码或者验证码为空！");
        } else {
            registMap.put("mobile", phoneNumber);
            registMap.put("type", "2");
            registMap.put("verifyCode", verifyCode);
            loginPresenter.register(registMap);

        }
    }

    private void submitLogin() {
        String password = loginPassword.getText().toString().trim();
        String phone = loginPhoneNum.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ToastUtil.getInstance().show("手机号码或者密码为空！");
            return;
        }
        // The toast tells the user the password must be 6 to 16 characters.
        if (!IdCardValidator.isValidPassword(password)) {
            ToastUtil.getInstance().show("请输入6位-16位的密码");
            return;
        }
        // The loading view is hidden again in onResult or showRegister.
        showLoading();
        map.put("loginName", phone);
        // Only the encoded form of the password is put in the request map.
        map.put("password", PasswordEncoder.encode(password));
        loginPresenter.login(map);
    }

    @Override
    public void onResult(String code, String msg) {
        ToastUtil.getInstance().show(msg);
        hideLoading();
    }

    @Override
    public void showLogin(BaseDataBean<UserBean> userBean) {
        if (userBean.isSucceed()) {
            // On success, the phone and code last read from the registration fields are passed on
            // with fromType 0 under request code 4.
            Intent intent = new Intent(this, ResetCipherActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("fromType",0);
            bundle.putString("mobile",phoneNumber);
            bundle.putString("verifyCode",verifyCode);
            intent.putExtras(bundle);
            startActivityForResult(intent,4);


        } else {
            ToastUtil.getInstance().show(userBean.getMsg());

        }
    }

    @Override
    public void showRegister(BaseDataBean<UserBean> registerBean) {
        hideLoading();
        if (registerBean.isSucceed()) {
            // The token is stored under "token", the key the message list reads when building its
            // requests.
            PrefsHelper.getInstance().put("token", registerBean.getEntity().getToken());
            PrefsHelper.getInstance().put("cust_id", registerBean.getEntity().getCustId());
            PrefsHelper.getInstance().put("custName", registerBean.getEntity().getCustName());
            String nickName = registerBean.getEntity().getNickName();
            String custName = registerBean.getEntity().getCustName();
            PrefsHelper.getInstance().put("nickName", registerBean.getEntity().getNickName());
            PrefsHelper.getInstance().put("userMobile", registerBean.getEntity().getMobile());
            // For example, a null nickName with custName "abc" sends "abc" to analytics. The prefs
            // entry keeps the raw nickName, which may be null.
            if (nickName == null) {
                nickName = custName;
            }

            Analytics.trackLogin("", registerBean.getEntity().getCustId(), nickName);

            setResult(RESULT_OK);
            finish();

        } else {
            ToastUtil.getInstance().show(registerBean.getMsg());

        }
    }

    @Override
    public void showCodeSent(BaseDataBean<UserBean> baseDataBean) {

    }

    @Override
    public void showCodeVerified(BaseDataBean<UserBean> baseDataBean) {
        if (baseDataBean.isSucceed()) {
            ToastUtil.getInstance().show("");
            // Runs 60,000 ms with a tick every 1,000 ms. Each tick disables the text and shows the
            // whole seconds left, for example 59999 / 1000 = 59. onFinish makes it clickable again
            // and restores its label.
            CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetCode.setClickable(false);
                    tvGetCode.setTextColor(NormalLoginAcitvity.this.getResources().getColor(R.color.text_color));
                    tvGetCode.setText(millisUntilFinished / 1000 + "");
                }

                @Override
                public void onFinish() {
                    tvGetCode.setClickable(true);
                    tvGetCode.setTextColor(NormalLoginAcitvity.this.getResources().getColor(R.color.blue_txt_color));
                    tvGetCode.setText(R.string.getcode);
                }
            };
            timer.start();

        } else {
            ToastUtil.getInstance().show(baseDataBean.getMsg());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so RESULT_OK from any child screen finishes this one
        // and passes RESULT_OK up.
        switch (resultCode){
            case RESULT_OK:{
                setResult(RESULT_OK);
                finish();
                break;
            }
        }


    }


}
