/*
 * Offsets each row from the one above by a fixed pixel height, converted from dp at construction.
 * The same top gap applies to every position, the first row included.
 */
package com.seldarel.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds a gap (given in dp) above every row of the GoodsListHFragment list and draws nothing.
 */
class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    final GoodsListHFragment fragment;

    private int spaceHeight;

    public SpaceItemDecoration(GoodsListHFragment fragment, Context context, int dip) {
        this.fragment = fragment;
        spaceHeight = (int) (dip * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top inset is set; left, right and bottom stay 0.
        outRect.set(0, spaceHeight, 0, 0);
    }
}
