/*
 * Tweens a PinchImageView's transform matrix from a start matrix to an end matrix. Each frame
 * blends all nine entries linearly by the animated fraction. It writes the result into the view's
 * transformMatrix, calls dispatchMatrixChanged and invalidates so the view redraws. The short
 * constructor uses a 200 ms duration.
 */
package com.seldarel.movie.widget;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

class MatrixAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    /**
     * start position and matrix of the animation.
     **/
    private float[] startValues = new float[9];
    /**
     * end position and matrix of the animation.
     **/
    private float[] endValues = new float[9];
    /** The current value. */
    private float[] currentValues = new float[9];

    /** target of this animation.*/
    final PinchImageView target;

    public MatrixAnimator(PinchImageView imageView, Matrix start, Matrix end, long duration) {
        this.target = imageView;
        setFloatValues(0, 1);
        setDuration(duration);
        addUpdateListener(MatrixAnimator.this);

        // The matrices are copied into arrays here, so changing start or end afterwards has no
        // effect on a running animation.
        start.getValues(startValues);
        end.getValues(endValues);
    }


    public MatrixAnimator(PinchImageView imageView, Matrix start, Matrix end) {
        this(imageView, start, end, 200L);

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float p = (Float) animation.getAnimatedValue();
        for (int i = 0; i < 9; ++i) {
            // Each entry blends on its own; a start scale of 1 and an end scale of 3 give 2 at p =
            // 0.5.
            currentValues[i] = startValues[i] + (endValues[i] - startValues[i]) * p;
        }
        target.transformMatrix.setValues(currentValues);
        target.dispatchMatrixChanged();
        target.invalidate();
    }
}
