/*
 * Receives the adapter position and the row view when a list row is tapped.
 */
package com.seldarel.movie.base;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(int position, View item);
}
