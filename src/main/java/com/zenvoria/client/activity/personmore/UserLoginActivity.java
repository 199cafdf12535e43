/*
 * Logs the user in either with an SMS code or with an account and password, chosen by a radio
 * group that also moves the pager between page 0 and page 1. The "from" extra read at launch sets
 * the header and decides what follows success: 2 or 3 return RESULT_OK to the caller, and 4 opens
 * the order detail for the passed order number. Both success callbacks parse the same JSON shape
 * and copy its fields into the app's shared LoginToken and into preferences. Asking for a code
 * starts a 60-second countdown on a Timer and sends the SMS request. An OK result from the
 * find-password or register screen also closes this screen with OK.
 */
package com.zenvoria.client.activity.personmore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvoria.client.App;
import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.bean.LoginToken;
import com.zenvoria.client.api.ApiClient3;
import com.zenvoria.client.api.DataCallback;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.PrefsUtil;
import com.zenvoria.client.util.StringUtils;
import com.zenvoria.client.widget.NoScrollViewPager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户登录页面
 */
public class UserLoginActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
	/**
	 * Launch source from the "from" extra, -1 when absent; -1 matches no branch here or in the
	 * callbacks, so a successful login then neither finishes nor navigates.
	 */
	int fromType;
	private TextView titleText;
	private TextView findPasswordText;
	private TextView registerText;
	private RadioButton smsRadio;
	private RadioButton accountRadio;
	private NoScrollViewPager loginPager;
	private RadioGroup loginGroup;
	/**
	 * 0 for the SMS page, 1 for the account page.
	 */
	private int pagerIndex;
	private Button backButton;
	private Button rightButton;
	private View backLayout;
	private RelativeLayout bottomLayout;
	private Button loginButton;
	private ApiClient3 loginService ;
	/**
	 * Order number from the "order_no" extra, passed on only when fromType is 4.
	 */
	String orderNo;
	//短信验证码
	private boolean isSmsLogin;
	EditText passwordEdit;
	EditText mobileEdit;
	Button getAuthCodeButton;
	/**
	 * Seconds left on the code button, counting down from 60 to 0.
	 */
	int countdown;
	/**
	 * One Timer for the activity, shared by every countdown task.
	 */
	private Timer timer=new Timer();
	TimerTask countdownTask;
	//账号登录
	TextView accountText;
	TextView passwordText;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_login);
		intent=getIntent();
		fromType=intent.getIntExtra("from",-1);
		orderNo=intent.getStringExtra("order_no");
		initViews();
		bindListeners();
		initService();
	}
	private void initViews() {
		backButton=(Button) findViewById(R.id.back);
		backLayout= findViewById(R.id.back_layout);
		titleText=(TextView) findViewById(R.id.titleText);
		rightButton=(Button) findViewById(R.id.rightBut);
		bottomLayout=(RelativeLayout)findViewById(R.id.rlBottom);
		loginButton=(Button) findViewById(R.id.btnLogin);
		findPasswordText= (TextView) findViewById(R.id.btnFindPassword);
		registerText=(TextView) findViewById(R.id.btnRegister);
		smsRadio= (RadioButton) findViewById(R.id.login_by_sms);
		accountRadio=(RadioButton) findViewById(R.id.login_by_account);
		loginPager=(NoScrollViewPager)findViewById(R.id.login_viewpager);
		loginGroup=(RadioGroup)findViewById(R.id.login_rg_group);
		
		LogUtil.debug("test","from========"+fromType);
		// fromType 1 swaps the back button for a close icon, hides the bottom links and uses the
		// verification title.
		if(fromType==1){
			backButton.setVisibility(View.INVISIBLE);
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(R.drawable.btn_x_icon);
			bottomLayout.setVisibility(View.INVISIBLE);
			titleText.setText(getString(R.string.vip_verification));

		}else if(fromType==2||fromType==3||fromType==4){
			backButton.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			titleText.setText(getString(R.string.p_login));
		}

	}
	private void bindListeners() {
		backButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		findPasswordText.setOnClickListener(this);
		registerText.setOnClickListener(this);
		loginPager.setAdapter(new LoginPagerAdapter(this));
		loginGroup.setOnCheckedChangeListener(this);
		// Checking SMS here fires onCheckedChanged, so the screen starts in SMS mode on pager page
		// 0.
		loginGroup.check(R.id.login_by_sms);

	}
	private void initService() {
		loginService= ApiClient3.getInstance();
	}
	/**
	 * 登陆
	 */
	private void doLogin() {
		if(isSmsLogin){//验证码登录
			String mobile = mobileEdit.getText().toString().trim();
			String token = passwordEdit.getText().toString().trim();
			// validateInputs shows a toast and blocks the request when either field is empty.
			if(validateInputs(mobile,token)){
				loginService.loginBySms(mobile,token,smsLoginCallback);
			}
		}else {
			String userName = accountText.getText().toString().trim();
			String userPassword = passwordText.getText().toString().trim();
			if(StringUtils.checkLoginInput(userName, userPassword, this)){
				loginService.loginByAccount(userName, userPassword, accountLoginCallback);
			}
		}
	}
	private DataCallback smsLoginCallback=new DataCallback() {
		@Override
		public void onStart() {

		}

		@Override
		public void onSuccess(String rawData) {
			// An empty body is ignored without any message.
			if(rawData.length()>0){
				try {
					JSONObject jsonData = new JSONObject(rawData);
					// Status 1 means success; getInt throws JSONException when "status" is
					// missing, and that is only printed in the catch below.
					if(1 == jsonData.getInt("status")){
						LoginToken loginToken= App.getInstance().getLoginToken();

						JSONObject data = jsonData.getJSONObject("data");
						// The whole data object is saved as text before the fields are read, so it
						// is stored even if a later getString throws.
						PrefsUtil.putString(UserLoginActivity.this,"login_feedback",data.toString());

						loginToken.setLoginCode(data.getString("loginCode"));
						loginToken.setUserAuth(data.getString("auth"));
						loginToken.setUserId(data.getString("uid"));
						loginToken.setNickName(data.getString("name"));
						loginToken.setMobile(data.getString("mobile"));
						loginToken.setUserEmail(data.getString("email"));

						// The shared token is changed in place and then set back on the app.
						App.getInstance().setLoginToken(loginToken);
						PrefsUtil.putString(UserLoginActivity.this, "userId", data.getString("uid"));
						PrefsUtil.putString(UserLoginActivity.this, "userEmail", data.getString("email"));
						PrefsUtil.putString(UserLoginActivity.this, "userAuth", data.getString("auth"));
						PrefsUtil.putString(UserLoginActivity.this, "loginCode", data.getString("loginCode"));
						PrefsUtil.putString(UserLoginActivity.this, "nickname", data.getString("name"));
						PrefsUtil.putString(UserLoginActivity.this, "mobile", data.getString("mobile"));
						// 2 and 3 just report success; 4 opens the order detail. This path adds
						// FLAG_ACTIVITY_NEW_TASK, the account path does not.
						if(fromType==2 ||fromType==3){
							setResult(RESULT_OK);
							finish();
						}else if(fromType==4){//跳到订单信息

							Intent intent = new Intent(UserLoginActivity.this, MyOrderDetailActivity.class);
							intent.putExtra("order_no", orderNo);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
							setResult(RESULT_OK);
							finish();
						}

					}else {
						JSONObject data = jsonData.getJSONObject("data");
						// Failure text comes from data.msg, or is empty when msg is absent.
						showNewDataToast(data.optString("msg"), R.drawable.cry);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onError(String error) {
			// Any error, whatever its text, shows the timeout toast.
			showToast(getString(R.string.msg_network_timeout), false);
			dismissDialogs();
		}
	};
	/**
	 * 用户账号登录的callback
	 */
	private final DataCallback accountLoginCallback = new DataCallback() {
		@Override
		public void onStart() {
			// The loading view shown here is dismissed first in both onError and onSuccess.
			showLoadingIfStarted(true);
		}
		@Override
		public void onError(String error) {
			dismissLoading();
			// Only "NetworkTimeout" shows a popup; other errors just close the loading view.
			if("NetworkTimeout".equals(error)){
				showPopupMessage(getString(R.string.network_exception));
			}
		}
		@Override
		public void onSuccess(String rawData) {
			dismissLoading();
			if(!TextUtils.isEmpty(rawData)){
				try {
					JSONObject jsonData = new JSONObject(rawData);
					// optInt gives 0 when "status" is missing, so that case takes the failure
					// branch.
					int status = jsonData.optInt("status");
					LogUtil.debug("status",status);
					if (status == 1) {
						LoginToken loginToken= App.getInstance().getLoginToken();

						JSONObject data = jsonData.getJSONObject("data");
						PrefsUtil.putString(UserLoginActivity.this, "login_feedback", data.toString());

						loginToken.setLoginCode(data.getString("loginCode"));
						loginToken.setUserAuth(data.getString("auth"));
						loginToken.setUserId(data.getString("uid"));
						loginToken.setNickName(data.getString("name"));
						loginToken.setMobile(data.getString("mobile"));
						loginToken.setUserEmail(data.getString("email"));

						App.getInstance().setLoginToken(loginToken);
						PrefsUtil.putString(UserLoginActivity.this, "userId", data.getString("uid"));
						PrefsUtil.putString(UserLoginActivity.this, "userEmail", data.getString("email"));
						PrefsUtil.putString(UserLoginActivity.this, "userAuth", data.getString("auth"));
						PrefsUtil.putString(UserLoginActivity.this, "loginCode", data.getString("loginCode"));
						PrefsUtil.putString(UserLoginActivity.this, "nickname", data.getString("name"));
						PrefsUtil.putString(UserLoginActivity.this, "mobile", data.getString("mobile"));

						if(fromType==2 || fromType == 3){
							setResult(RESULT_OK);
							finish();
						}else if(fromType==4){//跳到订单信息
							Intent intent = new Intent(UserLoginActivity.this, MyOrderDetailActivity.class);
							intent.putExtra("order_no", orderNo);
							startActivity(intent);
							setResult(RESULT_OK);
							finish();
						}

					} else {
						JSONObject data = jsonData.getJSONObject("data");
						showPopupMessage(data.optString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * 验证输入内容
	 */
	private boolean validateInputs(String mobile,String authcode) {
		// Fields are checked in order and only the first empty one gets a toast; if both are
		// empty, only the username toast shows.
		boolean allValid = false;
		if (TextUtils.isEmpty(mobile)) {
			showNewDataToast(getResources().getString(R.string.t_enter_username), R.drawable.cry);
		}  else if(TextUtils.isEmpty(authcode)){
			showNewDataToast(getResources().getString(R.string.t_enter_auth), R.drawable.cry);
		}else{
			allValid = true;
		}
		return  allValid;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){
			// 100 and 101 are the find-password and register requests started in onClick.
			if(requestCode==100||requestCode==101){
				LogUtil.debug("test","loginActivity被销毁");
				setResult(RESULT_OK);
				finish();
			}
		}
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.back_layout|| id == R.id.back){
			finish();
		}else if(id == R.id.rightBut){
			finish();
		}else if(id==R.id.btnLogin){
			doLogin();
		}else if(id==R.id.btnFindPassword){
			intent=new Intent(this,FindPasswordActivity.class);
			startActivityForResult(intent,100);
		}else if(id==R.id.btnRegister){
			intent=new Intent(this,UserRegisterActivity.class);
			startActivityForResult(intent,101);
		}

		else if(id== R.id.getAuthcode){ //读秒器启动
			// Each press resets the count to 60 and builds a new task.
			countdown=60;
			countdownTask=new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Each tick runs on the UI thread: the button stays disabled while it
							// shows "(Ns)"; at 0 it shows the retry text, cancels the task and is
							// enabled again.
							getAuthCodeButton.setEnabled(false);
							if (countdown > 0) {
								getAuthCodeButton.setText(getResources().getString(R.string.p_auth_code_sended) + "(" + countdown + "s)");
								getAuthCodeButton.setBackgroundResource(R.drawable.btn_normal_bg);
							}else{
								getAuthCodeButton.setText(getResources().getString(R.string.p_get_again));
								getAuthCodeButton.setBackgroundResource(R.drawable.btn_orange_selector);
								countdownTask.cancel();
								getAuthCodeButton.setEnabled(true);
							}
							// Decremented after the display, so the first tick shows 60s and the
							// tick that shows the retry text comes 60 seconds later.
							countdown--;
						}
					});
				}
			};
			String phoneNum = mobileEdit.getText().toString().trim();
			// Accepts 11 digits: a 1, then 3, 5, 7 or 8, then nine more digits; anything else
			// shows the wrong-number toast.
			if(!TextUtils.isEmpty(phoneNum)&&phoneNum.matches("[1][3578]\\d{9}")){
				// First tick at once, then every 1000 ms; the countdown starts before the code
				// request is sent.
				timer.schedule(countdownTask, 0, 1000);
				loginService.sendSmsCode(phoneNum,"mobile_login",authCodeCallback);
			}else{
				showNewDataToast(getResources().getString(R.string.t_enter_right_mobile), R.drawable.cry);
			}
		}
	}

	private DataCallback authCodeCallback = new DataCallback() {
		@Override
		public void onStart() {

		}

		@Override
		public void onSuccess(String rawData) {
			if(rawData.length()>0){
				try {
					JSONObject jsonData=new JSONObject(rawData);
					// Status 1 shows the server's "info" text; any other status shows the generic
					// failure text.
					if(1==jsonData.getInt("status")){
						showPopupMessage(jsonData.getString("info"));
					}else{
						showPopupMessage(getResources().getString(R.string.p_get_auth_code_fail));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onError(String error) {
			showToast(getString(R.string.msg_network_timeout),false);
			dismissDialogs();
		}
	};
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A checked id that matches neither button leaves pagerIndex unchanged.
		if(checkedId==R.id.login_by_sms){
			isSmsLogin =true;
			pagerIndex=0;
		}else if(checkedId==R.id.login_by_account){
			isSmsLogin =false;
			pagerIndex=1;
		}
		loginPager.setCurrentItem(pagerIndex);
	}

}
