/*
 * Reserves a constant top gap for each item. The constructor multiplies the dp value by the
 * display density and drops any fraction, and getItemOffsets hands that value back for all
 * positions.
 */
package com.seldarel.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds a gap (given in dp) above every item of the GoodsActivityFragment list and draws nothing.
 */
class SpacingDecoration extends RecyclerView.ItemDecoration {
    final GoodsActivityFragment fragment;

    private int spaceHeight;

    public SpacingDecoration(GoodsActivityFragment fragment, Context context, int dip) {
        this.fragment = fragment;
        // Example: 10 dp at density 3 gives 30 px.
        spaceHeight = (int) (dip * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, spaceHeight, 0, 0);
    }
}
