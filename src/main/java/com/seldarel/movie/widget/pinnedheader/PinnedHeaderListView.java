/*
 * Draws a single header view over the top of the list and keeps it in step with the first visible
 * item. The adapter must also implement PinnedHeaderAdapter. For each position it reports whether
 * the header is hidden, pinned or being pushed up, and it fills the header's content and alpha.
 * onMeasure sizes the header and onLayout places it and refreshes its state. dispatchDraw paints
 * it after the rows so it sits on top.
 */
package com.seldarel.movie.widget.pinnedheader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 头部Header，根据key 首字母 实现的悬浮分组关键之处
 * 
 */

public class PinnedHeaderListView extends ListView {
	/**
	 * Adapter接口，有关View的方法都在这里
	 */
	private PinnedHeaderAdapter adapter;

	/** Pinned header view. */
	private View pinnedHeaderView;

	/** True if pinnedHeaderView must be drawn. */
	private boolean pinnedHeaderVisible;

	/**
	 * Measured header size from onMeasure, reused by every layout call on the header.
	 */
	private int headerWidth;

	private int headerHeight;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedHeaderView != null) {
			// The header is first placed at the top-left at its measured size; updatePinnedHeader
			// may then shift it up.
			pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
			int firstVisiblePosition = getFirstVisiblePosition();
			updatePinnedHeader(firstVisiblePosition);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeaderView != null) {
			// The header is not an adapter child, so the list must measure it explicitly.
			measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = pinnedHeaderView.getMeasuredWidth();
			headerHeight = pinnedHeaderView.getMeasuredHeight();
		}
	}

	/**
	 * 设置悬浮Header，传null则不显示
	 * 
	 * @param view
	 */
	public void setPinnedHeaderView(View view) {
		pinnedHeaderView = view;
		// Disable vertical fading when pinned header is present
		if (pinnedHeaderView != null) {
			setFadingEdgeLength(0);

		}
		// Triggers onMeasure and onLayout so a new header gets sized and placed.
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// A non-null adapter that does not implement PinnedHeaderAdapter throws ClassCastException
		// here.
		this.adapter = (PinnedHeaderAdapter) adapter;
	}

	/** Updates the pinned header for the first visible item. */
	public void updatePinnedHeader(int firstVisibleItem) {
		if (pinnedHeaderView != null) {
			// The adapter is used without a check, so it must be set before a header is laid out.
			// A state other than 0, 1 or 2 leaves pinnedHeaderVisible as it was.
			int section = adapter.getPinnedHeaderState(firstVisibleItem);
			switch (section) {
			case 0:
				// Do not draw pinned header.
				pinnedHeaderVisible = false;
				break;
			case 1:
				// Pinned header is visible.
				adapter.configurePinnedHeader(pinnedHeaderView, firstVisibleItem, 255);
				// Re-lays out only when the header was moved, for example after a push-up.
				if (pinnedHeaderView.getTop() != 0) {
					pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
				}
				pinnedHeaderVisible = true;
				break;

			case 2:
				// Push pinned header up.
				View firstView = getChildAt(0);
				int bottom = firstView.getBottom();
				int height = pinnedHeaderView.getHeight();
				int y;
				int alpha;
				// Once the first row's bottom edge rises above the header height, the header
				// shifts up by the difference and fades in proportion. Height 60 and bottom 45
				// give y = -15 and alpha 255 * 45 / 60 = 191.
				if (bottom < height) {
					y = (bottom - height);
					alpha = 255 * (height + y) / height;
				} else {
					y = 0;
					alpha = 255;
				}
				adapter.configurePinnedHeader(pinnedHeaderView, firstVisibleItem, alpha);
				if (pinnedHeaderView.getTop() != y) {
					pinnedHeaderView.layout(0, y, headerWidth, headerHeight + y);
				}
				pinnedHeaderVisible = true;
				break;
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the children so the header covers the rows beneath it.
		if (pinnedHeaderVisible) {
			drawChild(canvas, pinnedHeaderView, getDrawingTime());
		}
	}

}
