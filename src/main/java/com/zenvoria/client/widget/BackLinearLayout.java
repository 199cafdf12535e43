/*
 * LinearLayout whose first child is an inflated header kept out of sight above the top by a
 * negative top padding equal to the header's height, so showing the header means raising that
 * padding. setHeightAnimation starts a Scroller from the current padding; the framework then calls
 * computeScroll on each frame, which writes the scroller's position back as top padding until the
 * run ends. Every padding change passes through the setPadding override, which flips the header
 * arrow when the padding crosses zero. The header text is cleared at start and the arrow begins
 * pointing up.
 */
package com.zenvoria.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.util.ViewUtils;

public class BackLinearLayout extends LinearLayout {
	private final Context context;

	private ImageView arrowImageView;

	private boolean isArrowUp = true;

	private RotateAnimation upAnimation;
	private RotateAnimation downAnimation;

	private TextView tipsTextView;

	private int headContentHeight;
	private int lastPaddingTop = 0;
	private int scrollOffset = 0;
	final private int animDuration = 500;

	private LinearLayout headerView;

	private Scroller scroller;
	public BackLinearLayout(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public BackLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	/**
	 * The header must be measured before any padding is set, since the hidden position is the
	 * negative of its measured height.
	 */
	private void init() {
		setBackgroundColor(getResources().getColor(R.color.waterbg));
		setGravity(Gravity.CENTER);

		headerView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.layout_detail_back_view, null);

		scroller = new Scroller(context);

		tipsTextView = (TextView) headerView.findViewById(R.id.head_tipsTextView);

		arrowImageView = (ImageView) headerView.findViewById(R.id.head_arrowImageView);

		tipsTextView.setText("");

		// Measures the detached header so its height is known before the first layout pass;
		// without this getMeasuredHeight would still be 0 and the header would not be hidden.
		ViewUtils.measureView(headerView);
		headContentHeight = headerView.getMeasuredHeight();

		addView(headerView);

		// 初始时把头部视图隐藏在上方
		setPadding(0, -1 * headContentHeight, 0, 0);

		// Rotates the arrow 180 degrees about its own center in 100 ms; fillAfter keeps the turned
		// pose after the animation ends.
		upAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		upAnimation.setInterpolator(new LinearInterpolator());
		upAnimation.setDuration(100);
		upAnimation.setFillAfter(true);
		downAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		downAnimation.setInterpolator(new LinearInterpolator());
		downAnimation.setDuration(100);
		downAnimation.setFillAfter(true);
	}

	public int getHeadContentHeight() {
		return headContentHeight;
	}


	@Override
	public void computeScroll() {
		// Applies one frame of the scroll as top padding; the invalidate asks for another frame,
		// and the loop stops once computeScrollOffset returns false.
		if (scroller.computeScrollOffset()) {
			setPadding(0, scroller.getCurrY(), 0, 0);
			invalidate();
		}

		super.computeScroll();
	}

	public void setHeightAnimation(int height) {

		int currY = getPaddingTop();
		// The run ends at a padding of height minus headContentHeight, leaving height pixels of
		// header in view: with a header of 100, a current padding of 20 and height 40, distance is
		// -20 - 100 + 40 = -80 and the padding settles at -60.
		int distance = -currY - headContentHeight + height;
		int duration = 400;
		scroller.startScroll(0, currY, 0, distance, duration);
		invalidate();
	}

	/**
	 * Skips the arrow logic while arrowImageView is still null; the padding itself is always
	 * applied.
	 */
	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left, top, right, bottom);
		if (arrowImageView != null) {
			// Turns the arrow only when padding crosses above 0 while it points up, and turns it
			// back only when padding drops below 0 while it points down; isArrowUp stops the same
			// animation restarting on every frame of a scroll.
			if (isArrowUp && lastPaddingTop < top && top > 0) {
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(upAnimation);
				isArrowUp = false;
			} else if (!isArrowUp && lastPaddingTop > top && top < 0) {
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(downAnimation);
				isArrowUp = true;
			}
		}
		// Saved after every call so the next call can tell whether the padding is rising or
		// falling.
		lastPaddingTop = top;
	}
}
