/*
 * Binds a list of adverts to RecyclerView rows inflated from banner_adapter_item, each showing a
 * picture and a title. Each holder is given the click listener when it is created, so clicks reach
 * whatever listener was set when that row's holder was built.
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

public class BannerAdapter extends RecyclerView.Adapter<BannerViewHolder> {
    private WeakReference<Context> contextRef;
    private BannerClickListener listener;
    private List<AdvertsBean> items;

    public BannerAdapter(Context context, List<AdvertsBean> items) {
        this.items = items;
        contextRef = new WeakReference<>(context);
    }

    /**
     * Call this before the list first lays out its rows: holders created earlier keep the listener
     * they were built with.
     */
    public void setListener(BannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_adapter_item, null);
        return new BannerViewHolder(this, view, listener);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, final int position) {
        String url = items.get(position).getPicUrl();
        // A null picture URL skips the image load; the title is still set.
        if (null != url) {
            ImageLoader.loadImage(contextRef.get(), url, holder.image);
        }
        holder.titleText.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
