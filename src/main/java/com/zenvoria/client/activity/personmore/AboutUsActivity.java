/*
 * Shows the about screen: a title, back buttons, the current version name, a row that opens
 * LogoNewGuidelinesPage and a row that checks for an upgrade. The check shows the loading dialog,
 * sends request "1086" through ApiClient3 and parses the JSON reply. Codes 1003 and 1006 open a
 * confirm dialog whose positive button starts AppUpgradeActivity with the returned url; other
 * codes and non-zero status show an up-to-date toast. On failure the callback posts timeoutWhat to
 * the inherited handler, and handleCommonMessage turns that into a timeout toast and closes all
 * dialogs.
 */
package com.zenvoria.client.activity.personmore;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.App;
import com.zenvoria.client.activity.LogoNewGuidelinesPage;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.net.ApiClient3;
import com.zenvoria.client.net.DataCallback;
import com.zenvoria.client.util.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsActivity extends BaseActivity {

	private TextView versionText;
	private RelativeLayout useZhiYinLayout;
	/**
	 * 1000 matches none of the codes the base switch handles (4, 7, 402, 403, 405, 406), so super
	 * ignores it and only this class acts on it.
	 */
	private final short timeoutWhat = 1000;
	/**
	 * Stays empty if the reply has no "url", and AppUpgradeActivity then receives an empty string.
	 */
	String upgradeUrl = "";
	private ApiClient3 upgradeRequester;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_view);
		upgradeRequester = ApiClient3.getInstance();

		bindTitleAndButtons();
		initUpdateViews();
	}

	private void checkUpdate() {
		showLoadingIfStarted();
		upgradeRequester.request("1086",
				new DataCallback() {

					@Override
					public void onFailure(String msg) {
						// The handler is null after onDestroy, so a failure that arrives late
						// posts nothing.
						if (handler != null) {
							handler.sendEmptyMessage(timeoutWhat);
						}
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(String result) {
						// Loading is closed before parsing, so an empty result or a JSONException
						// still leaves no dialog up; neither shows a toast.
						dismissLoading();
						if (result.length() > 0) {
							try {
								JSONObject resultObj = new JSONObject(
										result);
								int status = resultObj.getInt("status");
								if (status == 0) {
									JSONObject data = resultObj
											.getJSONObject("data");
									if (data.has("url"))
										upgradeUrl = data.getString("url");
									if (data.has("msg")) {
									}
									// A missing "code" or "msg" throws JSONException, which the
									// catch below only prints, so the user sees nothing.
									int code = data.getInt("code");
									// 1003 and 1006 mean a newer version is available
									if (code == 1006
											|| code == 1003) {
										DialogUtil
												.showConfirmDialog(AboutUsActivity.this,
														data.getString("msg"),
														new DialogInterface.OnClickListener() {

															@Override
															public void onClick(
																	DialogInterface arg0,
																	int arg1) {
																intent = new Intent(
																		AboutUsActivity.this,
																		AppUpgradeActivity.class);
																intent.putExtra(
																		"url",
																		upgradeUrl);
																intent.putExtra(
																		"isEnforce",
																		false);
																startActivity(intent);
															}
														},
														null,
														getString(R.string.upgrade_now),
														getString(R.string.upgrade_next));
									} else {
										showToast(
												"已是最新版本",
												R.drawable.tc_nowaiting);
									}
								} else {
									showToast("已是最新版本",
											R.drawable.tc_nowaiting);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

				});
	}

	@Override
	public void handleCommonMessage(Message msg) {
		// super runs first, so the shared codes keep their behaviour and this switch adds only
		// timeoutWhat.
		super.handleCommonMessage(msg);
		switch (msg.what) {
		case timeoutWhat:

			// The false argument selects the tc_wrong icon; dismissDialogs then closes the
			// loading, progress and alert dialogs.
			showToast(getString(R.string.msg_network_timeout), false);
			dismissDialogs();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
		case R.id.back:
			finish();
			break;
		case R.id.rlCheckUpdate:
			checkUpdate();
			break;
		case R.id.use_zhi_yin:
			intent = new Intent(this,LogoNewGuidelinesPage.class);
			intent.putExtra("from", "about");
			startActivity(intent);
			break;
		}
	}

	private void bindTitleAndButtons() {
		TextView titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(getString(R.string.p_about_zenvoria));
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.back_layout).setOnClickListener(this);
	}

	private void initUpdateViews() {
		findViewById(R.id.rlCheckUpdate).setOnClickListener(this);
		versionText = ((TextView) findViewById(R.id.appVersion));
		versionText.setText(App.getInstance().getAppInfo()
				.getVersionName());
		useZhiYinLayout = (RelativeLayout) findViewById(R.id.use_zhi_yin);
		useZhiYinLayout.setOnClickListener(this);

	}
}
