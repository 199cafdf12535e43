/*
 * Screen for logging in or registering with a phone number and an SMS code, switched between two
 * panels by a RadioGroup. Each button handler reads trimmed text from the panel's fields, checks
 * it, and sends a string map to the injected LoginPresenter2, whose results come back through the
 * LoginView2 callbacks. Those callbacks show toasts, run a 60-second resend countdown, save the
 * user's session data or open ResetCipherActivity. registMobile and registVerifyCode are shared
 * state: the register-panel handlers store them, and showLogin later forwards them.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.SmsLoginComponentImpl;
import com.seldarel.di.factory.NormalLoginModule2;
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

public class SmsLoginActivity extends PresenterActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener, LoginView2 {
	@Bind(R.id.new_left_view)
	CombineView newLeftView;
	@Bind(R.id.rb_login)
	RadioButton rbLogin;
    @Bind(R.id.rb_regist)
	RadioButton rbRegist;
	@Bind(R.id.rg_group)
	RadioGroup rgGroup;
	@Bind(R.id.login_pwd_layout)
	LinearLayout loginPwdLayout;
    @Bind(R.id.et_login_num)
	EditText etLoginNum;
	@Bind(R.id.et_login_sms)
	EditText etLoginSms;
	@Bind(R.id.tv_login_code)
	TextView tvLoginCode;
	@Bind(R.id.btn_go_login)
	Button btnGoLogin;
    @Bind(R.id.regist_layout)
    LinearLayout registLayout;
	@Bind(R.id.et_regist_phone)
	EditText etRegistPhone;
	@Bind(R.id.et_regist_code)
	EditText etRegistCode;
	@Bind(R.id.tv_get_code)
	TextView tvGetCode;
	@Bind(R.id.btn_skip_setpwd)
	Button btnSkipSetpwd;
	@Bind(R.id.login_sms_layout)
	LinearLayout loginSmsLayout;

	/**
	 * Null until the component built in initViews injects it; initData reads it.
	 */
	@Inject
	LoginPresenter2 loginPresenter;

	private boolean isRegisterMode;

	/**
	 * Stored when a register code is requested and not when doRegister runs, so registration uses
	 * the number from the last code request.
	 */
	private String registMobile;
	private String registVerifyCode;

	private String loginMobile;
	private String loginVerifyCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login3);

		// Must come before initView, which uses the bound fields.
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		newLeftView.setImg(R.drawable.ic_arrow_left);
		rgGroup.setOnCheckedChangeListener(this);
		// The listener is registered first, so this check runs onCheckedChanged and the screen
		// opens on the login panel.
		rgGroup.check(R.id.rb_login);
		// This replaces the debounced listener that the view binder put on newLeftView, so back
		// clicks reach onClick directly.
		newLeftView.setOnClickListener(this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	@Override
	protected void initData() {
		// Puts the injected presenter into the inherited presenter field and registers this
		// activity as its view, so presenter results arrive at the callbacks below.
		presenter = loginPresenter;
		loginPresenter.setView(this);
	}

	@Override
	void initViews() {
		// Builds the component with NormalLoginModule2 and fills the @Inject fields, including
		// loginPresenter.
		SmsLoginComponentImpl.builder().smsLoginModule(new NormalLoginModule2()).build().inject(this);
	}

	@OnClick({R.id.new_left_view, R.id.tv_login_code, R.id.btn_go_login, R.id.tv_get_code, R.id.btn_skip_setpwd})
	@Override
	public void onClick(View v) {
		// An id with no matching case does nothing.
		switch (v.getId()) {
			case R.id.new_left_view :
				onBackPressed();
				break;

			case R.id.btn_go_login:
				doSmsLogin();
				break;
			case R.id.tv_login_code:
				requestLoginCode();
				break;
			case R.id.tv_get_code:
				requestRegisterCode();
				break;
			case R.id.btn_skip_setpwd:
				doRegister();
				break;

		}
	}

	/**
	 * Login requires a non-empty code and phone number after trimming. Unlike requestLoginCode, it
	 * does not check the number's format.
	 */
	private void doSmsLogin() {
		loginVerifyCode = etLoginSms.getText().toString().trim();
		loginMobile = etLoginNum.getText().toString().trim();

		if (!TextUtils.isEmpty(loginVerifyCode) && !TextUtils.isEmpty(loginMobile)) {
			Map<String, String> requestMap2 = new HashMap<String, String>();
			requestMap2.put("loginName", loginMobile);
			requestMap2.put("verifyCode", loginVerifyCode);
			loginPresenter.login(requestMap2);
		} else {
			ToastUtil.getInstance().show("");
		}
	}

	/**
	 * Checks for an empty number first, then its format, and shows a separate toast for each
	 * failure. Apart from the field it reads, the request differs from requestRegisterCode only in
	 * sending type "1" instead of "2".
	 */
	private void requestLoginCode() {
		loginMobile = etLoginNum.getText().toString().trim();

		if (!TextUtils.isEmpty(loginMobile)) {
			if(PhoneUtils.isMobileNumber(loginMobile)) {
				Map<String, String> requestMap = new HashMap<String, String>();
				requestMap.put("mobile", loginMobile);
				requestMap.put("type", "1");
				loginPresenter.loadUserByType(requestMap);
			} else {
				ToastUtil.getInstance().show("请输入正确的手机号码！");
			}
		} else {
			ToastUtil.getInstance().show("手机号码为空！");
		}
	}

	/**
	 * Reads only the code field. The phone number comes from registMobile, so if no code was ever
	 * requested, registMobile is null, TextUtils.isEmpty(null) is true, and the toast is shown.
	 */
	private void doRegister() {
		registVerifyCode = etRegistCode.getText().toString().trim();
		HashMap<String, String> requestMap = new HashMap<String, String>();

		if (!TextUtils.isEmpty(registVerifyCode) && !TextUtils.isEmpty(registMobile)) {
			requestMap.put("mobile", registMobile);
			requestMap.put("type", "2");
			requestMap.put("verifyCode", registVerifyCode);
			loginPresenter.register(requestMap);
		} else {
			ToastUtil.getInstance().show("手机号码或验证码为空！");
		}
	}

	private void requestRegisterCode() {
		// Assigned before validation, so an invalid number still replaces the one stored by an
		// earlier request.
		registMobile = etRegistPhone.getText().toString().trim();

		if (PhoneUtils.isMobileNumber(registMobile)) {
			Map<String, String> requestMap = new HashMap<String, String>();
            requestMap.put("mobile", registMobile);
            requestMap.put("type", "2");
			loginPresenter.loadUserByType(requestMap);
    	} else {
			ToastUtil.getInstance().show("请输入手机号码！");
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The password layout is hidden in both cases; only the SMS login and register panels
		// swap.
		switch (checkedId) {
			case R.id.rb_login:
				isRegisterMode = false;
				registLayout.setVisibility(View.GONE);
				loginSmsLayout.setVisibility(View.VISIBLE);
				loginPwdLayout.setVisibility(View.GONE);
				break;
            case R.id.rb_regist:
                isRegisterMode = true;
                registLayout.setVisibility(View.VISIBLE);
                loginSmsLayout.setVisibility(View.GONE);
                loginPwdLayout.setVisibility(View.GONE);
                break;
		}
	}

	@Override
	public void onResult(String tip, String resultDesc) {
		// Only resultDesc is shown; tip is not used.
		ToastUtil.getInstance().show(resultDesc);
	}

	@Override
	public void showLogin(BaseDataBean<UserBean> resultInfo) {
		// On success it forwards the register-panel mobile and code, not the login ones, to
		// ResetCipherActivity. That screen's result returns through onActivityResult.
		if (resultInfo.isSucceed()) {
			Intent intent = new Intent(this, ResetCipherActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("mobile",registMobile);
			bundle.putString("verifyCode", registVerifyCode);
			intent.putExtras(bundle);
			startActivityForResult(intent, 4);
		} else {
			ToastUtil.getInstance().show(resultInfo.getMsg());
		}
	}

	@Override
	public void showRegister(BaseDataBean<UserBean> resultInfo) {

		// Hides the loading indicator before the success check, so it is hidden on failure too.
		hideLoading();

		if (resultInfo.isSucceed()) {
			// On success the entity is read without a null check. Its token and identity values
			// are stored under five preference keys.
			PrefsHelper.getInstance().put("token", resultInfo.getEntity().getToken());
			PrefsHelper.getInstance().put("cust_id", resultInfo.getEntity().getCustId());
			PrefsHelper.getInstance().put("custName", resultInfo.getEntity().getCustName());
			PrefsHelper.getInstance().put("nickName", resultInfo.getEntity().getNickName());
			PrefsHelper.getInstance().put("userMobile", resultInfo.getEntity().getMobile());

			// Falls back to custName only when nickName is null; an empty nickName is kept.
			String nickName = resultInfo.getEntity().getNickName() == null ? resultInfo.getEntity().getCustName() : resultInfo.getEntity().getNickName();
			Analytics.trackLogin("", resultInfo.getEntity().getCustId(), nickName);

			// Reports success to the caller and closes the screen.
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtil.getInstance().show(resultInfo.getMsg());
		}
	}

	@Override
	public void showCodeSent(BaseDataBean<UserBean> resultInfo) {
		if (resultInfo.isSucceed()) {
			ToastUtil.getInstance().show("");
			// Counts down 60 s in 1 s ticks, showing whole seconds remaining: a tick at 59800 ms
			// shows 59. The login code link stays unclickable until onFinish restores it with the
			// resend text.
			new CountDownTimer(60 * 1000, 1000) {
				@Override
				public void onTick(long l) {
					tvLoginCode.setClickable(false);
					tvLoginCode.setTextColor(getResources().getColor(R.color.c_color_tint_disable_text));
					tvLoginCode.setText(l / 1000 + "");
				}

				@Override
				public void onFinish() {
					tvLoginCode.setClickable(true);
					tvLoginCode.setTextColor(getResources().getColor(R.color.c_color_black_text));
					tvLoginCode.setText(R.string.msg_resend);
				}
			}.start();
		} else {
			ToastUtil.getInstance().show(resultInfo.getMsg());
		}
	}

	@Override
	public void showCodeVerified(BaseDataBean<UserBean> resultInfo) {
		// Same 60-second countdown as showCodeSent, but on the register panel's code link
		// tvGetCode.
		if (resultInfo.isSucceed()) {
			ToastUtil.getInstance().show("");
			new CountDownTimer(60 * 1000, 1000) {
				@Override
				public void onTick(long l) {
					tvGetCode.setClickable(false);
					tvGetCode.setTextColor(getResources().getColor(R.color.c_color_tint_disable_text));
					tvGetCode.setText(l / 1000 + "");
				}

				@Override
				public void onFinish() {
					tvGetCode.setClickable(true);
					tvGetCode.setTextColor(getResources().getColor(R.color.c_color_black_text));
					tvGetCode.setText(R.string.msg_resend);
				}
			}.start();
		} else {
			ToastUtil.getInstance().show(resultInfo.getMsg());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode: any child that returns OK or CANCELED closes
		// this screen with the same result, and other codes keep it open.
		switch (resultCode) {
			case RESULT_OK:
				setResult(RESULT_OK);
				this.finish();
				break;
			case RESULT_CANCELED:
				setResult(RESULT_CANCELED);
				this.finish();
				break;
			default:
				break;
		}
	}
}
