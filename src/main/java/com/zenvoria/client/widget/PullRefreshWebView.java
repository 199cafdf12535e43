/*
 * A vertical layout that puts an inflated header above a WebView it creates itself, and turns a
 * downward drag on the WebView into pull-to-refresh while the page is scrolled to the top. The
 * touch listener tracks the drag, grows the header through setVisiableHeight and moves between the
 * pull, release and refreshing states through setState, which swaps the arrow animation and the
 * progress bar. On release it gives the Scroller the way back, and computeScroll plays it by
 * resizing the header each frame. The header content height, which is the refresh threshold, is
 * read once after the first layout.
 */
package com.zenvoria.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.zenvoria.client.R;
import com.zenvoria.client.util.DebugLog;

public class PullRefreshWebView extends LinearLayout {

	/**
	 * Length in milliseconds of both arrow rotations.
	 */
	private final int animDuration = 180;
	/**
	 * Touch y is divided by this, so a 160 px finger move adds 100 px of header.
	 */
	private final float pullResistance = 1.6f;
	final private static int STATE_PULL_TO_REFRESH = 0;
	final private static int STATE_RELEASE_TO_REFRESH = 1;
	final private static int STATE_REFRESHING = 2;

	private Animation rotateUpAnimation, rotateDownAnimation;
	private LinearLayout headerLayout;
	RelativeLayout headerContent;
	private ImageView headerArrow;
	private ProgressBar headerProgress;
	private Scroller scroller;
	private int state = STATE_PULL_TO_REFRESH;
	WebView webView;
	boolean refreshing = false;
	OnRefreshListener refreshListener;
	/**
	 * -1 means no drag origin has been recorded for the current gesture.
	 */
	int touchStartY = -1;
	/**
	 * Largest resistance-scaled drag seen in this gesture; it only grows until release.
	 */
	int pullDistance = 0;
	int headerContentHeight;
	boolean pullRefreshEnabled = true;
	private final Context context;

	public PullRefreshWebView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public PullRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public void init() {
		webView = new WebView(context);
		setOrientation(LinearLayout.VERTICAL);
		scroller = new Scroller(context);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setUseWideViewPort(true);

		// Inflated with no parent, so its layout params come from the addView call below.
		headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		addView(headerLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		headerContent = (RelativeLayout) headerLayout
				.findViewById(R.id.xlistview_header_content);
		headerArrow = (ImageView) headerLayout
				.findViewById(R.id.xlistview_header_arrow);
		headerProgress = (ProgressBar) headerLayout
				.findViewById(R.id.xlistview_header_progressbar);

		headerProgress.setVisibility(View.GONE);

		// Flips the arrow about its center; setFillAfter keeps it at the end rotation until
		// clearAnimation.
		rotateUpAnimation = new RotateAnimation(0f, -180f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUpAnimation.setDuration(animDuration);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180f, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDownAnimation.setDuration(animDuration);
		rotateDownAnimation.setFillAfter(true);

		addView(webView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		initTouchListener();
		// The header height is known only after layout. The listener removes itself so it runs
		// once, then collapses the header to zero.
		headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						headerContentHeight = headerContent.getHeight();
						getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						setVisiableHeight(0);

					}
				});
	}

	private void initTouchListener() {
		webView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false here leaves the event to the WebView, so normal scrolling works
				// when refresh is off or the page is not at the top.
				if (!pullRefreshEnabled || webView.getScrollY() != 0) {
					return false;
				}
				// If no ACTION_DOWN was seen, the raw y of the current event becomes the origin.
				if (touchStartY == -1) {
					touchStartY = (int) event.getY();
				}
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					DebugLog.debug("MotionEvent.ACTION_UP");
					// Past the threshold the header shrinks only back to its content height and
					// stays open. Example: pullDistance 150, content 100, so it scrolls by -50 and
					// ends at 100. Otherwise it scrolls back to 0.
					if (pullDistance > headerContentHeight) {
						refreshing = true;
						smoothScrollBack(pullDistance - headerContentHeight);
						setState(STATE_REFRESHING);
						if (refreshListener != null) {
							refreshListener.onRefresh();
						}
					} else {
						smoothScrollBack(pullDistance);
					}
					// Reset after smoothScrollBack, which reads pullDistance as its start.
					pullDistance = 0;
					touchStartY = -1;
					break;
				case MotionEvent.ACTION_DOWN:
					touchStartY = (int) (event.getY() / pullResistance);
					pullDistance = 0;
					break;
				case MotionEvent.ACTION_MOVE:

					int moveY = (int) (event.getY() / pullResistance);
					// Example: touchStartY 50 and moveY 120 give pullDistance 70. Moving back up
					// does not shrink the header before release.
					if (moveY - touchStartY > pullDistance) {
						pullDistance = moveY - touchStartY;
						setVisiableHeight(pullDistance);
						if (pullDistance > headerContentHeight) {
							setState(STATE_RELEASE_TO_REFRESH);
						} else {
							setState(STATE_PULL_TO_REFRESH);
						}
					}
					DebugLog.debug("move viewHeight:" + pullDistance);
					break;

				}
				// Always false, so the WebView still receives and handles every event.
				return false;
			}

		});
	}

	final void setState(int state) {
		// The early return means animations start only on real transitions.
		if (state == this.state) {
			return;
		}
		if (state == STATE_REFRESHING) {// 显示进度
			headerArrow.clearAnimation();
			headerArrow.setVisibility(View.INVISIBLE);
			headerProgress.setVisibility(View.VISIBLE);
		} else {
			headerArrow.setVisibility(View.VISIBLE);
			headerProgress.setVisibility(View.INVISIBLE);
		}
		switch (state) {
		case STATE_PULL_TO_REFRESH:
			if (this.state == STATE_RELEASE_TO_REFRESH) {
				headerArrow.startAnimation(rotateDownAnimation);
			}
			if (this.state == STATE_REFRESHING) {
				headerArrow.clearAnimation();
			}
			break;
		case STATE_RELEASE_TO_REFRESH:
			if (this.state != STATE_RELEASE_TO_REFRESH) {
				headerArrow.clearAnimation();
				headerArrow.startAnimation(rotateUpAnimation);
			}
			break;
		default:
		}
		this.state = state;
	}

	@Override
	public void computeScroll() {
		DebugLog.debug(scroller.getCurrY());
		if (scroller.computeScrollOffset()) {
			setVisiableHeight(scroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	/**
	 * dx is how far to shrink, starting from the current pullDistance, over 400 ms.
	 */
	final void smoothScrollBack(int dx) {
		DebugLog.debug("viewHeight  " + pullDistance);
		scroller.startScroll(0, pullDistance, 0, 0 - dx, 400);
		invalidate();
	}

	public WebView getWebView() {
		return webView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	final void setVisiableHeight(int height) {
		// A negative value is clamped to 0. Changing the layout params relayouts the header and
		// pushes the WebView down.
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerLayout
				.getLayoutParams();
		lp.height = height;
		headerLayout.setLayoutParams(lp);
	}

	public void setPullRefreshEnable(boolean enable) {
		// Disabling both hides the header and makes the touch listener ignore drags.
		pullRefreshEnabled = enable;
		headerLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

}
