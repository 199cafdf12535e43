/*
 * Drives a fling glide on a PinchImageView. Each frame moves the image by the current velocity
 * pair and then damps both parts by 0.9. The glide stops once a move fails or the remaining speed
 * drops below 1.
 */
package com.seldarel.movie.widget;

import android.animation.ValueAnimator;

class InertiaAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    final PinchImageView target;
    private float[] values;

    public InertiaAnimator(PinchImageView imageView, float velocityX, float velocityY) {
        this.target = imageView;
        setFloatValues(0.0f, 1.0f);
        // The very long duration leaves stopping to the cancel in onAnimationUpdate.
        setDuration(1000000L);
        addUpdateListener(this);
        this.values = new float[] { velocityX, velocityY };
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        boolean moved = this.target.moveBy(this.values[0], this.values[1]);
        this.values[0] *= 0.9f;
        this.values[1] *= 0.9f;
        if ((!moved) || (MatrixUtils.distance(0.0f, 0.0f, this.values[0], this.values[1]) < 1.0f)) {
            valueAnimator.cancel();
        }
    }
}
