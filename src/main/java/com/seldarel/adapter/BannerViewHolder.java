/*
 * Holds a banner row's image and title views and routes taps on the whole row to a
 * BannerClickListener.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.R;

class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final BannerAdapter adapter;
    public ImageView image;
    public TextView titleText;
    private BannerClickListener listener;

    public BannerViewHolder(BannerAdapter adapter, View view, BannerClickListener listener) {
        super(view);
        this.adapter = adapter;
        image = (ImageView) view.findViewById(R.id.banner_image);
        titleText = (TextView) view.findViewById(R.id.title);

        view.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            // getPosition gives the row's position when it is tapped, so the index stays right
            // after items move; a null listener drops the tap.
            listener.onItemClick(v, getPosition());
        }
    }
}
