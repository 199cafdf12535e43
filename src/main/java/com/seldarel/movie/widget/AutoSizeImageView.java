/*
 * Measures an ImageView so its width follows the drawable's aspect ratio at the height the parent
 * offers. When there is no drawable, or its intrinsic width is not positive, normal ImageView
 * measuring applies instead.
 */
package com.seldarel.movie.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 根据图片宽高自适应的ImageView
 */
public class AutoSizeImageView extends ImageView {

    public AutoSizeImageView(Context context) {
        this(context, null);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0) {
            // Only the size part of the height spec is read, whatever its mode.
            int h = View.MeasureSpec.getSize(heightMeasureSpec);
            // Width scales with that height: a 200x100 drawable measured at height 300 gets width
            // 200 * 300 / 100 = 600, with integer division truncating any fraction.
            int w = d.getIntrinsicWidth() * h / d.getIntrinsicHeight();
            setMeasuredDimension(w, h);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }
}
