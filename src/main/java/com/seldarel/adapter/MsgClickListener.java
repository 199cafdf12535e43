/*
 * Callback receiving a tapped message row and its adapter position.
 */
package com.seldarel.adapter;

import android.view.View;

public interface MsgClickListener {
    public void onItemClick(View view, int position);
}
