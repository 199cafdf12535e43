/*
 * Resets a password by phone: the user requests an SMS code for the entered number, then submits
 * the code and the new password twice. checkPhoneInput sets the phone field that both
 * requestAuthCode and submitReset send, so it runs first on each click. A confirmed code request
 * sets countdownSeconds to 60 and starts a daemon Timer whose task decrements the counter every
 * second and posts to countdownHandler. The handler relabels the button on the main thread and
 * cancels the timer at zero. resetCallback closes the screen when the reset reply has status 1.
 */
package com.zenvoria.client.activity.personmore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.api.ApiClient3;
import com.zenvoria.client.api.DataCallback;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.PhoneUtil;
import com.zenvoria.client.util.PhoneUtil2;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswordActivity extends BaseActivity {

	private Button backButton;
	private TextView titleText;
	private View backLayout;
	Button getCodeButton;
	private Button registerButton;

	private EditText phoneInput;
	private EditText authCodeInput;
	private EditText passwordInput;
	private EditText passwordAckInput;

	// 短信验证码获取
	int countdownSeconds = 0;

	/**
	 * Set only by checkPhoneInput, so it holds the last trimmed number read from the input.
	 */
	private String phone;
	private String authCode;
	/**
	 * Replaced by each startCountdown call and cancelled by countdownHandler when the count
	 * reaches zero.
	 */
	Timer countdownTimer;
	/**
	 * Stays non-null after the first countdown, so from then on onClick relies on countdownSeconds
	 * alone to allow a new request.
	 */
	private TimerTask countdownTask;
	private ApiClient3 presenter;

	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		initViews();
	}

	/**
	 * 初始化所有组件
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.back);
		backLayout = findViewById(R.id.back_layout);
		titleText = (TextView) findViewById(R.id.titleText);
		findViewById(R.id.rightBut).setVisibility(View.INVISIBLE);
		phoneInput = (EditText) findViewById(R.id.etRgPhone);
		authCodeInput = (EditText) findViewById(R.id.etRgAuthCode);
		getCodeButton = (Button) findViewById(R.id.btnGetAuthCode);
		registerButton = (Button) findViewById(R.id.btnRegister);
		passwordInput = (EditText) findViewById(R.id.etRgPassword);
		passwordAckInput = (EditText) findViewById(R.id.etRgPasswordAck);

		backButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);

		titleText.setText(getString(R.string.p_mobile_auth));
		// The phone input is pre-filled from PhoneUtil.getPhone; the user can still edit it.
		phoneInput.setText(PhoneUtil.getPhone(this));
		// 所有接口请求
		presenter = ApiClient3.getInstance();
	}

	/**
	 * 倒计时刷新获取按钮
	 */
	@SuppressLint("HandlerLeak")
	final Handler countdownHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// The timer posts after each decrement, so the first message sees 59; at 0 the timer
			// is cancelled and the button gets back its normal label and background.
			if (countdownSeconds == 0) {// 计时为零
				countdownTimer.cancel();
				getCodeButton.setText("获取");
				getCodeButton.setBackgroundResource(R.drawable.button_bg);
			} else {
				// 59 is the first value after the 60 set on success, so the countdown background
				// is applied once, at the start.
				if (countdownSeconds == 59) {
					getCodeButton.setBackgroundResource(R.drawable.getcode);
				}
				getCodeButton.setText("重新获取" + countdownSeconds);

			}
		}
	};

	/**
	 * 短信验证码获取成功的回调
	 */
	private final DataCallback getCodeCallback = new DataCallback() {

		@Override
		public void onStart() {
			showLoadingIfStarted(true);
		}

		@Override
		public void onSuccess(String json) {
			dismissLoading();
			// Cleared before parsing so that an empty, unparseable or rejected reply leaves the
			// button usable again.
			countdownSeconds = 0;
			// 解析
			if (!TextUtils.isEmpty(json)) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					int status = jsonObject.getInt("status");
					LogUtil.debug("test", status);
					if (status == 1) {
						// result == 1
						showPopupMessage(getString(R.string.p_get_auth_code_success));
						// The countdown starts only after the server confirms with status 1.
						countdownSeconds = 60;
						startCountdown();
					} else {
						// 获取失败
						showPopupMessage(jsonObject.getJSONObject("data").optString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onFailure(String message) {
			dismissLoading();
			// 获取失败
			if ("NetworkTimeout".equals(message)) {
				showPopupMessage(getString(R.string.network_exception));
			}
			// Any failure resets the counter so the user can request again at once. Only a
			// timeout shows a message.
			countdownSeconds = 0;
		}
	};

	/**
	 * 密码重置成功的回调
	 */
	private final DataCallback resetCallback = new DataCallback() {

		@Override
		public void onStart() {
			showLoadingIfStarted(true);
		}

		@Override
		public void onSuccess(String json) {
			dismissLoading();
			// 解析
			if (!TextUtils.isEmpty(json)) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					int status = jsonObject.getInt("status");
					// Status 1 shows a toast and closes the screen; any other status shows
					// data.msg after logging the data object.
					if (status == 1) {
						// result == 1
						showToast(getString(R.string.t_find_password_success), true);
						FindPasswordActivity.this.finish();
						return;
					} else {
						// 获取失败
						LogUtil.debug("test", "data ===" + jsonObject.getJSONObject("data").toString());
						LogUtil.debug("test", "data ===" + jsonObject.getJSONObject("data").optString("msg"));
						showPopupMessage(jsonObject.getJSONObject("data").optString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onFailure(String message) {
			dismissLoading();
			// Only a timeout gives the user a message; other failures just hide the loading
			// indicator.
			if ("NetworkTimeout".equals(message)) {
				showPopupMessage(getString(R.string.network_exception));
			}
		}
	};

	/**
	 * 点击获取短信验证码
	 */
	private void requestAuthCode() {
		// "mobile_pwd_reset" is sent as the purpose of the code; phone must already have been set
		// by checkPhoneInput.
		presenter.sendAuthCode(phone, "mobile_pwd_reset", getCodeCallback);
	}

	/**
	 * 点击提交数据到服务器
	 */
	private void submitReset() {
		authCode = authCodeInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		String passwordAck = passwordAckInput.getText().toString().trim();
		// Checks run in order (code, password, confirmation, then equality) and stop at the first
		// failure, so only one popup appears.
		if (TextUtils.isEmpty(authCode)) {
			showPopupMessage(getString(R.string.t_enter_auth));
			return;
		}
		if (TextUtils.isEmpty(password)) {
			showPopupMessage(getString(R.string.t_enter_password));
			return;
		}
		if (TextUtils.isEmpty(passwordAck)) {
			showPopupMessage(getString(R.string.t_enter_password_again));
			return;
		}
		if (!password.equals(passwordAck)) {
			showPopupMessage(getString(R.string.t_password_match));
			return;
		}
		// Both the password and its confirmation are sent, even though they were already compared
		// here.
		presenter.resetPassword(phone, authCode, password, passwordAck, resetCallback);
	}

	/**
	 * 开始计时
	 * 
	 */
	final void startCountdown() {
		// The task decrements only while the count is positive, so once it reaches zero it does
		// nothing more until the handler cancels the timer.
		countdownTask = new TimerTask() {
			@Override
			public void run() {
				if (countdownSeconds > 0) {
					countdownSeconds--;
					countdownHandler.sendEmptyMessage(0);
				}
			}
		};
		// A daemon timer does not keep the process alive; the first tick comes after one second
		// and then one every second, so 60 ticks take about a minute.
		countdownTimer = new Timer(true);
		countdownTimer.schedule(countdownTask, 1000, 1000);
	}

	/**
	 * 检查号码的正确性
	 */
	private boolean checkPhoneInput() {
		phone = phoneInput.getText().toString().trim();
		if (phone == null || phone.length() == 0) {
			showPopupMessage("请输入手机号码");
			return false;
		}
		// PhoneUtil2.isMobile decides which format is accepted; phone keeps the rejected value
		// even when this returns false.
		if (!PhoneUtil2.isMobile(phone)) {
			showPopupMessage("请输入正确手机号码");
			return false;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result for request code 1 with RESULT_OK passes RESULT_OK on to this screen's caller
		// and closes the screen.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		int clickId = v.getId();
		if (R.id.back_layout == clickId || R.id.back == clickId) {
			finish();
		} else if (R.id.btnGetAuthCode == clickId) {// 短信验证
			// A code is requested only when no countdown has run yet or the last one finished.
			// Setting 60 at once blocks repeated taps while the request is in flight;
			// getCodeCallback sets it back to 0 on failure or rejection.
			if (checkPhoneInput() && (countdownTask == null || countdownSeconds == 0)) {
				requestAuthCode();
				countdownSeconds = 60;
			}
		} else if (R.id.btnRegister == clickId) {// 提交
			// Submitting re-reads the phone input, so editing the number after requesting a code
			// sends the edited number.
			if (checkPhoneInput()) {
				submitReset();
			}
		}
	}

}
