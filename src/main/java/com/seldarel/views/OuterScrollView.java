/*
 * Nested scroll view that takes over a touch stream once the finger moves vertically past the
 * system touch slop, so vertical drags that begin on children scroll this view instead.
 */
package com.seldarel.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class OuterScrollView extends NestedScrollView {

    private int touchSlop;
    private int downX;
    private int downY;

    public OuterScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public OuterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public OuterScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are kept, so the comparison on move does not depend on
                // where child views are placed or scrolled.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Only vertical distance is compared; a horizontal drag of any length leaves
                // interception to the superclass.
                if (Math.abs(moveY - downY) > touchSlop) {
                    // 纵向拖动距离大于touchSlop时拦截事件，由本scrollview处理滑动
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
