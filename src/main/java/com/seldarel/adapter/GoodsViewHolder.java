/*
 * Plain holder for a goods row's picture and name views, which GoodsAdapter fills in right after
 * inflating the row.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class GoodsViewHolder extends RecyclerView.ViewHolder {
    ImageView picture;
    TextView nameText;

    public GoodsViewHolder(View itemView) {
        super(itemView);
    }
}
