/*
 * Callback for a tapped row, given the clicked view and its position.
 */
package com.seldarel.adapter;

import android.view.View;

interface ItemClickListener {
  void onItemClick(View view, int position);
}
