/*
 * Callbacks from CouponHolder: one for a tap on a coupon row, one for a tap on its use button
 * along with the coupon bean.
 */
package com.seldarel.adapter;

import android.view.View;

import com.seldarel.models.FilmCouponBean;

public interface OnCouponClickListener {

    public void onItemClick(View view, int position);

    public void onButtonClick(View view, FilmCouponBean bean, int position);
}
