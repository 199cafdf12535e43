/*
 * A Glide bitmap transformation that redraws the source into a bitmap of the same size with
 * rounded corners. It reuses a bitmap from the pool when one is available. The radius is given in
 * dp and is converted to pixels once, in the constructor.
 */
package com.seldarel.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private float radius;

    public RoundedCornersTransformation(Context context, int radius) {
        super(context);
        // Converts dp to pixels. For example, 8 dp at density 2.0 gives a radius of 16 px.
        this.radius = context.getResources().getDisplayMetrics().density * radius;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }

        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();

        // The output keeps the source size, so outWidth and outHeight play no part. A fresh bitmap
        // is created only when the pool has none to give.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The CLAMP shader maps the source pixels one to one onto the rounded rectangle drawn over
        // the full bitmap.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return bitmap;
    }

    @Override
    public String getId() {
        // The rounded pixel radius is part of the cache id, so different radii are cached
        // separately. For example, a 16 px radius gives the class name followed by "16".
        return getClass().getName() + Math.round(radius);
    }
}
