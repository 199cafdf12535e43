/*
 * Draws a circular progress indicator: a ring of small dots, a full gray track circle, a colored
 * arc whose length follows the progress, and a dot at the arc rectangle's right edge. The
 * constructor scales sizes by screen density and builds the three paints. updateBounds recomputes
 * the square arc rectangle on every bounds change and again at the start of each draw. setProgress
 * turns a 0 to 1 fraction into a percentage and requests a redraw.
 */
package com.seldarel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public class CircularProgressDrawable extends Drawable {

    private int strokeWidth = 7;
    private int dotRadius = 2;
    private float progress = 0;
    private int dotColor = -1;
    private int progressColor = -1;
    private int trackColor = 0xffbbbbbb; // light gray
    /**
     * Canvas angles run clockwise from the 3 o'clock position, so 352 starts the track and the arc
     * 8 degrees above it.
     */
    private float startAngle = 352;
    private int padding = 28;

    private RectF bounds = new RectF();
    private RectF arcRect = new RectF();

    private Paint dotPaint;
    private Paint progressPaint;
    private Paint trackPaint;

    private Context context;

    public CircularProgressDrawable(Context context) {
        this.context = context;
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        // Converts the 7 dp default to pixels with rounding: at density 3, 3 * 7 + 0.5 = 21.5,
        // which truncates to 21.
        strokeWidth = (int) (metrics.density * strokeWidth + 0.5f);
        // The dot radius is density * 0.7 truncated, e.g. 2 at density 3, and replaces the field's
        // initial value.
        dotRadius = (int) (metrics.density * 0.7);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        // The track is thinner than the arc: 21 * 0.6 = 12.6 px at density 3.
        trackPaint.setStrokeWidth((float) (strokeWidth*0.6));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        updateBounds();
        // Order matters: drawDots sets dotPaint's color, which drawIndicator reuses for its end
        // dot. The arc is drawn last so it sits over the track.
        drawDots(canvas);
        drawTrack(canvas);
        drawIndicator(canvas);
    }

    private void drawIndicator(Canvas canvas) {
        progressPaint.setColor(progressColor);
        // A negative sweep draws counterclockwise from startAngle: progress 50 gives -180 degrees,
        // and 100 gives a full circle.
        float sweepAngle = -progress * 3.6f;
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, progressPaint);

        // draw the positioned dot
        int radius = (strokeWidth / 2);
        canvas.drawCircle(arcRect.right, bounds.centerY() - radius, radius, dotPaint);
    }

    private void drawTrack(Canvas canvas) {
        //paint light gray
        trackPaint.setColor(trackColor);
        canvas.drawArc(arcRect, startAngle, 360, false, trackPaint);
    }

    private void drawDots(Canvas canvas) {
        dotPaint.setColor(dotColor);
        // 190 steps of 2 degrees cover 380 degrees, so the last ten dots land on the positions of
        // the first ten.
        for (int r = 1; r <= 190; r++) {
            canvas.save();
            // rotate by 2 degrees per dot around the center of the bounds
            canvas.rotate(r * 2, getBounds().centerX(), getBounds().centerY());
            canvas.drawCircle(bounds.right - dotRadius * 2, bounds.centerY(), dotRadius, dotPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds();
    }

    /**
     * call on either bounds or progress has changed
     */
    private void updateBounds() {
        Rect bounds = getBounds(); //view rect
        int min = Math.min(bounds.height(), bounds.width()); // choose short edge
        this.bounds.set(bounds); //whole
        // The inset is padding + strokeWidth on each side of a square of the shorter edge,
        // measured from 0. A 300 x 400 bounds with inset 49 gives 49..251 in both directions.
        arcRect.set(padding + strokeWidth, padding + strokeWidth,
                min - (padding + strokeWidth), min - (padding + strokeWidth)); // arc
    }

    public int getInset() {
        return padding + strokeWidth;
    }

    public void setProgress(float progress) {
        // 0.42 becomes 42, and anything above 1 is capped at 100.
        this.progress = progress * 100;
        if (this.progress >= 100) {
            this.progress = 100;
        }
        invalidateSelf(); // repaint
    }

    @Override
    public void setAlpha(int i) {
        // Only the arc paint takes alpha and the color filter; the track and dots keep their own
        // settings.
        progressPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        progressPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return 1 - progressPaint.getAlpha();
    }
}
