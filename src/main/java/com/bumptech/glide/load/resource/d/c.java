/*
 * Decodes an image wrapper into an a_2 result that holds either a Bitmap resource or a gif
 * resource. decode borrows a byte array from a pool. It takes the stream path when the wrapper's
 * a() is non-null and the plain bitmap path otherwise, then returns the array in a finally block.
 * On the stream path f reads the header type and the stream is rewound. A GIF type tries the gif
 * decoder first. A null gif result, or any non-GIF type, falls back to the bitmap decoder over the
 * same rewound stream.
 */
package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * 解码得到 Bitmap 或 gif 资源
 */
public class c implements ResourceDecoder<com.bumptech.glide.load.b.h, a_2> {
    /**
     * Default e and d instances passed in by the public constructor; being static, they are shared
     * by every object built that way.
     */
    private static final e a = new e();
    private static final d b = new d();

    private final ResourceDecoder<com.bumptech.glide.load.b.h, Bitmap> c;
    private final ResourceDecoder<InputStream, com.bumptech.glide.load.resource.c.b> d;
    private final com.bumptech.glide.load.engine.a.e e;
    private final e f;
    private final d g;
    /**
     * Cached id, built on the first getId call and returned as is afterwards.
     */
    private String h;

    public c(ResourceDecoder<com.bumptech.glide.load.b.h, Bitmap> bitmapDecoder,
             ResourceDecoder<InputStream, com.bumptech.glide.load.resource.c.b> gifDecoder,
             com.bumptech.glide.load.engine.a.e bitmapPool) {
        // Uses the static defaults; the package-private constructor lets other e and d instances
        // be injected instead.
        this(bitmapDecoder, gifDecoder, bitmapPool, a, b);
    }

    c(ResourceDecoder<com.bumptech.glide.load.b.h, Bitmap> bitmapDecoder,
      ResourceDecoder<InputStream, com.bumptech.glide.load.resource.c.b> gifDecoder,
      com.bumptech.glide.load.engine.a.e bitmapPool,
      e headerParser, d streamFactory) {
        this.c = bitmapDecoder;
        this.d = gifDecoder;
        this.e = bitmapPool;
        this.f = headerParser;
        this.g = streamFactory;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Resource<a_2> decode(com.bumptech.glide.load.b.h imageWrapper, int width, int height) throws IOException {
        // The array goes back to the pool in the finally block, so it is returned even when
        // decoding throws.
        final com.bumptech.glide.g.a_2 pool = com.bumptech.glide.g.a_2.a();
        final byte[] tempBytes = pool.b();
        a_2 result = null;
        try {
            result = a(imageWrapper, width, height, tempBytes);
        } finally {
            pool.a(tempBytes);
        }
        // A null decode result is returned as null instead of being wrapped in b.
        return result != null ? new b(result) : null;
    }

    private a_2 a(com.bumptech.glide.load.b.h imageWrapper, int width, int height, byte[] bytes) throws IOException {
        // Only the stream path uses the borrowed array; when a() is null the wrapper goes straight
        // to the bitmap decoder.
        return imageWrapper.a() != null ? b(imageWrapper, width, height, bytes)
                                        : b(imageWrapper, width, height);
    }

    private a_2 b(com.bumptech.glide.load.b.h imageWrapper, int width, int height, byte[] bytes)
            throws IOException {
        InputStream bis = g.a(imageWrapper.a(), bytes);
        // 标记前 2k,读取头部后重置
        bis.mark(2048);
        ImageHeaderParser.ImageType type = f.a(bis);
        bis.reset();

        a_2 result = null;
        // Only a GIF header tries the gif decoder.
        if (type == ImageHeaderParser.ImageType.GIF) {
            result = a(bis, width, height);
        }

        // 不是 gif 或 gif 解码失败时按 Bitmap 解码
        if (result == null) {
            // The new wrapper carries the rewound stream plus the original wrapper's b() value.
            com.bumptech.glide.load.b.h forBitmapDecoder =
                    new com.bumptech.glide.load.b.h(bis, imageWrapper.b());
            result = b(forBitmapDecoder, width, height);
        }
        return result;
    }

    private a_2 a(InputStream is, int width, int height) throws IOException {
        final Resource<com.bumptech.glide.load.resource.c.b> gifResource = d.decode(is, width, height);
        final a_2 result;
        if (gifResource != null) {
            com.bumptech.glide.load.resource.c.b drawable = gifResource.get();
            // When drawable.e() is above 1, for example 3, the gif resource is kept. At 1 or
            // below, drawable.b() is wrapped in a BitmapResource tied to the pool e and stored in
            // the bitmap slot instead.
            if (drawable.e() > 1) {
                result = new a_2(null, gifResource);
            } else {
                BitmapResource bitmapResource =
                        new BitmapResource(drawable.b(), e);
                result = new a_2(bitmapResource, null);
            }
        } else {
            result = null;
        }
        return result;
    }

    private a_2 b(com.bumptech.glide.load.b.h imageWrapper, int width, int height) throws IOException {
        // A null from the bitmap decoder yields null here, which makes decode return null.
        final Resource<Bitmap> bitmapResource = c.decode(imageWrapper, width, height);
        return bitmapResource != null ? new a_2(bitmapResource, null) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getId() {
        if (h == null) {
            // Joins the gif decoder's id and then the bitmap decoder's id, so ids "G" and "B" give
            // "GB".
            h = d.getId() + c.getId();
        }
        return h;
    }
}
