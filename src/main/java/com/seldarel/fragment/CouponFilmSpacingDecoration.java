/*
 * Computes the gap once, at construction, as dip times screen density truncated toward zero, then
 * returns it as a top offset for every item, the first one included. Example: dip 6 at density 3.0
 * gives 18 pixels; dip 5 at density 2.75 gives 13.75, stored as 13.
 */
package com.seldarel.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ItemDecoration;
import android.support.v7.widget.RecyclerView.State;
import android.view.View;

/**
 * Adds space pixels above every film coupon, and draws nothing.
 */
class CouponFilmSpacingDecoration extends ItemDecoration {
    final CouponFilmFragment fragment;

    private int space;

    public CouponFilmSpacingDecoration(CouponFilmFragment fragment, Context context, int dip) {
        this.fragment = fragment;
        space = (int) (dip * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        outRect.set(0, space, 0, 0);
    }
}
