/*
 * Stand-in for the Blurry image-blur library (jp.wasabeef:blurry), whose support-library builds
 * no registry serves any more (the served 4.x line needs AndroidX). Own small implementation of
 * the calls the app makes: with(context).radius(r).sampling(s).async().capture(view).into(image)
 * draws the view, scales it down by the sampling factor, box-blurs it with the radius and shows
 * the result in the image view.
 */
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public final class Blurry {
    private Blurry() {
    }

    public static Composer with(Context context) {
        return new Composer();
    }

    public static final class Composer {
        private int radius = 25;
        private int sampling = 1;
        private boolean async;

        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Composer sampling(int sampling) {
            this.sampling = Math.max(1, sampling);
            return this;
        }

        public Composer async() {
            this.async = true;
            return this;
        }

        public ImageComposer capture(View view) {
            return new ImageComposer(this, view);
        }
    }

    public static final class ImageComposer {
        private final Composer composer;
        private final View capture;

        ImageComposer(Composer composer, View capture) {
            this.composer = composer;
            this.capture = capture;
        }

        public void into(final ImageView target) {
            int w = Math.max(1, capture.getMeasuredWidth() / composer.sampling);
            int h = Math.max(1, capture.getMeasuredHeight() / composer.sampling);
            final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(1f / composer.sampling, 1f / composer.sampling);
            capture.draw(canvas);
            if (!composer.async) {
                target.setImageBitmap(blur(bitmap, composer.radius));
                return;
            }
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap result = blur(bitmap, composer.radius);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            target.setImageBitmap(result);
                        }
                    });
                }
            }).start();
        }
    }

    /** Two passes (rows, then columns) of a box blur of the given radius, in place. */
    static Bitmap blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            boxPass(pixels, w, h, radius, true);
            boxPass(pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxPass(int[] pixels, int w, int h, int r, boolean rows) {
        int lines = rows ? h : w;
        int length = rows ? w : h;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[rows ? l * w + i : i * w + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = line[k];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                pixels[rows ? l * w + i : i * w + l] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
