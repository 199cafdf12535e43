/*
 * Applies a Bitmap transformation to an a_2 resource. If the resource holds a bitmap, the bitmap
 * transformation runs on it; otherwise, if it holds a gif, the gif transformation runs. A new b
 * wrapper is built only when the transformation returns a different resource. Otherwise the input
 * resource is returned unchanged.
 */
package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public class h implements Transformation<a_2> {
    private final Transformation<Bitmap> a;
    private final Transformation<com.bumptech.glide.load.resource.c.b> b;

    /**
     * @param bitmapPool A bitmap pool passed on to the gif transformation.
     * @param wrapped    A transformation that works with the bitmap or gif contained in
     *                   the resource.
     */
    public h(com.bumptech.glide.load.engine.a.e bitmapPool, Transformation<Bitmap> wrapped) {
        // The gif transformation is a c.f built around the same wrapped transformation and pool,
        // so both paths start from one Bitmap transformation.
        this(wrapped, new com.bumptech.glide.load.resource.c.f(wrapped, bitmapPool));
    }

    h(Transformation<Bitmap> bitmapTransformation,
      Transformation<com.bumptech.glide.load.resource.c.b> gifTransformation) {
        this.a = bitmapTransformation;
        this.b = gifTransformation;
    }

    @Override
    public Resource<a_2> transform(Resource<a_2> resource, int outWidth, int outHeight) {
        Resource<Bitmap> bitmapResource = resource.get().b();
        Resource<com.bumptech.glide.load.resource.c.b> gifResource = resource.get().c();

        Resource<Bitmap> transformed;
        // The bitmap wins: when both b() and c() are non-null, only a runs and the gif part is
        // carried over untouched.
        if (bitmapResource != null && a != null) {
            transformed = a.transform(bitmapResource, outWidth, outHeight);
            // An equal result means nothing changed, so the original resource is kept rather than
            // rewrapped.
            if (!bitmapResource.equals(transformed)) {
                a_2 callback = new a_2(transformed,
                        resource.get().c());
                resource = new b(callback);
            }
        } else if (gifResource != null && b != null) {
            Resource<com.bumptech.glide.load.resource.c.b> transformedGif =
                    b.transform(gifResource, outWidth, outHeight);
            if (!gifResource.equals(transformedGif)) {
                a_2 callback = new a_2(
                        resource.get().b() /*old bitmap */, transformedGif);
                resource = new b(callback);
            }
        } // else return the original resource.

        return resource;
    }

    @Override
    public String getId() {
        // The id comes from the bitmap transformation alone, which also underlies the gif
        // transformation built by the public constructor.
        return a.getId();
    }
}
