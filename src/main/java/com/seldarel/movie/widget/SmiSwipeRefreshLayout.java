/*
 * A SwipeRefreshLayout with a red, orange and blue spinner colour scheme. When a scroll-up child
 * is set, that child's ability to scroll toward its top decides whether a pull can start a
 * refresh. The layout also tracks the touch position from the down event. A move that has gone
 * further sideways than vertically is not intercepted, so horizontal gestures reach the children.
 */
package com.seldarel.movie.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmiSwipeRefreshLayout extends SwipeRefreshLayout {

	private View scrollUpChild;
	private float downX;
	private float downY;

	public SmiSwipeRefreshLayout(Context context) {
		super(context);

		initColors();
	}

	public SmiSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		initColors();
	}

	private void initColors(){
		setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_blue_light);
	}

	public void setScrollUpChild(View scrollUpChild) {
		this.scrollUpChild = scrollUpChild;
	}

	@Override
	public boolean canChildScrollUp() {
		if (scrollUpChild != null) {
			// Direction −1 asks whether the child can still scroll toward its top; while it can,
			// the pull is left to the child.
			return ViewCompat.canScrollVertically(scrollUpChild, -1);
		}
		return super.canChildScrollUp();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (scrollUpChild != null) {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = ev.getRawX();
					downY = ev.getRawY();
					break;
				case MotionEvent.ACTION_MOVE:
					float moveX = ev.getRawX();
					float deltaX = moveX - downX;
					float moveY = ev.getRawY();
					float deltaY = moveY - downY;
					// Raw screen coordinates are compared against the down position; a move 30 px
					// across and 10 px down returns false.
					if (Math.abs(deltaY) < Math.abs(deltaX)) {
						return false;
					}
					break;
				default:
					break;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}
}
