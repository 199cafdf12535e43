/*
 * Reports a click by position only; the implementer looks up the item.
 */
package com.seldarel.fragment;

/**
 * Tap on the advert at an adapter position of GoodsActivityFragment's list.
 */
interface AdvertClickListener {
    void onItemClick(int position);
}
