package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Goods row holder. The whole item view is the click target, and clicks are reported by position
 * only.
 */
public class GoodsListAdapter$GoodsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnPositionChangedListener listener;

        @Bind(2131558683)
        ImageView goodsPic;
        @Bind(2131558684)
        TextView goodsTitle;
        @Bind(2131558685)
        TextView goodsPrice;
        @Bind(2131558687)
        TextView goodsSalesVolume;

        GoodsListAdapter$GoodsItemViewHolder(View itemView, OnPositionChangedListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Reports the current adapter position, not the one at bind time. The listener is
            // called without a null check; a tap before the next layout after a change is ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onPositionChanged(position);
            }
        }

    }
