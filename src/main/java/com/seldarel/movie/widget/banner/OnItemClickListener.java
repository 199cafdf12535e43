/*
 * Callback that BannerPagerAdapter calls from a page's click handler.
 */
package com.seldarel.movie.widget.banner;

/**
 * Called with the position and item of the banner page that was tapped.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
