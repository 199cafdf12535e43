/*
 * Holds one image row for AdvertAdapter and forwards taps on the whole row to a ViewClickListener,
 * with the row's position at tap time.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.seldarel.R;

class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
    final AdvertAdapter adapter;
    public ImageView image;
    private ViewClickListener listener;

    public ImageViewHolder(AdvertAdapter adapter, View view, ViewClickListener listener) {
        super(view);
        this.adapter = adapter;
        image = (ImageView) view.findViewById(R.id.image);

        view.setOnClickListener(this);
        // The listener is fixed at construction, and a null one makes taps do nothing.
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, getPosition());
        }
    }
}
