/*
 * Callback shared by every PayMethodAdapter holder, reporting the tapped view and the row
 * position.
 */
package com.seldarel.adapter;

import android.view.View;

public interface OnPayMethodClickListener {

    public void onItemClick(View view, int position);
}
