/*
 * Supplies one page per URL to the gallery's ViewPager. Each page is a new FrameLayout holding a
 * centred "加载中..." label and a full-size PinchImageView that Glide fills. The page itself is
 * returned as the key object, which isViewFromObject compares by identity. destroyItem removes the
 * page from the container.
 */
package com.seldarel.movie.module.details;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldarel.movie.widget.PinchImageView;

import java.util.List;

public class ImageGalleryPagerAdapter extends PagerAdapter {

    private List<String> imageUrls;

    final ImageGalleryMovieActivity activity;

    public ImageGalleryPagerAdapter(ImageGalleryMovieActivity activity, Context context, List<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout frameLayout = new FrameLayout(container.getContext());
        frameLayout.setLayoutParams(params);

        PinchImageView imageView = new PinchImageView(container.getContext());

        TextView textView = new TextView(container.getContext());
        textView.setText("加载中...");
        textView.setTextColor(0x66999999);

        FrameLayout.LayoutParams pp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        pp2.gravity = Gravity.CENTER;

        frameLayout.addView(textView, pp2);
        // The image view is added after the label, so it draws on top and covers the label once an
        // image is shown.
        frameLayout.addView(imageView);

        // Loads through the activity's shared request manager, so these requests are paused along
        // with the gallery's on destroy.
        activity.glideRequests.load(imageUrls.get(position)).into(imageView);


        container.addView(frameLayout);
        return frameLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

}
