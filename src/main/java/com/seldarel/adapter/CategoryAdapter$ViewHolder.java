package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Holds the category label. CategoryAdapter wires the clicks on each bind, not this holder.
 */
class CategoryAdapter$ViewHolder extends RecyclerView.ViewHolder {

  @Bind(2131558682) TextView textView;

  final CategoryAdapter adapter;

  CategoryAdapter$ViewHolder(CategoryAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }

}
