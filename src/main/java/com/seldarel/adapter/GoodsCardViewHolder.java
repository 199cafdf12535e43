/*
 * Holds the four card views that GoodsCardAdapter fills, each assigned by the adapter in
 * createHolder right after construction.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class GoodsCardViewHolder extends RecyclerView.ViewHolder {

  ImageView image;
  TextView title;
  TextView price;
  TextView originalPrice;

  public GoodsCardViewHolder(View itemView) {
    super(itemView);
  }
}
