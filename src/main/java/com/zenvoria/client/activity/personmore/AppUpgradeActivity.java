/*
 * Downloads an upgrade archive from the "url" extra into the app's files folder, shows progress,
 * and hands the file to the system installer. onCreate starts a worker thread running
 * downloadFile, which reports status codes 0 to 4 to a main-thread Handler through postStatus. The
 * thread and the UI share totalLength, downloadedBytes and the downloading flag; the cancel button
 * and onDestroy clear the flag, and the read loop stops on its next read. The installer is
 * launched only when the archive has this app's package name and the same signature set as the
 * installed app.
 */
package com.zenvoria.client.activity.personmore;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenvoria.client.R;
import com.zenvoria.client.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashSet;

/**
 * A plain Activity rather than BaseActivity, so it has none of the base dialogs and uses its own
 * Handler and ToastUtil.
 */
public class AppUpgradeActivity extends Activity{
	private TextView titleView;
	ProgressBar progressBar;
	TextView downloadedSizeText, totalSizeText;
	View downloadLayout;
	/**
	 * Set true by the worker once the file is open, and set false by cancel, onDestroy and the
	 * finish and fail handlers.
	 */
	boolean downloading = false;
	String downloadUrl, apkPath;
	int totalLength = 0;
	int downloadedBytes = 0;
	BigDecimal sizeValue;
	ToastUtil toaster;
	private Button cancelButton;
	private String fileName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upgrade);
		// If the extra is missing, downloadUrl is null and the substring call in startDownload
		// throws on the main thread.
		downloadUrl = getIntent().getStringExtra("url");
		initViews();
		bindListeners();
		startDownload();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titleText);
		cancelButton = (Button) findViewById(R.id.rightBut);
		findViewById(R.id.back).setVisibility(View.GONE);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		totalSizeText = (TextView) findViewById(R.id.tvapktotalsize);
		downloadedSizeText = (TextView) findViewById(R.id.tvAlreadyDownloadSize);
		titleView.setText(getString(R.string.upgradeapp));
		downloadLayout = findViewById(R.id.lldownload);
		cancelButton.setBackgroundResource(R.drawable.btn_blue_selector);
		cancelButton.setText(getString(R.string.Cancel));
		cancelButton.setVisibility(View.VISIBLE);
	}

	private void bindListeners() {
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only clears the flag; the worker notices it after its next read returns and
				// posts status 4.
				downloading = false;
			}
		});
	}

	private void startDownload() {
		toaster = new ToastUtil(this);
		// The app's own folder: no other app can replace the file between the check and the
		// install.
		apkPath = getFilesDir() + "/";
		// Takes the last path segment as the file name, for example "a/b/c.apk" gives "c.apk".
		fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
		apkPath += fileName;
		// Network and file I/O run off the main thread; all UI changes go back through handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				downloadFile(downloadUrl, apkPath);
			}

		}).start();
	}

	/**
	 * The handler is a field initialiser, so it already exists before onCreate starts the worker.
	 */
	private void postStatus(int what) {
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}

	// Status codes: 0 started, 1 progress, 2 finished, 3 failed, 4 cancelled
	final void downloadFile(String fileUrl, String target) {
		InputStream inputStream = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(fileUrl);
			URLConnection urlConnection = url.openConnection();
			inputStream = urlConnection.getInputStream();
			totalLength = urlConnection.getContentLength();
			// getContentLength returns -1 when the size is unknown; that is treated as a failure
			// before any file is created.
			if (totalLength < 1 || inputStream == null) {
				postStatus(3);
				return;
			}
			fos = new FileOutputStream(target);
			downloading = true;
			postStatus(0);
			byte[] byteBuffer = new byte[1024];
			int b;
			while (true) {
				b = inputStream.read(byteBuffer);
				if (b == -1)
					break;
				// Checked after a read, so the chunk just read is thrown away when cancelling.
				if (!downloading) {
					postStatus(4);
					break;
				}
				fos.write(byteBuffer, 0, b);
				fos.flush();
				downloadedBytes += b;
				postStatus(1);
			}
			inputStream.close();
			fos.close();
			// Readable, not writable, by the installer.
			new File(target).setReadable(true, false);
			// A cancelled download posted status 4 already and skips verification, so the
			// installer is never started for it.
			if (downloading) {
				if (matchesInstalledSignature(target)) {
					postStatus(2);
				} else {
					postStatus(3);
				}
			}
		} catch (Exception e) {
			postStatus(3);
			e.printStackTrace();
		}
	}

	/**
	 * Reads the downloaded archive's package info and requires both the same package name as this
	 * app and equal signature sets. HashSet makes the comparison ignore order, and null signatures
	 * or a missing package give false.
	 */
	private boolean matchesInstalledSignature(String archivePath) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(archivePath,
					PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (installed.signatures == null) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	final private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				downloadedBytes = 0;
				downloadLayout.setVisibility(View.VISIBLE);
				toaster.show("开始下载");
				// For example totalLength 5,242,880 shows "/5.00M" and sets the bar maximum to
				// 5120 (KiB).
				sizeValue = new BigDecimal(totalLength * 1.0 / 1024 / 1024);
				totalSizeText.setText("/"
						+ sizeValue.setScale(2, BigDecimal.ROUND_HALF_UP)
								.toString() + "M");
				progressBar.setMax(totalLength / 1024);
				break;
			case 1:
				// For example 1,572,864 bytes sets progress 1536 and shows "1.50".
				progressBar.setProgress(downloadedBytes / 1024);
				sizeValue = new BigDecimal(downloadedBytes * 1.0 / 1024 / 1024);
				downloadedSizeText.setText(sizeValue.setScale(2,
						BigDecimal.ROUND_HALF_UP).toString());
				break;
			case 2:
				downloading = false;
				downloadLayout.setVisibility(View.GONE);
				progressBar.setProgress(0);
				downloadedSizeText.setText("0");
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse("file://" + apkPath),
						"application/vnd.android.package-archive");
				startActivity(intent);
				AppUpgradeActivity.this.finish();
				break;
			case 3:
				downloading = false;
				downloadLayout.setVisibility(View.GONE);
				progressBar.setProgress(0);
				downloadedSizeText.setText("0");
				toaster.show("下载失败");
				finish();
				break;
			case 4:
				downloadLayout.setVisibility(View.GONE);
				progressBar.setProgress(0);
				downloadedSizeText.setText("0");
				finish();
				break;
				
			}
		};
	};

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, so only the cancel button or a finished download ends
		// this screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	protected void onDestroy() {
		// Clearing the flag makes the worker stop after its next read instead of running on after
		// the screen is gone.
		if (downloading) {
			downloading = false;
		}
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		MobclickAgent.a(this);
		super.onPause();
	}
	@Override
	protected void onResume() {
		MobclickAgent.a(this);
		super.onResume();
	}
}
