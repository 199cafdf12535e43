/*
 * Draws its drawable through a matrix that is rebuilt on every onDraw: first the centre-fit of the
 * drawable into the view, then transformMatrix. Touch events feed a ScaleGestureDetector (pinch
 * zoom capped at MAX_SCALE) and a GestureDetector (drag, fling, double tap); all of them change
 * transformMatrix and then invalidate. Only one animator runs at a time, because each new gesture
 * or animation cancels the previous ones. Temporary matrices and rects come from MatrixUtils and
 * are handed back to it once used.
 */
package com.seldarel.movie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view that fits its image in the view and lets the user zoom it with two fingers or a
 * double tap, drag it while zoomed and fling it (InertiaAnimator). Zooming out below the fitted
 * size animates back to it (MatrixAnimator). transformMatrix holds the user's zoom and offset on
 * top of the fitted image.
 */
public class PinchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** The user's zoom and offset, applied after fitting the image into the view. */
    Matrix transformMatrix = new Matrix();

    private MatrixAnimator matrixAnimator;
    private InertiaAnimator inertiaAnimator;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly, because this class's own setScaleType ignores every value.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Caps the zoom at MAX_SCALE. At scale 3 with a factor of 1.5, the result would be
                // 4.5, so the factor becomes 4/3 and the scale ends at exactly 4. There is no
                // lower cap here; a zoom below 1 is animated back when the finger lifts.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                }
                transformMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running zoom-back or fling, so the image follows the
                // finger right away.
                cancelAnimators();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging is ignored while a pinch is in progress, so the two detectors do not
                // both move the image.
                if (!scaleDetector.isInProgress()) {
                    moveBy(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings only run while zoomed in; the velocities are divided by 60 before they
                // are passed to InertiaAnimator.
                if (getScale() > 1f) {
                    inertiaAnimator = new InertiaAnimator(PinchImageView.this, velocityX / 60f, velocityY / 60f);
                    inertiaAnimator.start();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Matrix end = MatrixUtils.obtainMatrix();
                // Below 2x (with a small tolerance), the target is 2x around the tap point: from
                // scale 1 the factor is 2, and from 1.5 it is 4/3. At 2x or more, end is left as
                // obtainMatrix returned it.
                if (getScale() < DOUBLE_TAP_SCALE - 0.01f) {
                    end.set(transformMatrix);
                    float factor = DOUBLE_TAP_SCALE / getScale();
                    end.postScale(factor, factor, e.getX(), e.getY());
                }
                animateTo(end);
                MatrixUtils.recycleMatrix(end);
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Always MATRIX: the view places the image itself.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Java runs field initializers only after super() returns, so transformMatrix is still
        // null when the ImageView constructor sets a drawable.
        if (transformMatrix == null) {
            return; // called from ImageView's constructor
        }
        // A new drawable starts unzoomed, with no animation carrying over.
        cancelAnimators();
        transformMatrix.reset();
    }

    /** Current zoom relative to the fitted image. */
    public float getScale() {
        // Reads the first entry of MatrixUtils.getMatrixScale for transformMatrix. Zoom is only
        // ever applied with equal x and y factors.
        return MatrixUtils.getMatrixScale(transformMatrix)[0];
    }

    /**
     * Moves the image by dx/dy, but no further than keeps its edges on the view's edges (or
     * centred where it is smaller than the view). Returns false when it cannot move.
     */
    boolean moveBy(float dx, float dy) {
        RectF bounds = getImageBounds();
        if (bounds == null) {
            return false;
        }
        dx = limit(dx, bounds.left, bounds.right, getWidth());
        dy = limit(dy, bounds.top, bounds.bottom, getHeight());
        MatrixUtils.recycleRect(bounds);
        if (dx == 0 && dy == 0) {
            return false;
        }
        transformMatrix.postTranslate(dx, dy);
        invalidate();
        return true;
    }

    private static float limit(float d, float start, float end, int size) {
        // An image no wider than the view is centred, whatever d was asked for. An image spanning
        // 100..500 in a 1000px view gives (1000 − 400)/2 − 100 = 200, which moves it to 300..700.
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        // Otherwise the move is clamped so no gap opens at either edge. In a 1000px view, an image
        // at −200..1400 asked to move +300 gets +200, which puts its left edge at 0.
        if (start + d > 0) {
            d = -start;
        }
        if (end + d < size) {
            d = size - end;
        }
        return d;
    }

    /** MatrixAnimator calls this after each step; the view keeps no listeners to tell. */
    void dispatchMatrixChanged() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // The parent may intercept only when the image is at about fitted size and a single finger
        // is down. The 1.01 margin keeps a tiny leftover zoom from holding on to touches.
        boolean zoomed = getScale() > 1.01f || event.getPointerCount() > 1;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(zoomed);
        }
        int action = event.getActionMasked();
        // When the fingers lift with the image smaller than fitted, it animates back to the matrix
        // obtainMatrix returns.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < 1f) {
            Matrix identity = MatrixUtils.obtainMatrix();
            animateTo(identity);
            MatrixUtils.recycleMatrix(identity);
        }
        // Always true, so the view receives the whole gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Matrix matrix = getFitMatrix();
        if (matrix != null) {
            // postConcat applies transformMatrix after the fit, so the user's zoom and offset work
            // in view pixels.
            matrix.postConcat(transformMatrix);
            setImageMatrix(matrix);
            MatrixUtils.recycleMatrix(matrix);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Offsets are in view pixels, so a new size drops the zoom instead of leaving the image
        // misplaced.
        transformMatrix.reset();
    }

    private void animateTo(Matrix end) {
        // Only one animator may change transformMatrix at a time.
        cancelAnimators();
        matrixAnimator = new MatrixAnimator(this, transformMatrix, end);
        matrixAnimator.start();
    }

    private void cancelAnimators() {
        if (matrixAnimator != null) {
            matrixAnimator.cancel();
            matrixAnimator = null;
        }
        if (inertiaAnimator != null) {
            inertiaAnimator.cancel();
            inertiaAnimator = null;
        }
    }

    /** Fits the drawable centred into the view; null without a drawable or size. */
    private Matrix getFitMatrix() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Matrix matrix = MatrixUtils.obtainMatrix();
        RectF src = MatrixUtils.obtainRectWithBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = MatrixUtils.obtainRectWithBounds(0, 0, getWidth(), getHeight());
        // CENTER keeps the aspect ratio: a 200x100 drawable in a 1000x1000 view is scaled by 5 to
        // 1000x500, placed from y 250 to 750.
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        MatrixUtils.recycleRect(src);
        MatrixUtils.recycleRect(dst);
        // The caller must hand the matrix back with recycleMatrix, as onDraw and getImageBounds
        // do.
        return matrix;
    }

    private RectF getImageBounds() {
        Matrix matrix = getFitMatrix();
        if (matrix == null) {
            return null;
        }
        matrix.postConcat(transformMatrix);
        Drawable d = getDrawable();
        RectF bounds = MatrixUtils.obtainRectWithBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's rect through fit and zoom, giving the image's edges in view pixels;
        // moveBy recycles the rect.
        matrix.mapRect(bounds);
        MatrixUtils.recycleMatrix(matrix);
        return bounds;
    }
}
