/*
 * A Scroller that stretches or shrinks the duration of every scroll by a factor. The factor is
 * read when startScroll is called, so a change affects only later scrolls. The default of 1.0
 * leaves durations unchanged.
 */
package com.seldarel.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    private double scrollFactor = 1.0;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The scaled duration is truncated to an int. For example, 250 with a factor of 1.5 gives
        // 375, and 250 with 0.333 gives 83.
        super.startScroll(startX, startY, dx, dy, (int) (duration * this.scrollFactor));
    }
}
