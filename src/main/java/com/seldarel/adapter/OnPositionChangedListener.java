/*
 * Callback that receives a single int position when that position changes.
 */
package com.seldarel.adapter;

public interface OnPositionChangedListener {

    void onPositionChanged(int position);
}
