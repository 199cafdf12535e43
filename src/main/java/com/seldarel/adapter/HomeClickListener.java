/*
 * Package-private callback for a tapped home row and its position.
 */
package com.seldarel.adapter;

import android.view.View;

interface HomeClickListener {
    public void onItemClick(View view, int position);
}
