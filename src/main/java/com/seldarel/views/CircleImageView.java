/*
 * Clips the normal ImageView drawing to a circle centred in the view. The circle is recomputed on
 * every draw, so size changes need no extra handling.
 */
package com.seldarel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cut to the largest centred circle.
 */
public class CircleImageView extends ImageView {

    /**
     * Reused across draws so no Path is allocated per frame.
     */
    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
        // Runs after super, so it replaces any scaleType from XML and makes the image fill the
        // bounds under the clip.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        clip.reset();
        // The radius follows the shorter side. A 200x100 view gets a circle of radius 50 centred
        // at (100, 50).
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
