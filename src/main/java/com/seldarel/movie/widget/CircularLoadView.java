/*
 * Draws a looping loading spinner: a light grey ring with a white 100-degree arc that sweeps round
 * once per second. onMeasure fixes the drawing square as the smaller measured side. A
 * ValueAnimator created in beginLoading writes startAngle and invalidates, so onDraw repaints the
 * arc at the new angle. Attaching to a window or becoming visible starts the animation, and
 * detaching or any other visibility stops it.
 */
package com.seldarel.movie.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 带动画的圆形绘制读取布局
 */
public class CircularLoadView extends View {
    private float size = 0;
    private float inset = 0;
    private Paint paint;
    ValueAnimator animator;
    float startAngle = 0;
    RectF arcBounds = new RectF();

    public CircularLoadView(Context context) {
        this(context, null);
    }

    public CircularLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularLoadView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The circle fits the smaller measured side, so 120x80 gives a size of 80, drawn from the
        // top-left corner rather than centred.
        if (getMeasuredWidth() > getMeasuredHeight()) {
            size = getMeasuredHeight();
        } else {
            size = getMeasuredWidth();
        }
        // The inset pulls the 8 px stroke in from the edges; with a size of 80 the ring radius is
        // 40 - 5 = 35.
        inset = 5;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        beginLoading();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also runs when an ancestor's visibility changes, and only VISIBLE restarts the
        // spinner.
        if (visibility == VISIBLE) {
            beginLoading();
        } else {
            stopLoading();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One Paint is shared, so its colour is set before each of the two draws.
        paint.setColor(0xffdddddd);
        canvas.drawCircle(size / 2, size / 2, size / 2 - inset, paint);
        paint.setColor(0xffffffff);
        arcBounds = new RectF(inset, inset, size - inset, size - inset);
        // The arc spans 100 degrees from startAngle, and with useCenter false only the curve is
        // drawn, not a wedge.
        canvas.drawArc(arcBounds, startAngle, 100, false, paint);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(8);
    }

    public void beginLoading() {
        // Stopping first means a repeated call, such as attach followed by a visibility change,
        // does not leave the old animator running beside the new one.
        stopLoading();
        animateBetween(0, 1, 1000);
    }

    public void stopLoading() {
        if (animator != null) {
            clearAnimation();
            // The repeat count is dropped to 0 before cancelling so the infinite animator stops
            // instead of looping.
            animator.setRepeatCount(0);
            animator.cancel();
            animator.end();
        }
    }

    private ValueAnimator animateBetween(float fromValue, float toValue,
                                         long duration) {
        animator = ValueAnimator.ofFloat(fromValue, toValue);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // The animator runs at a linear rate and restarts from 0 each second until stopLoading is
        // called.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                // Progress from 0 to 1 maps to degrees, so 0.25 gives a start angle of 90, then a
                // redraw is requested.
                startAngle = value * 360;
                invalidate();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        if (!animator.isRunning())
            animator.start();
        return animator;
    }
}
