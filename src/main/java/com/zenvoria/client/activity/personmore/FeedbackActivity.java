/*
 * Lets the user send free-text feedback with an optional contact to the server, or dial the
 * service number shown on screen. onCreate binds the title bar, both inputs and the number view to
 * the single onClick. The send button runs submitFeedback, which checks the content and hands
 * submitCallback to the shared ApiClient3 instance. The callback parses the JSON reply: a "status"
 * of 1 closes the screen, and any other status shows data.msg in a popup.
 */
package com.zenvoria.client.activity.personmore;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.api.ApiClient3;
import com.zenvoria.client.api.DataCallback;
import com.zenvoria.client.util.PhoneUtil2;
import com.zenvoria.client.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 * 
 */
public class FeedbackActivity extends BaseActivity {

	// title
	private Button backButton;
	private TextView titleText;
	private Button rightButton;
	private View backLayout;

	// 输入框
	private EditText feedbackContent;
	private EditText contactInput;

	// 所有接口请求
	private ApiClient3 presenter;

	private TextView serviceNumberView;

	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_p_feedback);
		initViews();
	}

	private void initViews() {
		// title
		backButton = (Button) findViewById(R.id.back);
		backLayout = findViewById(R.id.back_layout);
		titleText = (TextView) findViewById(R.id.titleText);
		rightButton = (Button) findViewById(R.id.rightBut);
		// The shared title layout's right button is made visible and becomes the send action.
		rightButton.setVisibility(View.VISIBLE);

		feedbackContent = (EditText) findViewById(R.id.etFeedBackContent);
		contactInput = (EditText) findViewById(R.id.etContact);
		serviceNumberView = (TextView) findViewById(R.id.tvServiceNumber);

		// 赋值、事件绑定
		titleText.setText(getString(R.string.p_feedback));
		rightButton.setText(getString(R.string.send));
		rightButton.setTextColor(getResources().getColor(R.color.orange_color));
		backButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		serviceNumberView.setOnClickListener(this);

		// 所有接口请求
		presenter = ApiClient3.getInstance();
	}

	/**
	 * 
	 * 拨打联系电话
	 */
	private void callServiceNumber() {
		// The number is read from the view's displayed text, so changing that view's text or
		// string resource changes what gets dialled.
		String telNumber = serviceNumberView.getText().toString();// tvServiceNumber
																	// 显示的号码
		telNumber = telNumber.replace("-", "");// 去掉号码中的-号
		PhoneUtil2.call(FeedbackActivity.this, telNumber);
	}

	/**
	 * 
	 * 点击发送，提交反馈到服务器
	 */
	private void submitFeedback() {
		String content = feedbackContent.getText().toString().trim();// 意见回复
		String contact = contactInput.getText().toString().trim();// 联系方式

		// Content is trimmed first, so whitespace-only input is rejected here and no request is
		// sent.
		if (TextUtils.isEmpty(content)) {
			showPopupMessage("请输入反馈内容");
			return;
		}
		if (contact == null) {
			contact = "";
		}
		// An empty contact is sent as an empty string; the server reply arrives through
		// submitCallback.
		presenter.feedback(content, contact, submitCallback);
	}

	/**
	 * 服务器获取数据的回调
	 */
	DataCallback submitCallback = new DataCallback() {

		@Override
		public void onStart() {
			// The loading indicator runs for the whole request; every success and failure path
			// dismisses it before doing anything else.
			showLoadingIfStarted(true);
		}

		@Override
		public void onSuccess(String json) {
			dismissLoading();
			// An empty body is ignored: the loading indicator is gone but no message appears.
			if (StringUtils.isNotEmpty(json)) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					// getInt throws JSONException if "status" is missing or not numeric; the catch
					// only logs it, so the user sees nothing.
					int status = jsonObject.getInt("status");
					if (status == 1) {
						// result == 1
						showToast("意见提交成功", true);
						FeedbackActivity.this.finish();
						return;
					} else {
						// For any status other than 1 the text comes from the nested "data"
						// object; optString yields "" when "msg" is absent, while a missing "data"
						// throws into the catch.
						String msg = jsonObject.getJSONObject("data").optString("msg");
						showPopupMessage(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onFailure(String message) {
			dismissLoading();
			// The failure message is ignored, so every failure shows the same network-exception
			// string.
			showPopupMessage(getString(R.string.network_exception));
		}
	};

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		int clickId = v.getId();
		// The back arrow and its surrounding layout both close the screen, so either tap target
		// works.
		if (R.id.back_layout==clickId || R.id.back==clickId) {
			finish();
		} else if (R.id.rightBut==clickId) {
			// 提交
			submitFeedback();
		} else if (R.id.tvServiceNumber==clickId) {
			// 拨打联系电话
			callServiceNumber();
		}
	}

}
