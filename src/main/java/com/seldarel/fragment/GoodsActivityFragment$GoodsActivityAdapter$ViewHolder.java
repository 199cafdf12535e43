package com.seldarel.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;

/**
 * Holds one advert image. The whole row forwards taps to the adapter's shared click listener.
 */
public class GoodsActivityFragment$GoodsActivityAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.imageView)
        ImageView imageView;

        final GoodsActivityFragment$GoodsActivityAdapter adapter;

        private AdvertClickListener clickListener;

        public GoodsActivityFragment$GoodsActivityAdapter$ViewHolder(GoodsActivityFragment$GoodsActivityAdapter adapter,
                View itemView, AdvertClickListener clickListener) {
            super(itemView);
            this.adapter = adapter;
            // Must run before bindItemViewHolder reads imageView.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            // Uses the current adapter position rather than the one at bind time, so it follows
            // later list changes.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(position);
            }
        }
    }
