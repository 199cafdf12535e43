/*
 * Account screen that swaps between a logged-in and a logged-out layout and sends each row to its
 * own screen. onStart picks the layout from App's login state and calls initViews; the login or
 * register result and logout do the same. initViews binds only the rows that layout has, plus the
 * rows both layouts share. View clicks and the logout confirm dialog both report back to this
 * activity, which implements both listener kinds. Version checks go through ApiClient3 and the
 * upgradeCallback field, which may open the upgrade screen.
 */
package com.zenvoria.client.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvoria.client.App;
import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.activity.personmore.AboutZenvoRiaActivity;
import com.zenvoria.client.activity.personmore.AppUpgradeActivity;
import com.zenvoria.client.activity.personmore.FeedbackActivity;
import com.zenvoria.client.activity.personmore.MyCouponlistActivity;
import com.zenvoria.client.activity.personmore.MyIntegralActivity;
import com.zenvoria.client.activity.personmore.MyOrderAllActivity;
import com.zenvoria.client.activity.personmore.ReturnTicketActivity;
import com.zenvoria.client.activity.personmore.UserLoginActivity;
import com.zenvoria.client.activity.personmore.UserRegisterActivity;
import com.zenvoria.client.net.ApiClient3;
import com.zenvoria.client.net.DataCallback;
import com.zenvoria.client.util.ConfirmDialogUtil;
import com.zenvoria.client.util.DataCleaner;
import com.zenvoria.client.util.DialogUtil;
import com.zenvoria.client.util.PhoneUtil2;
import com.zenvoria.client.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class PersonActivity extends BaseActivity implements DialogInterface.OnClickListener{
	private App			 		appManager;
	private ApiClient3 			requestManager;
	private RelativeLayout 		loginLayout;					//登录布局
	private RelativeLayout 		registerLayout;			//注册布局
	private RelativeLayout 		couponLayout;				//我的优惠券布局
	private RelativeLayout 		orderLayout;					//我的订单布局
	private RelativeLayout 		integralLayout;				//我的积分布局
	private TextView 			logoutText;					//退出登录
	private TextView 			accountNumberText;			//账号
	private RelativeLayout 		aboutLayout;					//关于布局
	private RelativeLayout 		checkVersionLayout;			//检测版本布局
	private RelativeLayout 		giveMarkLayout;				//赠予评分布局
	private RelativeLayout 		feedbackLayout;				//意见反馈布局
	private TextView 			versionText;					//版本号
	private TextView 			serviceNumberText;			//服务电话
	private RelativeLayout		returnTicketLayout;
	public final String			flagFalse = "0";
	public final String			flagTrue = "1";
	public final int  			requestLogin = 1;
    public final int			requestRegister = 4;
	protected String pendingFrom = null;
	String upgradeUrl;//升级地址

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appManager = App.getInstance();
		requestManager = ApiClient3.getInstance();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible, not only on creation, so a login or logout
		// done elsewhere shows up on the next return.
		if (appManager.isLoggedIn()) {
			setContentView(R.layout.persional_install);
		} else {
			setContentView(R.layout.persional_install_offline);
		}	
		initViews();
	}
	
	private void initTitleBar() {
		findViewById(R.id.back).setVisibility(View.GONE);		
		((TextView) findViewById(R.id.centerTitleName)).setText(R.string.p_my_zenvoria);
	}
	
	private void initViews(){
		initTitleBar();
		// Rows bound in each branch exist only in the layout matching the current state; fields of
		// the other branch keep whatever they held before.
		if (appManager.isLoggedIn()) {
			couponLayout = (RelativeLayout)findViewById(R.id.rlCoupon);			//我的优惠券布局
			orderLayout = (RelativeLayout)findViewById(R.id.rlMyOrder);			//我的订单布局
			integralLayout = (RelativeLayout)findViewById(R.id.rlIntegral);		//我的积分布局
			logoutText = (TextView)findViewById(R.id.tvLogout);					//退出登录
			accountNumberText = (TextView)findViewById(R.id.tvAccountNumber);	//账号

			// Shows the saved mobile number as the account, or empty text if none was saved.
			accountNumberText.setText(PrefsUtil.getString(this, "mobile", ""));
			logoutText.setOnClickListener(this);
			orderLayout.setOnClickListener(this);
			couponLayout.setOnClickListener(this);
			integralLayout.setOnClickListener(this);
		} else {
			loginLayout = (RelativeLayout)findViewById(R.id.rlLogin);			//登录布局
			registerLayout = (RelativeLayout)findViewById(R.id.rlRegister);		//注册布局
			loginLayout.setOnClickListener(this);
			registerLayout.setOnClickListener(this);
		}
		aboutLayout = (RelativeLayout)findViewById(R.id.rlAboutZenvoria);	//关于布局
		checkVersionLayout = (RelativeLayout)findViewById(R.id.rlCheckVersions);	//检测版本布局
		giveMarkLayout = (RelativeLayout)findViewById(R.id.rlGiveMark);				//赠予评分布局
		feedbackLayout = (RelativeLayout)findViewById(R.id.rlFeedback);				//意见反馈布局
		versionText = (TextView)findViewById(R.id.tvVersion);						//版本号
		serviceNumberText = (TextView)findViewById(R.id.tvServiceNumber);	//服务电话
		returnTicketLayout = (RelativeLayout)findViewById(R.id.return_ticket);
		// The version name comes from App's stored version info, not from a server call.
		versionText.setText(App.getInstance().getVersionInfo().getVersionName());
		aboutLayout.setOnClickListener(this);
		checkVersionLayout.setOnClickListener(this);
		giveMarkLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		serviceNumberText.setOnClickListener(this);
		returnTicketLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.rlLogin ){
			goToLogin();
		} else if (v.getId()==R.id.rlRegister){
			this.intent = new Intent(this,UserRegisterActivity.class);
			// Request code 1 marks registration; onActivityResult treats it the same as login's
			// code 2.
			startActivityForResult(this.intent,1);
		} else if (v.getId()==R.id.rlCoupon){
			this.intent = new Intent(this,MyCouponlistActivity.class);
			startActivity(this.intent);
		} else if (v.getId()==R.id.rlMyOrder){
			this.intent = new Intent(this,MyOrderAllActivity.class);
			startActivity(this.intent);
		} else if (v.getId()==R.id.rlIntegral){
			this.intent = new Intent(this,MyIntegralActivity.class);
			startActivity(this.intent);
		} else if (v.getId()==R.id.tvLogout){
			// Does not log out by itself: the dialog reports back to onClick(DialogInterface, int)
			// on this activity.
			ConfirmDialogUtil.show(this, getString(R.string.prompt), getString(R.string.p_determine_exit), getString(R.string.Cancel), getString(R.string.Ensure),this);
		} else if (v.getId()==R.id.rlAboutZenvoria){
			this.intent = new Intent(this,AboutZenvoRiaActivity.class);
			startActivity(intent);
		} else if (v.getId()==R.id.rlCheckVersions){
			checkVersion();
		} else if (v.getId()==R.id.rlGiveMark){
		} else if (v.getId()==R.id.rlFeedback){
			this.intent = new Intent(this,FeedbackActivity.class);
			startActivity(intent);
		} else if (v.getId()==R.id.tvServiceNumber){
			// Dials whatever number the service-number text currently shows.
			PhoneUtil2.dial(this, serviceNumberText.getText().toString().toString());
		} else if (v.getId()==R.id.return_ticket){
			this.intent = new Intent(this,ReturnTicketActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult( requestCode, resultCode, data);
		// Example: login returning RESULT_OK with code 2 switches to the logged-in layout and
		// rebinds; a cancelled result or any other code leaves the screen as is until the next
		// onStart.
		if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
			setContentView(R.layout.persional_install);	
			initViews();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * The loading indicator shown here is dismissed by upgradeCallback, through dismissLoading on
	 * success or dismissDialogs on failure.
	 */
	private void checkVersion(){
		showLoading();
		this.requestManager.request("1006", this.upgradeCallback);
	}
	
	private void goToLogin() {
		this.intent = new Intent(PersonActivity.this, UserLoginActivity.class);
		// Sends from as the int 2, where StoreActivity sends 1.
		this.intent.putExtra("from",2);
		startActivityForResult(this.intent, 2);
	}
	
	DataCallback upgradeCallback = new DataCallback() {
		public void onStart() {
			
		};
		
		public void onFailure(String data) {
			showToast(getString(R.string.msg_network_timeout),false);			
			dismissDialogs();
		}
		
		// An empty body is ignored. Status 0 leads into data, and a code of 1006 or 1003 offers
		// the upgrade; for example {"status":0,"data":{"code":1003,"msg":...,"url":...}} shows a
		// confirm dialog with msg. Any other code or a non-zero status shows the up-to-date toast.
		// A missing code or malformed JSON throws JSONException, which is only printed, so no
		// toast appears.
		public void onSuccess(String data) {
			dismissLoading();
			if (data.length()>0) {
				try {
					final JSONObject jsonObject = new JSONObject(data);
					if (jsonObject.getInt("status") == 0) {
						final JSONObject jsonResultData = jsonObject.getJSONObject("data");
						if(jsonResultData.has("url")){
							// Kept in a field so the dialog's click handler, which runs later, can
							// pass it on; if data lacks url, the value from an earlier check, or
							// null, is sent.
							upgradeUrl = jsonResultData.getString("url");
						}
						if(jsonResultData.has("msg")){						
						}
						final int code = jsonResultData.getInt("code");
						if (code ==1006||code==1003) {
							DialogUtil.showConfirm(PersonActivity.this, jsonResultData.getString("msg"), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									intent = new Intent(PersonActivity.this,AppUpgradeActivity.class);
									intent.putExtra("url", upgradeUrl);
									intent.putExtra("isEnforce", false);
									startActivity(intent);
								}
							}, null, getString(R.string.upgrade_now), getString(R.string.upgrade_next));
						} else {
							showToast("已是最新版本", R.drawable.tc_nowaiting);
						}
					} else {
						showToast("已是最新版本", R.drawable.tc_nowaiting);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
	};

	@Override
	public void onClick(DialogInterface dialog, int which) {		
		// Only which == 1 logs out: it clears phone-side login state, cached data, user data and
		// then App's session, before swapping to the logged-out layout and rebinding its rows.
		if (which == 1) {
			PhoneUtil2.onLogout(this);
			DataCleaner.clearCache();
			DataCleaner.clearUserData(this);
			appManager.logout();
			setContentView(R.layout.persional_install_offline);
			initViews();
		}
	}
}
