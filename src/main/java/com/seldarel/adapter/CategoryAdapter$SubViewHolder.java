package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 分类 视图holder
 */
class CategoryAdapter$SubViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  @Bind(2131558511) ImageView imageView;
  @Bind(2131558682) TextView textView;

  final CategoryAdapter adapter;

  /**
   * Binds the views and makes the whole row clickable. The adapter reference gives access to
   * categoryList and the listener.
   */
  CategoryAdapter$SubViewHolder(CategoryAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
    itemView.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    // Indexes categoryList, the list filled by setDisplayedCategories, not categories.
    int position = getAdapterPosition();
    if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
      adapter.listener.onGoodsClassClick(adapter.categoryList.get(position), position);
    }
  }
}
