/*
 * Plays the video whose address comes in the "url" extra, in landscape, with a control bar in a
 * popup window anchored to the bottom of the video view. Once the player is prepared, playback
 * starts, the seek bar's maximum is set to the duration, and handler2 polls every 100 ms to update
 * progress, buffer level and elapsed time. Single taps show or hide the controls. Long presses and
 * the play button toggle pause, and a delayed HIDE_CONTROLS message collapses the controls. The
 * pause and resume callbacks save and restore the position and release or acquire a full wake
 * lock, and completion finishes the activity.
 */
package com.zenvoria.client.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.PowerManager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.util.DebugLog;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.widget.VideoView;

/**
 * 视频播放
 */
public class VideoPlayActivityShow extends BaseActivity {

	/**
	 * 视频播放地址
	 */
	private String videoUrl;

	/**
	 * 获得传递过来的参数信息
	 */
	private Bundle intentExtras;

	private static int pendingIndex = 0;

	/**
	 * 设置屏幕唤醒
	 */
	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;

	VideoView videoView = null;

	/**
	 * 是否显示缓冲进度
	 */
	boolean canBuffer = false;
	/**
	 * Set to true at the end of onCreate so the first onResume neither seeks nor starts; that
	 * first playback is started by the prepared listener instead.
	 */
	private boolean skipResume = false;

	/**
	 * Refreshed by readScreenSize, which onConfigurationChanged also calls; showControls and the
	 * idle handler size the popup from these values.
	 */
	static int screenWidth = 0;
	private static int screenHeight = 0;
	static int controlBarHeight = 0;

	/**
	 * 显示进度条， 视频播放， 视频暂停等动作设置
	 */
	SeekBar seekBar = null;
	TextView durationView = null;
	TextView playedView = null;
	private GestureDetector gestureDetector = null;
	/* 界面控件 */
	ImageButton playButton = null;
	/* 控制条 */
	private View controlView = null;
	PopupWindow controlPopup = null;
	final PopupWindow topPopup = null;

	// 用户操作造成的界面改变
	boolean controlsVisible = true;
	boolean paused = false;
	boolean doubleTapped = false;

	GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			doubleTapped = !doubleTapped;
			// Only re-applies the full size when the controls already count as visible; hidden
			// controls stay hidden.
			if (controlsVisible) {
				showControls();
			}
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// A tap on hidden controls shows them with a fresh auto-hide timer; a tap on visible
			// controls cancels any pending hide and collapses them at once.
			if (!controlsVisible) {
				showControls();
				scheduleHideControls();
			} else {
				cancelHideControls();
				hideControls();
			}
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			// Mirrors the play button; when pausing, controls are shown without scheduling a hide,
			// so they stay up while paused.
			if (paused) {
				videoView.start();
				playButton.setImageResource(R.drawable.pause);
				cancelHideControls();
				scheduleHideControls();
			} else {
				videoView.pause();
				playButton.setImageResource(R.drawable.tc_play);
				cancelHideControls();
				showControls();
			}
			paused = !paused;
		}

	};
	// 暂停键监听
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int vid = v.getId();
			if (vid == R.id.button3) {
				// pause
				cancelHideControls();
				if (paused) {
					// pause-->play
					videoView.start();
					playButton.setImageResource(R.drawable.pause);
					scheduleHideControls();
				} else {
					// play-->pause
					videoView.pause();
					playButton.setImageResource(R.drawable.tc_play);
				}
				paused = !paused;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoplayshow);
		intentExtras = getIntent().getExtras();
		videoUrl = intentExtras.getString("url");
		LogUtil.log("test", "url===========" + videoUrl);
		// The idle handler runs only after onCreate returns and the queue drains, so controlPopup
		// and videoView already exist when it fires even though initViews runs after this call.
		showControlsOnIdle();
		initViews();
		// Fed only from onTouchEvent, so gestures reach gestureListener through the activity's
		// touch dispatch.
		gestureDetector = new GestureDetector(gestureListener);
		/* videoView准备 */
		videoView.setVideoPath(videoUrl);
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// 初始化。 准备播放
				doubleTapped = false;
				if (controlsVisible) {
					showControls();
				}
				// 设置播放时长
				int duration = videoView.getDuration();
				seekBar.setMax(duration);
				// Milliseconds to h:m:s, e.g. duration 3725000 gives tt 3725, hh 1, mm 2, ss 5,
				// shown as "01:02:05".
				int tt = duration / 1000;
				int hh = tt / 60 / 60;
				int mm = tt / 60 % 60;
				int ss = tt % 60;
				String time = String.format("%02d:%02d:%02d", hh, mm, ss);
				durationView.setText(time);
				// 播放
				videoView.start();
				playButton.setImageResource(R.drawable.pause);
				scheduleHideControls();
				// What 0 is PLAY_PB, starting the self-repeating progress loop in handler2.
				handler2.sendEmptyMessage(0);
			}
		});

		// 视频播放完成的监听
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				// Playback stops and the activity closes as soon as the video ends.
				videoView.stopPlayback();

				finish();

			}
		});

		// Lets the progress loop draw the buffer level as secondary progress; the error listener
		// clears it again.
		canBuffer = true;
		skipResume = true;
	}

	private void initViews() {
		/* 控制条 */
		controlView = getLayoutInflater().inflate(R.layout.controler, null);
		controlPopup = new PopupWindow(controlView);
		durationView = (TextView) controlView.findViewById(R.id.duration);
		playedView = (TextView) controlView.findViewById(R.id.has_played);
		seekBar = (SeekBar) controlView.findViewById(R.id.seekbar);
		// The seek bar only displays progress; with it disabled and unfocusable the user cannot
		// seek with it.
		seekBar.setEnabled(false);
		seekBar.setClickable(false);
		seekBar.setSelected(false);
		seekBar.setFocusable(false);
		// 设置屏幕唤醒
		powerManager = (PowerManager) VideoPlayActivityShow.this.getSystemService(POWER_SERVICE);
		// Acquired in onResume and released in onPause, so the screen stays on only while the
		// activity is in the foreground.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "MyLock");
		/* 读取屏幕尺寸 */
		readScreenSize();
		pendingIndex = -1;
		/* 按钮 */
		playButton = (ImageButton) findViewById(R.id.button3);
		playButton.setOnClickListener(clickListener);
		/* videoView对象初始化 */
		videoView = (VideoView) findViewById(R.id.vv);
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				videoView.stopPlayback();
				canBuffer = false;
				new AlertDialog.Builder(VideoPlayActivityShow.this).setTitle("对不起").setMessage("您所播的视频格式不正确，播放已停止。")
						.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								videoView.stopPlayback();
							}
						}).setCancelable(false).show();
				return false;
			}
		});
	}

	/* 空闲的时候显示控制条 */
	private void showControlsOnIdle() {
		Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

			@Override
			public boolean queueIdle() {
				// Shows the bar only once the video view is on screen, sized to full width and
				// controlBarHeight.
				if (controlPopup != null && videoView.isShown()) {
					controlPopup.showAtLocation(videoView, Gravity.BOTTOM, 0, 0);
					controlPopup.update(0, 0, screenWidth, controlBarHeight);
				}
				if (topPopup != null && videoView.isShown()) {
					topPopup.showAtLocation(videoView, Gravity.TOP, 0, 0);
					topPopup.update(0, 25, screenWidth, 60);
				}
				// Returning false removes the idle handler, so the popup is positioned only once.
				return false;
			}

		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Gestures take precedence; the default handling runs only for events the detector does
		// not consume.
		boolean result = gestureDetector.onTouchEvent(event);
		if (!result) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
			}
			result = super.onTouchEvent(event);
		}
		return result;
	}

	/* 竖屏和横屏切换时的监听 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Re-reads the size so the next showControls uses the rotated width and height; a visible
		// bar is collapsed rather than kept at its old size.
		readScreenSize();
		/* 控制条显示时才做调整 */
		if (controlsVisible) {
			cancelHideControls();
			hideControls();
			scheduleHideControls();
		}
		super.onConfigurationChanged(newConfig);
	}

	private int savedPosition;

	@Override
	public void onPause() {
		super.onPause();
		// Kept so onResume can seek back to where playback stopped.
		savedPosition = videoView.getCurrentPosition();
		DebugLog.log("playedTime:" + savedPosition);
		videoView.pause();
		playButton.setImageResource(R.drawable.tc_play);
		wakeLock.release();
	}

	@Override
	public void onResume() {
		// Later resumes seek to the saved position and restart playback, even if the user had
		// paused before leaving.
		if (!skipResume) {
			videoView.seekTo(savedPosition);
			videoView.start();
		} else {
			skipResume = false;
		}
		if (videoView.isPlaying()) {
			playButton.setImageResource(R.drawable.pause);
			scheduleHideControls();
		}
		// Forces landscape whenever another orientation is requested.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		wakeLock.acquire();
		super.onResume();
	}

	@Override
	public void onDestroy() {
		if (controlPopup.isShowing()) {
			controlPopup.dismiss();
		}
		// Removes both message kinds so neither the progress loop nor a pending hide touches views
		// after destruction.
		handler2.removeMessages(0);
		handler2.removeMessages(1);
		if (videoView.isPlaying()) {
			videoView.stopPlayback();
		}
		super.onDestroy();
	}

	private void readScreenSize() {
		Display display = getWindowManager().getDefaultDisplay();
		screenHeight = display.getHeight();
		screenWidth = display.getWidth();
		// The bar takes a quarter of the height, e.g. a height of 720 gives 180.
		controlBarHeight = screenHeight / 4;
	}

	private static final int HIDE_CONTROLS = 0x01;
	private static final int PLAY_PB = 0x00;

	Handler handler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_CONTROLS: {
				hideControls();
				break;
			}
			case PLAY_PB: {
				int currentPosition = videoView.getCurrentPosition();
				seekBar.setProgress(currentPosition);
				if (canBuffer) {
					int percent = videoView.getBufferPercentage();
					// Scales the buffer percentage to the seek bar range, e.g. max 200000 and 40 %
					// give 80000.
					seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
				} else {
					seekBar.setSecondaryProgress(0);
				}
				int tt = currentPosition / 1000;
				int hh = tt / 60 / 60;
				int mm = tt / 60 % 60;
				int ss = tt % 60;
				String time = String.format("%02d:%02d:%02d", hh, mm, ss);
				playedView.setText(time);
				// Re-posts itself every 100 ms until onDestroy removes PLAY_PB.
				sendEmptyMessageDelayed(PLAY_PB, 100);
				break;
			}
			}
			super.handleMessage(msg);
		}

	};

	final void hideControls() {
		if (controlPopup.isShowing()) {
			// Collapses the popup to zero size instead of dismissing it, so showControls can
			// restore it with update alone.
			controlPopup.update(0, 0, 0, 0);
			playButton.setVisibility(View.GONE);
			controlsVisible = false;
		}
	}

	final void scheduleHideControls() {
		// Hides the controls 6868 ms after scheduling unless cancelHideControls runs first.
		handler2.sendEmptyMessageDelayed(HIDE_CONTROLS, 6868);
	}

	final void showControls() {
		playButton.setVisibility(View.VISIBLE);
		controlPopup.update(0, 0, screenWidth, controlBarHeight);
		controlsVisible = true;
	}

	final void cancelHideControls() {
		handler2.removeMessages(HIDE_CONTROLS);
	}

	/**
	 * Left empty; the play button uses clickListener instead.
	 */
	@Override
	public void onClick(View v) {

	}
}
