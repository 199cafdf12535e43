/*
 * Supplies a ViewPager with one image page per advert, building each page on demand and loading
 * the advert's picture URL into it. The pager calls instantiateItem and destroyItem as pages come
 * and go. isViewFromObject matches pages by identity because the object returned for a page is the
 * view itself. A click on any page is forwarded, with that page's position, to the listener set
 * through setListener.
 */
package com.seldarel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldarel.image.ImageLoader;
import com.seldarel.models.AdvertsBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdvertPagerAdapter extends PagerAdapter {
    /**
     * Held weakly so the adapter does not keep the context alive; get() returns null once it has
     * been collected.
     */
    WeakReference<Context> contextRef;
    List<AdvertsBean> adverts;
    AdvertClickListener listener;

    public AdvertPagerAdapter(Context context, List<AdvertsBean> list) {
        contextRef = new WeakReference<>(context);
        adverts = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        return adverts.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A fresh view is made for each instantiation, so a page that was destroyed is rebuilt and
        // its image loaded again.
        final ImageView imageView = new ImageView(contextRef.get());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(contextRef.get(), adverts.get(position).getPicUrl(), imageView);
        ((ViewPager) container).addView(imageView, 0);
        // The listener field is read at click time, so a listener set after the page was built
        // still receives the click, and clicks are ignored while it is null.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(imageView, position);
                }
            }
        });
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (ImageView) object;
    }

    public void setListener(AdvertClickListener listener) {
        this.listener = listener;
    }
}
