/*
 * Adds timed page turns to ViewPager using delayed SCROLL_WHAT messages on AutoScrollHandler.
 * scrollOnce advances one page and wraps around. The autoScroll and pausedByTouch flags let a
 * touch stop the timer and restart it on release, but only if it was running. A DurationScroller
 * is swapped into ViewPager at construction so the length of a page turn can be set.
 */
package com.seldarel.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * ViewPager that turns to the next page every interval ms (after the last page, back to the
 * first) between startAutoScroll() and stopAutoScroll(). AutoScrollHandler drives it; page turns
 * run through a DurationScroller, slowed by autoScrollFactor for automatic turns. A touch pauses
 * the scrolling until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Message code for pending scroll messages. Start, stop and sendScrollMessage all post or
     * remove by this code.
     */
    static final int SCROLL_WHAT = 0;

    long interval = 3000;
    double autoScrollFactor = 3.0;
    double swipeScrollFactor = 1.0;
    /**
     * Set by installScroller, so it is non-null after construction even when reflection fails.
     */
    DurationScroller scroller;

    private final AutoScrollHandler handler;
    private boolean autoScroll;
    private boolean pausedByTouch;

    public AutoScrollViewPager(Context context) {
        super(context);
        handler = new AutoScrollHandler(this);
        installScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new AutoScrollHandler(this);
        installScroller();
    }

    /**
     * Puts a DurationScroller with ViewPager's own interpolator in place of ViewPager's scroller.
     */
    private void installScroller() {
        try {
            // Reads ViewPager's private fields by reflection. sInterpolator is static, so
            // get(null) reads it.
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            // If a field is missing or inaccessible, a scroller is still made but is not set into
            // the pager. Page turns then keep ViewPager's own scroller.
            scroller = new DurationScroller(getContext(), null);
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        // The first turn comes one full interval after starting, not at once.
        sendScrollMessage(interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeMessages(SCROLL_WHAT);
    }

    void sendScrollMessage(long delayTimeInMills) {
        // Removing first keeps at most one scroll message queued, so repeated starts do not stack
        // extra turns.
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills);
    }

    void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With zero or one page there is nothing to turn to.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Wraps after the last page. With 3 pages and current item 2, next is 3, which is not
        // below 3, so the pager goes to 0 with animation.
        setCurrentItem(next < count ? next : 0, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Runs before super, so the pause starts even if a child consumes the touch. If autoScroll
        // is false the timer is off, and the touch leaves it off.
        if (action == MotionEvent.ACTION_DOWN && autoScroll) {
            pausedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
            pausedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }
}
