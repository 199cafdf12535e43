/*
 * Row holder for FilmListAdapter; the adapter fills its image field right after construction.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class FilmViewHolder extends RecyclerView.ViewHolder {

  ImageView image;

  public FilmViewHolder(View itemView) {
    super(itemView);
  }
}
