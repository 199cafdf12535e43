/*
 * Row holder that adds nothing to RecyclerView.ViewHolder, for rows that need no view fields.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlainViewHolder extends RecyclerView.ViewHolder {
  public PlainViewHolder(View itemView) {
    super(itemView);
  }
}
