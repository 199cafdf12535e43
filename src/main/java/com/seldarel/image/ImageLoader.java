package com.seldarel.image;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldarel.R;
import com.seldarel.views.RoundedCornersTransformation;

/**
 * 图片加载器
 */
public class ImageLoader {

    public static void loadImage(final Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.default_pic).error(R.mipmap.default_pic).into(imageView);
    }

    public static void loadImage(final FragmentActivity context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.default_pic).error(R.mipmap.default_pic).into(imageView);
    }

    public static void loadImage(final Fragment context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.default_pic).error(R.mipmap.default_pic).into(imageView);
    }

    /**
     * The given drawable is the placeholder and the error image, and the image is not faded in
     * (a CircleImageView can't draw the fade).
     */
    public static void loadImageSized(final Fragment context, String url, ImageView imageView, int size) {
        Glide.with(context).load(url).placeholder(size).error(size).dontAnimate().into(imageView);
    }

    /**
     * 圆角imageview
     */
    public static void loadImageTransformed(final Context context, String url, RoundedCornersTransformation transformation, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.default_pic).error(R.mipmap.default_pic).transform(transformation).into(imageView);
    }

    /**
     * Unlike the other overloads, no placeholder or error image is set here.
     */
    public static void loadImageSimple(final Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .into(imageView);
    }
}
