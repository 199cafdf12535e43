/*
 * Callback receiving a tapped banner row and its adapter position.
 */
package com.seldarel.adapter;

import android.view.View;

public interface BannerClickListener {
    public void onItemClick(View view, int position);
}
