/*
 * Callback that receives the tapped view and its position in an advert pager.
 */
package com.seldarel.adapter;

import android.view.View;

public interface AdvertClickListener {
    public void onItemClick(View view, int position);
}
