/*
 * Supplies shared behaviour for the app's activities. On creation it builds a loading dialog, a
 * progress dialog, an alert dialog with only an OK button and a main-thread Handler, and registers
 * the activity with ActivityStack; on destroy it dismisses those dialogs, clears the handler and
 * unregisters. The handler sends every message to handleCommonMessage, which subclasses override
 * and extend by calling super, so background callbacks can post a status code and have dialogs
 * closed and toasts shown on the UI thread. The started flag gates both message handling and the
 * showLoadingIfStarted helpers. Toasts reuse one inflated custom view and one Toast instance.
 */
package com.zenvoria.client.activity.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zenvoria.client.R;
import com.zenvoria.client.config.AppConfig;
import com.zenvoria.client.util.ActivityStack;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.ToastUtil;

public abstract class BaseActivity extends Activity implements View.OnClickListener{
	/**
	 * Makes the status-bar colour run once, on the first resume on Lollipop or later, not on every
	 * resume.
	 */
	private boolean statusBarColorSet = false;
	public ProgressDialog progressDialog;
	public Dialog loadingDialog;
	public AlertDialog alertDialog;
	public Handler handler;
	public LayoutInflater layoutInflater;
	public Bundle extras;
	public Intent intent;
	/**
	 * True from initDialogs or onStart until onStop or onDestroy, so messages that arrive while
	 * the activity is stopped are dropped.
	 */
	public boolean started;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.log("activity create: "+this.getLocalClassName());
		// Must run before anything touches the dialogs or the handler; dismissDialogs calls
		// dismiss on all three with no null check and relies on this.
		initDialogs();
		ActivityStack.getInstance().addActivity(this);
	}

	public void cancelAlertDialog() {
		alertDialog.cancel();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.b(this);
		if (!statusBarColorSet && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(getResources().getColor(
					R.color.top_orange));
			statusBarColorSet = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.a(this);
	}
	
	/**
	 * Assumes all three dialogs exist, which holds once onCreate has run initDialogs.
	 */
	public void dismissDialogs() {
		progressDialog.dismiss();
		alertDialog.dismiss();
		loadingDialog.dismiss();
	}

	/**
	 * Does nothing if the dialog is already showing, so repeated calls don't stack. The content
	 * view is set after show(), and a dim amount of 0 with FLAG_DIM_BEHIND leaves the background
	 * undarkened. The size comes from AppConfig, and neither back nor an outside touch can close
	 * it.
	 */
	public void showLoading() {
		if (null != loadingDialog && !loadingDialog.isShowing()) {
			WindowManager.LayoutParams lp;
			loadingDialog.show();
			loadingDialog.setContentView(R.layout.loading_process_dialog_color);
			lp = loadingDialog.getWindow().getAttributes();
			lp.dimAmount = 0.0f;
			lp.width = AppConfig.popupWidth;
			lp.height = AppConfig.popupHeight;
			loadingDialog.getWindow().setAttributes(lp);
			loadingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(false);
		}
	}

	/**
	 * Same as showLoading(), but the argument decides whether back can close it; the touch-outside
	 * setting is left as the dialog already has it.
	 */
	public void showLoading(boolean cancel) {
		if (null != loadingDialog && !loadingDialog.isShowing()) {
			WindowManager.LayoutParams lp;
			loadingDialog.show();
			loadingDialog.setContentView(R.layout.loading_process_dialog_color);
			lp = loadingDialog.getWindow().getAttributes();
			lp.dimAmount = 0.0f;
			lp.width = AppConfig.popupWidth;
			lp.height = AppConfig.popupHeight;
			loadingDialog.getWindow().setAttributes(lp);
			loadingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

			loadingDialog.setCancelable(cancel);
		}
	}

	/**
	 * No-op when the dialog is null or already hidden, so it is harmless to call twice.
	 */
	public void hideLoading() {
		if (null != loadingDialog && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Also gives extras a fresh empty Bundle, which subclasses can fill.
	 */
	public void initDialogs() {
		extras = new Bundle();
		loadingDialog = new Dialog(this, R.style.DialogStyle);
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("数据加载中...");
		progressDialog.setCancelable(true);
		alertDialog = new AlertDialog.Builder(this).setTitle("").setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cancelAlertDialog();
					}
				}).create();

		// Created without a Looper argument, so it binds to the calling thread's looper, which is
		// the main thread when called from onCreate.
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				handleCommonMessage(msg);
			};
		};
		layoutInflater = LayoutInflater.from(this);

		started = true;
	}

	/**
	 * Nothing happens unless started. Case 4 shows msg.obj through String.valueOf, so a null obj
	 * displays as "null". Cases 405 and 406 use the ToastUtil popup and leave the progress dialog
	 * open. Any other code falls to default, so subclasses can handle their own codes after
	 * calling super.
	 */
	public void handleCommonMessage(Message msg) {
		if (started) {
			switch (msg.what) {
			// message text carried in msg.obj
			case 4:
				hideLoading();
				progressDialog.dismiss();
				showToast(String.valueOf(msg.obj), R.drawable.tc_nowaiting);
				break;
			// Finishes the activity first; the progress dialog is dismissed afterwards in the same
			// call.
			case 7:
				finish();
				progressDialog.dismiss();
				break;
			// network error
			case 402:
				hideLoading();
				progressDialog.dismiss();
				showToast(getString(R.string.network_exception),
						R.drawable.tc_wrong);
				break;
			// request timed out
			case 403:
				hideLoading();
				progressDialog.dismiss();
				showTimeoutToast();
				break;
			case 405:
				hideLoading();
				showPopupMessage(getString(R.string.network_exception));
				break;
			case 406:
				hideLoading();
				showPopupMessage(getString(R.string.get_failure_retry));
				break;
			default:
				break;
			}
		}
	}

	protected void showTimeoutToast() {
		showToast(getString(R.string.msg_network_timeout), R.drawable.tc_wrong);
	}

	public void showLoadingIfStarted() {
		if (started) {
			showLoading();
		}
	}

	public void showLoadingIfStarted(boolean cancel) {
		if (started) {
			showLoading(cancel);
		}
	}

	public void dismissLoading() {
		hideLoading();
	}

	public void onStart() {
		started = true;
		super.onStart();
	}

	public void onStop() {
		started = false;
		super.onStop();
	}

	/**
	 * Nulling the handler lets callbacks that check it for null, as AboutUsActivity's do, stop
	 * posting after destruction.
	 */
	public void onDestroy() {
		LogUtil.log("activity finish: " + getLocalClassName());
		started = false;
		dismissDialogs();
		handler = null;
		
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

	private View contentView;
	private Toast toast;

	/**
	 * The view is inflated once and shared with showNewDataToast, so its minimum size comes from
	 * whichever call inflated it first. The icon changes only for a non-null, non-zero id:
	 * showToast("x") passes 0 and keeps the previous icon. Empty text keeps the previous text, and
	 * the text view is left visible in both branches.
	 */
	public void showToast(String info, Integer ResourceId) {
		if (contentView == null) {
			contentView = getLayoutInflater().inflate(R.layout.diy_toast, null);
			contentView.setMinimumHeight(AppConfig.popupHeight);
			contentView.setMinimumWidth(AppConfig.popupWidth);
		}
		contentView.setBackgroundResource(R.drawable.toast_bg);
		if (ResourceId != null && ResourceId != 0)
			((ImageView) contentView.findViewById(R.id.action_icon))
			.setImageResource(ResourceId);
		TextView actionText = ((TextView) contentView
				.findViewById(R.id.action_text));
		if (info != null && info.length() > 0) {
			actionText.setText(info);
		} else {
			actionText.setVisibility(View.GONE);

		}
		actionText.setVisibility(View.VISIBLE);
		if (toast == null) {
			toast = new Toast(this);
		}
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(contentView);
		toast.show();
	}
	
	
	/**
	 * Shares contentView and toast with showToast and only swaps the background. The white text
	 * colour it sets stays on the shared view for later showToast calls.
	 */
	public void showNewDataToast(String info, Integer ResourceId) {
		if (contentView == null) {
			contentView = getLayoutInflater().inflate(R.layout.diy_toast, null);
			contentView.setMinimumHeight((int) getResources().getDimension(R.dimen.size_90));
			contentView.setMinimumWidth((int) getResources().getDimension(R.dimen.size_200));
		}
		contentView.setBackgroundResource(R.drawable.new_data_toast);
		if (ResourceId != null && ResourceId != 0)
			((ImageView) contentView.findViewById(R.id.action_icon))
			.setImageResource(ResourceId);
		TextView actionText = ((TextView) contentView
				.findViewById(R.id.action_text));
		if (info != null && info.length() > 0) {
			actionText.setText(info);
			actionText.setTextColor(getResources().getColor(R.color.white));
		} else {
			actionText.setVisibility(View.GONE);

		}
		actionText.setVisibility(View.VISIBLE);
		if (toast == null) {
			toast = new Toast(this);
		}
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(contentView);
		toast.show();
	}

	public void showToast(String info) {
		showToast(info, 0);
	}

	/**
	 * The Boolean is unboxed, so passing null throws NullPointerException; true picks tc_true and
	 * false picks tc_wrong.
	 */
	public void showToast(String info, Boolean isProcessOK) {
		if (isProcessOK) {
			showToast(info, R.drawable.tc_true);
		} else {
			showToast(info, R.drawable.tc_wrong);
		}
	}

	/**
	 * Null or empty messages show nothing.
	 */
	public void showPopupMessage(String msg) {
		if (!TextUtils.isEmpty(msg))
			ToastUtil.getInstance(this).show(msg);
	}

	public void showShortToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
