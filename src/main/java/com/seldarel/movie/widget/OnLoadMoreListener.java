package com.seldarel.movie.widget;

/**
 * Called by RecyclerViewEx when the list is scrolled to its last item and no load is running.
 */
public interface OnLoadMoreListener {
    void onConfirm();
}
