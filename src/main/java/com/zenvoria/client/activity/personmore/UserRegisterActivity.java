/*
 * Registers a new account by phone number in two round trips. The get-code button checks the phone
 * and asks ApiClient to send a verification code. The register button checks every field and
 * submits phone, code and password. A successful code request starts a one-second Timer: it lowers
 * the shared countdown field off the main thread and posts to countdownHandler, which redraws the
 * code button on the UI thread. A successful registration stores the returned credentials in the
 * App login token and in preferences, then finishes with RESULT_OK.
 */
package com.zenvoria.client.activity.personmore;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvoria.client.App;
import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.bean.LoginToken;
import com.zenvoria.client.net.ApiClient;
import com.zenvoria.client.net.DataCallback;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.PhoneUtil;
import com.zenvoria.client.util.ValidateUtil;
import com.zenvoria.client.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

public class UserRegisterActivity extends BaseActivity {

	private Button backButton;
	private View backLayout;
	private TextView titleText;
	private Button registerButton;
	
	private EditText phoneEdit;
	private EditText authCodeEdit;
	private EditText passwordEdit;
	private EditText passwordAckEdit;
	Button authCodeButton;
	
	private CheckBox agreeCheckBox;
	
	private String phone;
	private String authCode;
	private String password;
	private String passwordAck;
	
	private ApiClient apiClient;
	
