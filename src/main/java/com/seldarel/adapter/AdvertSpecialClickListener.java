package com.seldarel.adapter;

/**
 * Tap callback of the home screen's special advert grid (an AdvertAdapter listener).
 */
public interface AdvertSpecialClickListener extends ViewClickListener {
}
