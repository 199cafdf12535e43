/*
 * Shows advert images in a RecyclerView: each row inflates the home advert header layout into an
 * ImageViewHolder, and binding loads that advert's picture URL into the holder's image through
 * ImageLoader. The advert list and context come from the constructor, and the click listener is
 * handed to each holder as it is created.
 */
package com.seldarel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.R;
import com.seldarel.image.ImageLoader;
import com.seldarel.models.AdvertsBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdvertAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    private ViewClickListener listener;

    private WeakReference<Context> contextRef;
    private List<AdvertsBean> adverts;

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AdvertAdapter(Context context, List<AdvertsBean> adverts) {
        this.adverts = adverts;
        contextRef = new WeakReference<>(context);
    }

    /**
     * Holders created before this call keep the listener they were given, so set it before the
     * list lays out its rows.
     */
    public void setListener(ViewClickListener listener) {
        this.listener = listener;
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_ad_recycler_head, null);
        return new ImageViewHolder(AdvertAdapter.this, layout, listener);
    }

    public void bindHolder(ImageViewHolder holder, int position) {
        String picUrl = adverts.get(position).getPicUrl();
        // With no URL nothing is loaded, so a recycled holder keeps the image it showed before.
        if (picUrl != null) {
            ImageLoader.loadImage(contextRef.get(), picUrl, holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return adverts.size();
    }

}