	/**
	 * Built with no looper argument, so it runs on the thread that creates the activity; the timer
	 * thread only posts empty messages here, and all button updates happen on that thread.
	 */
	final Handler countdownHandler = new Handler() {
		public void handleMessage(Message msg) { // 刷新验证码按钮的倒计时显示
			super.handleMessage(msg);

			// Reaching zero stops the Timer and restores the button. Starting from 60, the first
			// tick comes at once and shows 59s, and the sixtieth tick leaves 0 and lands here.
			if (countdown == 0) { // 倒计时结束
				countDownTimer.cancel();
				authCodeButton.setText(getResources().getString(
						R.string.p_get_again));
				authCodeButton.setBackgroundResource(R.drawable.btn_orange_selector);
			} else {
				if (countdown > 0) {
					authCodeButton.setBackgroundResource(R.drawable.btn_normal_bg);
				}
				authCodeButton.setText(getResources().getString(
						R.string.p_auth_code_sended)
						+ "(" + countdown + "s)");
			}
		}
	};
	private TimerTask countDownTask;
	/**
	 * Seconds left before another code may be requested, with 0 meaning idle. The timer thread and
	 * both callbacks write it; the handler and onClick read it.
	 */
	int countdown = 0;
	Timer countDownTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_register);
		initViews();
	}
	
	private void initViews() {
		backButton = (Button) findViewById(R.id.back);
		backLayout = findViewById(R.id.back_layout);
		titleText = (TextView) findViewById(R.id.titleText);
		findViewById(R.id.rightBut).setVisibility(View.INVISIBLE);
		
		phoneEdit = (EditText) findViewById(R.id.etRgPhone);
		authCodeEdit = (EditText) findViewById(R.id.etRgAuthCode);
		passwordEdit = (EditText) findViewById(R.id.etRgPassword);
		passwordAckEdit = (EditText) findViewById(R.id.etRgPasswordAck);
		authCodeButton = (Button) findViewById(R.id.btnGetAuthCode);
		registerButton = (Button) findViewById(R.id.btnRegister);
		agreeCheckBox = (CheckBox) findViewById(R.id.cb_one);
		
		backButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		authCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		
		titleText.setText(getString(R.string.p_mobile_auth));
		phoneEdit.setText(PhoneUtil.getPhoneNumber(this));
		
		apiClient = ApiClient.getInstance();
	}
	private void sendAuthCode() {
		// The reply arrives in sendCodeCallback, which alone decides whether the countdown runs.
		apiClient.sendVerifyCode(phone, "sns_reg_verify", sendCodeCallback);
	}
	private void register() {
		// The phone is checked first because checkPhone also stores it in the phone field that
		// registerUser sends.
		if(!checkPhone())return;
		if(!checkRegisterInput())return;
		
		apiClient.registerUser(phone, authCode, password, registerCallback);
	}
	/**
	 * Reads the three fields trimmed and stops at the first rule that fails, in this order: code
	 * present, password present, password valid, confirmation present, both passwords equal, terms
	 * box checked. Each failure shows its own toast and returns false.
	 */
	private boolean checkRegisterInput() {
		authCode = authCodeEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		passwordAck = passwordAckEdit.getText().toString().trim();
		
		
		if (TextUtils.isEmpty(authCode)) {
			showNewDataToast(getResources().getString(
					R.string.t_enter_auth),R.drawable.cry);
			return false;
		}
		if (TextUtils.isEmpty(password)) {
			showNewDataToast(getResources().getString(
					R.string.t_enter_password),R.drawable.cry);
			return false;
		}else if (!ValidateUtil.isValidPassword(password)) {
			showNewDataToast(getResources().getString(
					R.string.t_enter_right_password),R.drawable.cry);
			return false;
		} else if (TextUtils.isEmpty(passwordAck)) {
			showNewDataToast(getResources().getString(
					R.string.t_enter_password_again),R.drawable.cry);
			return false;
		} else if (!password.equals(passwordAck)) {
			showNewDataToast(getResources().getString(
					R.string.t_password_match),R.drawable.cry);
			return false;
		}
		if(!agreeCheckBox.isChecked()){
			showNewDataToast(getResources().getString(
					R.string.t_agree_stipulation),R.drawable.cry);
			return false;
		}
		
		return true;
	}
	/**
	 * Schedules a tick at once and then every 1000 ms; each tick lowers countdown by one while it
	 * is positive and asks the handler to redraw. Each call creates a fresh Timer and stores it in
	 * countDownTimer, which the handler cancels when the count reaches zero.
	 */
	final void startCountdown() {
		countDownTask = new TimerTask() {
			@SuppressWarnings("static-access")
			public void run() {

				if (countdown > 0) {
					countdown -= 1;
					countdownHandler.sendEmptyMessage(0);
				}
			}
		};
		countDownTimer = new Timer();
		countDownTimer.schedule(countDownTask, 0, 1000);
	}
	
	/**
	 * Stores the trimmed text in phone as a side effect that sendAuthCode and register rely on;
	 * empty input and a malformed number get different toasts.
	 */
	private boolean checkPhone(){
		phone = phoneEdit.getText().toString().trim();
		if (phone == null || phone.length() == 0) {
			showNewDataToast(
					getResources().getString(R.string.t_enter_username),R.drawable.cry);
			return false;
		} else if (!ValidateUtil.isValidPhone(phone)) {
			showNewDataToast(getResources().getString(
					R.string.t_enter_right_mobile),R.drawable.cry);
			return false;
		}
		return true;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
		case R.id.back:
			finish();
			break;
		case R.id.btnGetAuthCode:
			if(!checkPhone())return;
			// Ignores taps while a countdown started by an earlier successful request is still
			// running.
			if(countDownTask!=null&&countdown!=0){
				return;
			}
			sendAuthCode();
			// Set before the reply arrives; sendCodeCallback resets it to 0 and sets it back to
			// 60, with the timer started, only on status 1.
			countdown = 60;
			break;
		case R.id.btnRegister:
			register();
			break;

		default:
			break;
		}
	}
	
	
	/**
	 * Expects JSON with an integer status and a data object. Because data is read before status is
	 * checked, a reply without it throws JSONException, which is only printed.
	 */
	private final DataCallback registerCallback = new DataCallback() {

		@Override
		public void onStart() {
			showLoadingIfStarted(true);
		}

		@Override
		public void onError(String errMsg) {
			dismissLoading();
			// Only a timeout message produces a popup; any other error just closes the loading
			// indicator.
			if ("NetworkTimeout".equals(errMsg)) {
				showPopupMessage(getString(R.string.network_exception));
			}
		}

		@Override
		public void onSuccess(String result) {
			dismissLoading();
			if (TextUtils.isEmpty(result)) {
				return;
			}
			try {

				JSONObject jsonObject = new JSONObject(result);
				int status = jsonObject.getInt("status");
				
				JSONObject jdata = jsonObject.getJSONObject("data");
				LogUtil.log("test", "reg======="+jdata.toString());
				if (status == 1) {
					
					// getString throws if any of these keys is absent, which leaves the token
					// partly updated and the activity open.
					LoginToken loginToken = App
							.getInstance().getLoginToken();
					loginToken.setLoginCode(jdata.getString("loginCode"));
					loginToken.setUserAuth(jdata.getString("auth"));
					// optInt gives 0 when uid is missing or not numeric, so the stored id becomes
					// "0".
					loginToken.setUserId(jdata.optInt("uid")+"");
					loginToken.setNickName(jdata.getString("name"));
					loginToken.setMobile(jdata.getString("mobile"));
					loginToken.setUserEmail(jdata.getString("email"));
					App.getInstance().setLoginToken(loginToken);
					
					// Five values go to preferences; the nickname is kept on the token alone.
					PrefsUtil.put(UserRegisterActivity.this, "userId", jdata.optInt("uid")+"");
					PrefsUtil.put(UserRegisterActivity.this, "userEmail", jdata.getString("email"));
					PrefsUtil.put(UserRegisterActivity.this, "userAuth", jdata.getString("auth"));
					PrefsUtil.put(UserRegisterActivity.this, "loginCode", jdata.getString("loginCode"));
					PrefsUtil.put(UserRegisterActivity.this, "mobile", jdata.getString("mobile"));
					setResult(RESULT_OK);
					finish();
				}else{
					// The failure text comes from data.msg; optString gives an empty string when
					// it is absent.
					showPopupMessage(jdata.optString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	
	private final DataCallback sendCodeCallback = new DataCallback() {

		@Override
		public void onStart() {

		}

		@Override
		public void onError(String errMsg) {
			// Clearing the count lets the user tap for a new code right after a failed request.
			countdown = 0;
			if ("NetworkTimeout".equals(errMsg)) {
				showPopupMessage(getString(R.string.network_exception));
			}
		}

		@Override
		public void onSuccess(String result) {
			countdown = 0;
			if (TextUtils.isEmpty(result)) {
				return;
			}
			try {

				JSONObject jsonObject = new JSONObject(result);
				int status = jsonObject.getInt("status");
				LogUtil.log("test", status);
				if (status == 1) {
					showPopupMessage(getString(R.string.p_get_auth_code_success));
					// Only a confirmed send starts the visible 60-second lockout.
					countdown = 60;
					startCountdown();
				}else{
					showPopupMessage(jsonObject.getJSONObject("data").optString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
}
