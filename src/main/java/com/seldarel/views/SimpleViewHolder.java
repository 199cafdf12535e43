package com.seldarel.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain holder for header and footer views, which are never bound.
 */
class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
