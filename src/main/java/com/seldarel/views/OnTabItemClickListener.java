/*
 * A callback given the tapped tab's TextView and its zero-based index, as TextTabLayout.onClick
 * passes them.
 */
package com.seldarel.views;

import android.widget.TextView;

public interface OnTabItemClickListener {
    public void onItemClick(TextView view, int pos);
}
