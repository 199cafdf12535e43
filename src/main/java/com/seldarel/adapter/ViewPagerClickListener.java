package com.seldarel.adapter;

/**
 * Tap callback of the home screen's banner pager (an AdvertPagerAdapter listener).
 */
public interface ViewPagerClickListener extends AdvertClickListener {
}
