/*
 * Paints a filled rectangle as wide as the bounds and `height` pixels tall, ending at the bottom
 * edge.
 */
package com.seldarel.movie.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws a bar of the given colour and height (dp) along the bottom of its bounds.
 */
class TabUnderlineDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;

    TabUnderlineDrawable(View owner, int color, int heightDp) {
        paint.setColor(color);
        // Rounds to whole pixels: 3dp at density 1.5 is 4.5 + 0.5, which gives 5px. The owner view
        // is only used to look up its resources.
        height = (int) (heightDp * owner.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawRect(b.left, b.bottom - height, b.right, b.bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever colour or alpha is set.
        return PixelFormat.TRANSLUCENT;
    }
}
