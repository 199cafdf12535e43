/*
 * Draws a separate header view over the top of a ListView and keeps it in step with the scroll
 * position. The adapter given to setAdapter decides, for the first visible position, whether the
 * header is hidden (0), fully shown (1) or being pushed up (2), and it fills in the header's
 * content and alpha. onMeasure sizes the header, onLayout places it and refreshes its state, and
 * dispatchDraw paints it after the list rows whenever headerVisible is set.
 */
package com.zenvoria.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 
 * 功能说明 ：ListView 的吸顶效果。重写 onLayout 和 onMeasure，
 * 在 dispatchDraw() 方法中绘制 PinnedHeaderView
 */
public class PinnedHeaderListView extends ListView {

	/**
	 * Set by updatePinnedHeader and read by dispatchDraw to decide whether the header is painted.
	 */
	private boolean headerVisible;

	private View pinnedHeader;

	/**
	 * Measured size cached in onMeasure, then used for every layout call on the header.
	 */
	private int headerWidth;

	private int headerHeight;

	private PinnedSectionAdapter headerAdapter;


	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (pinnedHeader != null) {
			// Resets the header to the top before updatePinnedHeader may shift it for state 2.
			pinnedHeader.layout(0, 0, headerWidth, headerHeight);
			final int firstVisibleItem = getFirstVisiblePosition();
			updatePinnedHeader(firstVisibleItem);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (pinnedHeader != null) {
			// The header is measured with the list's own specs, so it can be as wide as the list.
			measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
			headerWidth = pinnedHeader.getMeasuredWidth();
			headerHeight = pinnedHeader.getMeasuredHeight();
		}

	}

	public void setPinnedHeaderView(View view) {
		pinnedHeader = view;

		// Disable vertical fading when the pinned header is present
		if (pinnedHeader != null) {
			setFadingEdgeLength(0);
		}
		requestLayout();
	}
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// The adapter must implement PinnedSectionAdapter, or this cast throws ClassCastException.
		this.headerAdapter=(PinnedSectionAdapter) adapter;
	}

	public void updatePinnedHeader(int firstVisibleItem) {
		if (pinnedHeader != null) {
			int section = headerAdapter.getPinnedHeaderState(firstVisibleItem);
			switch (section) {
			case 0:
				headerVisible = false;
				break;
			case 1:
				headerAdapter.configurePinnedHeader(pinnedHeader, firstVisibleItem, 255);
				// The header is laid out again only when it has moved, which avoids a layout call
				// on every update.
				if (pinnedHeader.getTop() != 0) {
					pinnedHeader.layout(0, 0, headerWidth, headerHeight);
				}
				headerVisible = true;
				break;
			// The header slides up as the first row leaves. Example: header height 60, first row
			// bottom 30, so y = -30 and alpha = 255 * 30 / 60 = 127, placing the header from -30
			// to 30.
			case 2: {
				View firstView = getChildAt(0);
				int bottom = firstView.getBottom();
				// This local shadows the field, so the field is read as this.headerHeight for the
				// layout bottom below.
				int headerHeight = pinnedHeader.getHeight();
				int y;
				int alpha;
				if (bottom < headerHeight) {
					y = (bottom - headerHeight);
					alpha = 255 * (headerHeight + y) / headerHeight;
				} else {
					y = 0;
					alpha = 255;
				}
				headerAdapter.configurePinnedHeader(pinnedHeader, firstVisibleItem, alpha);
				if (pinnedHeader.getTop() != y) {
					pinnedHeader.layout(0, y, headerWidth, this.headerHeight + y);
				}
				headerVisible = true;
				break;
			}
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			// Drawn after the rows so the header overlays them.
			drawChild(canvas, pinnedHeader, getDrawingTime());
		}
	}
}
