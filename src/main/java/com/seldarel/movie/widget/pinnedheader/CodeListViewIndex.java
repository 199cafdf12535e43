/*
 * Draws a vertical strip of index labels and turns touches on it into selection callbacks plus a
 * centered popup that shows the touched label. onDraw splits the view height evenly among the
 * entries, and dispatchTouchEvent maps a touch's y to an index with the same proportion, so
 * drawing and hit-testing agree. The popup is built on the first selection and shared with
 * DismissRunnable through the package-visible popupWindow field. Lifting the finger posts a
 * delayed dismiss on the view's Handler. The letters list is read without a null check while
 * drawing and touching, so it must be set first.
 */
package com.seldarel.movie.widget.pinnedheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class CodeListViewIndex extends View {

	/**
	 * Labels drawn from top to bottom. Index 0 is special: it is drawn near the left edge, and on
	 * touch it is only reported, never shown in the popup.
	 */
	private List<String> letters;

	/**
	 * notifyLetterSelected checks this for null, but a touch-down on the first entry calls it
	 * directly.
	 */
	private IndexSelectListener listener;

	/**
	 * Content view of popupWindow; it is created together with the popup and reused for every
	 * later label.
	 */
	private TextView popupTextView;

	private int textColor;

	/**
	 * Label size already converted from sp to pixels by setTextSize.
	 */
	private int textSizePx;

	private final Context context;

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the view; here it
	 * only delays the popup dismissal.
	 */
	private final Handler handler = new Handler();

	private final Paint paint = new Paint();

	/**
	 * A single shared instance, so the removeCallbacks call in showLetterPopup can match what
	 * postDismiss posted.
	 */
	Runnable dismissRunnable = new DismissRunnable(this);

	/**
	 * Cached at each draw; touch handling reads getHeight directly instead.
	 */
	private int viewHeight;

	PopupWindow popupWindow;

	/**
	 * Index under the finger, or -1 when no touch is in progress. It lets DOWN and MOVE skip
	 * repeated callbacks for the same entry.
	 */
	int selectedIndex = -1;

	public CodeListViewIndex(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public CodeListViewIndex(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * The only constructor that sets letters and listener; the other two leave both null.
	 */
	public CodeListViewIndex(Context context, List<String> letters,
			IndexSelectListener listener) {
		super(context);
		this.context = context;
		this.letters = letters;
		this.listener = listener;
		initView();
	}

	/**
	 * The color and size can be replaced through the public setters, but those do not invalidate,
	 * so a change shows only on the next draw.
	 */
	private void initView() {
		setTextColor(0xff666666);
		setTextSize(16);
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	/**
	 * Converts sp to pixels with the current display metrics. For example, 16 sp at scaledDensity
	 * 2 gives 32 px, and the int cast drops any fraction.
	 */
	public void setTextSize(int textSize) {
		textSizePx = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, textSize, getResources()
						.getDisplayMetrics());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.viewHeight = this.getHeight();

		int viewWidth = this.getWidth();
		// Each entry gets an equal share of the height. For example, 520 px with 26
		// entries gives 20 px rows. The letters must be set before the first draw.

		for (int i = 0; i < letters.size(); i++) {

			// The paint is reset at the end of each iteration, so size, color and antialiasing
			// must be set again for every label.
			paint.setTextSize(textSizePx);
			paint.setColor(textColor);
			paint.setAntiAlias(true);

			// The first label starts 2 px from the left. The others are centered with integer
			// halving: width 40 and a 10 px label give 20 - 5 = 15.
			float x = 2;
			if (i != 0) {
				x = viewWidth / 2 - paint.measureText(letters.get(i)) / 2;
			}

			// 对齐方式为底部
			float y = (float) this.viewHeight * (i + 1) / letters.size();
			canvas.drawText(letters.get(i), x, y, paint);
			paint.reset();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		final int action = event.getAction();
		final float y = event.getY();
		final int oldChoose = selectedIndex;

		// Uses the same proportion as onDraw. Height 520, 26 entries and y 130 give 6.5, truncated
		// to 6. The cast truncates toward zero, so a y slightly above the view still yields 0;
		// larger offsets fall outside the range checks below.
		final int pointer = (int) (y / getHeight() * letters.size());
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// A touch-down on entry 0 calls the listener directly and leaves selectedIndex
			// unchanged. Any other valid entry is notified, shown and stored as the selection.
			if (oldChoose != pointer && pointer >= 0 && pointer < letters.size()) {
				// 第一项只回调，不显示弹窗
				if (pointer == 0) {
					listener.onLetterSelected(letters.get(0));
				} else {
					notifyLetterSelected(pointer);
					selectedIndex = pointer;
					invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Because the test is pointer > 0, sliding onto the first entry never reports it; only
			// a touch-down does.
			if (oldChoose != pointer && pointer > 0 && pointer < letters.size()) {
				notifyLetterSelected(pointer);
				selectedIndex = pointer;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			// Clears the selection and schedules the popup to close later rather than at once.
			selectedIndex = -1;
			postDismiss();
			invalidate();
			break;
		}
		// Returning true consumes every event, so the view keeps getting MOVE and UP for the whole
		// gesture.
		return true;
	}

	private void showLetterPopup(int pointer) {
		DisplayMetrics metric = new DisplayMetrics();
		metric = context.getApplicationContext().getResources()
				.getDisplayMetrics();
		if (popupWindow == null) {
			handler.removeCallbacks(dismissRunnable);
			popupTextView = new TextView(getContext());
			popupTextView.setBackgroundColor(Color.GRAY);
			popupTextView.setTextColor(Color.CYAN);
			popupTextView.setTextSize(50);
			popupTextView.setGravity(Gravity.CENTER);
			// The popup is 100 dp square; at density 3 this gives 300 x 300 px.
			popupWindow = new PopupWindow(popupTextView,
					(int) (100 * metric.density), (int) (100 * metric.density));
		}
		String text = pointer == 0 ? "热门" : letters.get(pointer);
		popupTextView.setText(text);
		// An already showing popup is updated in place with the new text; otherwise it is shown
		// centered over the root view.
		if (popupWindow.isShowing()) {
			popupWindow.update();
		} else {
			popupWindow.showAtLocation(this.getRootView(), Gravity.CENTER, 0,
					0);
		}
	}

	private void postDismiss() {
		// The 800 ms delay keeps the last label visible briefly after the finger lifts.
		handler.postDelayed(dismissRunnable, 800);
	}

	private void notifyLetterSelected(int pointer) {
		// With no listener, neither the callback nor the popup happens.
		if (listener != null) {
			listener.onLetterSelected(letters.get(pointer));
			showLetterPopup(pointer);
		}
	}

}
