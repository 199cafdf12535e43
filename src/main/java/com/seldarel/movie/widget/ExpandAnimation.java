/*
 * Animates a view's height linearly from a start value to an end value. On each frame it also caps
 * the owning ExpandableTextView's content text at the new height minus textHeightOffset. When
 * animAlphaStart is not 1, it also fades that text from animAlphaStart toward fully opaque.
 */
package com.seldarel.movie.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that either expands or collapses a view by changing its height.
 */
class ExpandAnimation extends Animation {
    private final View target;
    private final int startHeight;
    private final int endHeight;
    final ExpandableTextView expandableView;

    public ExpandAnimation(ExpandableTextView expandableTextView, View target, int startHeight, int endHeight) {
        this.expandableView = expandableTextView;
        this.target = target;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        // The duration is read once here, so changing animationDuration afterwards does not affect
        // an animation already built.
        setDuration(expandableTextView.animationDuration);
    }

    /**
     * 缩放在这进行
     * @param interpolatedTime
     * @param t
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
         /* 1️⃣（这里只控制扩展目标View的高度，target是ExpandableTextView中要扩展动画的View）*/
        int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);

        /* 2️⃣ setMaxHeight */
        expandableView.contentTextView.setMaxHeight(newHeight - expandableView.textHeightOffset);

        /* 3️⃣ alpha动画 */
        if (Float.compare(expandableView.animAlphaStart, 1.0f) != 0) {
            // Alpha moves from animAlphaStart to 1 over the run; with animAlphaStart 0.4 at
            // interpolatedTime 0.5 it is 0.4 + 0.5 × 0.6 = 0.7.
            ExpandableTextView.applyAlphaAnimation(expandableView.contentTextView, (expandableView.animAlphaStart + interpolatedTime * (1.0f - expandableView.animAlphaStart)));
        }

        /* 4️⃣requestLayout */
        target.getLayoutParams().height = newHeight;
        // Writing the layout params height alone does not resize the view; the layout pass
        // requested here applies it. For example, start 100 and end 300 at time 0.5 gives 200.
        target.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the framework that this animation changes the view's bounds and not
        // just how it is drawn.
        return true;
    }
}
