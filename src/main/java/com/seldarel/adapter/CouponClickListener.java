/*
 * Callback receiving a tapped coupon row and its adapter position.
 */
package com.seldarel.adapter;

import android.view.View;

public interface CouponClickListener {
    public void onItemClick(View view, int position);
}
