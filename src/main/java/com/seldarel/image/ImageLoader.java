package com.seldarel.image;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.seldarel.views.RoundedCornersTransformation;

/**
 * 图片加载器
 */
public class ImageLoader {

    public static void loadImage(final Context context, String url, ImageView imageView) {
        e_2.b(context).a(url).a(2130903060).b(2130903060).a(imageView);
    }

    public static void loadImage(final FragmentActivity context, String url, ImageView imageView) {
        e_2.a(context).a(url).a(2130903060).b(2130903060).a(imageView);
    }

    public static void loadImage(final Fragment context, String url, ImageView imageView) {
        e_2.a(context).a(url).a(2130903060).b(2130903060).a(imageView);
    }

    /**
     * The size argument is passed to a() and b() in place of the fixed value the other overloads
     * use, and d() is added.
     */
    public static void loadImageSized(final Fragment context, String url, ImageView imageView, int size) {
        e_2.a(context).a(url).a(size).b(size).d().a(imageView);
    }

    /**
     * 圆角imageview
     */
    public static void loadImageTransformed(final Context context, String url, RoundedCornersTransformation transformation, ImageView imageView) {
        e_2.b(context).a(url).a(2130903060).b(2130903060).a(transformation).a(imageView);
    }

    /**
     * Unlike the other overloads, a() and b() are not called here.
     */
    public static void loadImageSimple(final Context context, String url, ImageView imageView) {
        e_2.b(context).a(url)
                .a(imageView);
    }
}
