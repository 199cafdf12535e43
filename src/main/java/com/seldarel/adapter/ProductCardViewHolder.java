/*
 * Card row holder that looks up its layout, picture, title and price views once in the constructor
 * and makes the whole row clickable. Taps go to the ItemClickListener, if one was given, with the
 * tapped view and the holder's position from getPosition.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldarel.R;

public class ProductCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  final LinearLayout layout;
  final ImageView image;
  final TextView title;
  final TextView price;

 final GoodsAdapter2 adapter;
  private ItemClickListener clickListener;

  public ProductCardViewHolder(GoodsAdapter2 adapter, View itemView, ItemClickListener listener) {
    super(itemView);
    this.adapter = adapter;
    this.layout = (LinearLayout) itemView.findViewById(R.id.ll_guess_like);
    this.image = (ImageView) itemView.findViewById(R.id.iv_good_pic);
    this.title = (TextView) itemView.findViewById(R.id.tv_good_title);
    this.price = (TextView) itemView.findViewById(R.id.tv_good_price);
    itemView.setOnClickListener(this);
    this.clickListener = listener;
  }

  @Override public void onClick(View v) {
    if (clickListener != null) {
      // v is always the row itself, since only itemView gets this handler.
      clickListener.onItemClick(v, getPosition());
    }
  }

}
