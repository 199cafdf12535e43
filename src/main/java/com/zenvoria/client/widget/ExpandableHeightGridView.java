/*
 * GridView that, while expanded, which is the default, measures against the largest possible
 * AT_MOST height so it reports the full height of all its rows instead of a height limited by its
 * parent. When not expanded it measures like a normal GridView.
 */
package com.zenvoria.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {
	boolean expanded = true;

	public ExpandableHeightGridView(Context context, AttributeSet attrs,
                                    int defStyle) {
		super(context, attrs, defStyle);
	}

	public ExpandableHeightGridView(Context context) {
		super(context);
	}

	public ExpandableHeightGridView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (isExpanded()) {
			// 展开时按全部内容测量高度
			int expandSpec = View.MeasureSpec.makeMeasureSpec(
					View.MEASURED_SIZE_MASK, View.MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
			// The measured height is written into the layout params on every expanded measure,
			// replacing any height given in XML.
			ViewGroup.LayoutParams params = getLayoutParams();
			params.height = getMeasuredHeight();
			
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Only stores the flag; since no requestLayout is made here, the change shows on the next
	 * measure pass.
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
