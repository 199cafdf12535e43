/*
 * Callback receiving a tapped view and its position, used by image rows.
 */
package com.seldarel.adapter;

import android.view.View;

public interface ViewClickListener {
    public void onItemClick(View view, int position);
}
