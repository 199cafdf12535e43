/*
 * Grid layout manager that measures its RecyclerView to hold every row or column at once, rather
 * than only what fits. onMeasure walks all item positions and asks measureChild for a size. It
 * adds one item extent each time a new row (vertical) or column (horizontal) starts. An exact spec
 * from the parent overrides the computed value.
 */
package com.seldarel.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Recycler;
import android.support.v7.widget.RecyclerView.State;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {
	private int measuredWidth = 0;
	private int measuredHeight = 0;
	/**
	 * Scratch buffer that measureChild fills with width and height including margins; it keeps its
	 * last values when a measurement is skipped or fails.
	 */
	private int[] childSize = new int[2];
	
	public FullyGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}
	
	public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
		super(context, spanCount, orientation, reverseLayout);
	}
	
	public void setMeasuredWidth(int measuredWidth) {
		this.measuredWidth = measuredWidth;
	}
	
	public void setMeasuredHeight(int measuredHeight) {
		this.measuredHeight = measuredHeight;
	}
	
	@Override
	public void onMeasure(Recycler recycler, State state, int widthSpec, int heightSpec) {
		final int widthMode = View.MeasureSpec.getMode(widthSpec);
		final int heightMode = View.MeasureSpec.getMode(heightSpec);
		final int widthSize = View.MeasureSpec.getSize(widthSpec);
		final int heightSize = View.MeasureSpec.getSize(heightSpec);
		
		int width = 0;
		int height = 0;
		int count = getItemCount();
		int column = getSpanCount();
		for (int i = 0; i < count; i++) {
			measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
			
			if (getOrientation() == HORIZONTAL) {
				width = i % column == 0 ? width + childSize[0] : width;
				height = i == 0 ? childSize[1] : height;
			} else {
				// Example: vertical, 3 spans, 7 items, each 100 px tall with margins. Rows start
				// at i = 0, 3 and 6, so height is 300; width is taken from the first item.
				height = i % column == 0 ? height + childSize[1] : height;
				width = i == 0 ? childSize[0] : width;
			}
		}
		
		// Only EXACTLY changes the result; the empty AT_MOST and UNSPECIFIED cases keep the
		// computed size, even if it exceeds the given limit.
		switch (widthMode) {
		case View.MeasureSpec.EXACTLY:
			width = widthSize;
		case View.MeasureSpec.AT_MOST:
		case View.MeasureSpec.UNSPECIFIED:
		}
		
		switch (heightMode) {
		case View.MeasureSpec.EXACTLY:
			height = heightSize;
		case View.MeasureSpec.AT_MOST:
		case View.MeasureSpec.UNSPECIFIED:
		}
		
		setMeasuredHeight(height);
		setMeasuredWidth(width);
		setMeasuredDimension(width, height);
	}
	
	private void measureChild(Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
		if (position < getItemCount()) {
			try {
				// 总是取第0项测量
				View view = recycler.getViewForPosition(0);
				
				if (view != null) {
					RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
					
					int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
					int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
					
					view.measure(childWidthSpec, childHeightSpec);
					
					measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
					measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
					
					// The measured view goes back to the recycler so layout can reuse it.
					recycler.recycleView(view);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
}
