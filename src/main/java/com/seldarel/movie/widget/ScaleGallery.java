package com.seldarel.movie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.Gallery;

/**
 * A Gallery that draws each child smaller and scaled about its own centre, by its distance from
 * the gallery centre, and outlines the centred child. Selections go to an OnIndexSelectedListener.
 * When a tapped item is not already selected, the selections that pass by while the gallery
 * scrolls to it are held back until that position arrives. Flings are slowed before Gallery
 * handles them.
 */
public class ScaleGallery extends Gallery {
    public static final String TAG = ScaleGallery.class.getSimpleName();
    public int lastScrollX;
    /**
     * -1 means no tapped target is pending; otherwise only a selection at this position is
     * forwarded, and the value then returns to -1.
     */
    int pendingPosition = -1;
    OnIndexSelectedListener itemSelectedListener;
    /**
     * Re-posts itself every 5 ms until two checks in a row see the same scrollX, then logs the
     * settled selected position.
     */
    Runnable scrollCheckRunnable = new Runnable() {
        public void run() {
            if (getScrollX() == lastScrollX) {
                removeCallbacks(scrollCheckRunnable);
                System.out.println(TAG + " onItemSelected SCROLL_STATE_IDLE=" + getSelectedItemPosition());
            } else {
                postDelayed(this, 5);
            }
            lastScrollX = getScrollX();
        }
    };
    private int galleryCenterX;
    private Transformation transformation = new Transformation();
    private Matrix matrix = new Matrix();
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleGallery(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        borderPaint.setStyle(Paint.Style.STROKE);
        setAnimationDuration(300);
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // With nothing pending, every selection is forwarded to the listener.
                if (pendingPosition < 0) {
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onIndexSelected(position);
                    }
                    System.out.println(TAG + " onItemSelected position=" + position);
                } else if (position == pendingPosition) {
                    pendingPosition = -1;
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onIndexSelected(position);
                    }
                    System.out.println(TAG + " onItemSelected position=" + position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tapping the already selected item clears any pending target; tapping another
                // item stores it, so selections passed while scrolling there are ignored.
                pendingPosition = position == getSelectedItemPosition() ? -1 : position;
            }
        });
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Horizontal velocity is scaled to 4/13 and vertical to 1/2, so 1300 px/s sideways becomes
        // 400 px/s.
        return super.onFling(e1, e2, velocityX * 4 / 13, velocityY * 4 / 8);
    }

    /**
     * Centre of the content area, with the paddings taken out, measured from the left edge.
     */
    private int getGalleryCenterX() {
        // For example, width 1000 with left padding 20 and right padding 40 gives (1000 − 60) / 2
        // + 20 = 490.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    private static int getViewCenterX(View view) {
        return view.getLeft() + view.getWidth() / 2;
    }

    protected boolean applyScaleTransform(View view, Transformation t) {
        galleryCenterX = getGalleryCenterX();
        int viewCenter = getViewCenterX(view);
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        // 根据view中心点到gallery中心点的距离得到缩放比例 和 透明度
        float px = 1 - Math.abs((galleryCenterX - viewCenter) * 1f / galleryCenterX * 0.7f);
        if (px < 0.8f) {
            px = 0.8f;
        }
        // Children scaled above 0.95 get alpha 1; the rest get half their scale, between 0.4 and
        // 0.475.
        final float alpha = px > 0.95f ? 1f : 0.5f * px;
        // 应用缩放比例和透明度
        final Matrix matrix2 = t.getMatrix();
        t.setAlpha(alpha);
        int viewHeight = view.getHeight();
        int viewWidth = view.getWidth();
        // 缩放图片
        matrix.reset();
        matrix.setScale(px, px);
        // The translation keeps the scaled child centred in its own box; a 200 px wide child at
        // 0.8 shifts right by 20.
        matrix.postTranslate(viewWidth * (1.0f - px) / 2.0f, viewHeight * (1.0f - px) / 2.0f);

        float[] p = new float[9];
        matrix.getValues(p);

        // The matrix is in the child's local coordinates, so drawChild must move the canvas to the
        // child's top-left before applying it.
        matrix2.postConcat(matrix);
        return true;
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        galleryCenterX = getGalleryCenterX();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int status = canvas.save();
        if (applyScaleTransform(child, transformation)) {
            int px = child.getLeft();
            int py = child.getTop();
            // Translating to the child's origin, concatenating, then translating back applies the
            // scale about the child's box instead of the gallery's origin.
            canvas.translate(px, py);
            canvas.concat(transformation.getMatrix());
            canvas.translate(-px, -py);
        }
        boolean result = super.drawChild(canvas, child, drawingTime);
        galleryCenterX = getGalleryCenterX();
        // Only a child whose centre is within 1 px of the gallery centre gets the 2 px white
        // outline, drawn while the scale is still on the canvas.
        if (Math.abs(galleryCenterX - getViewCenterX(child)) < 1) {
            borderPaint.setColor(0xffffffff);
            borderPaint.setStrokeWidth(2);
            RectF rect = new RectF(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            canvas.drawRect(rect, borderPaint);
        }
        // Restoring to the saved count drops this child's translation and scale before the next
        // child is drawn.
        canvas.restoreToCount(status);
        return result;
    }

    public void setItemSelectedListener(OnIndexSelectedListener l) {
        itemSelectedListener = l;
    }
}
