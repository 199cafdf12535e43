/*
 * RecyclerView decoration that pushes every item down by a fixed gap and draws nothing. The gap is
 * converted from dp to pixels once, in the constructor.
 */
package com.seldarel.activity;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ItemDecoration;
import android.support.v7.widget.RecyclerView.State;
import android.view.View;

class SearchSpacingDecoration extends ItemDecoration {
    final SearchActivity activity;

    private int spaceHeight;

    public SearchSpacingDecoration(SearchActivity activity, Context context, int dip) {
        this.activity = activity;
        // Pixels are dip times density, truncated: 8 dp at density 2.75 gives 22 px, and at 1.5
        // gives 12.
        spaceHeight = (int) (dip * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        // Only the top edge gets an offset, so the first item is also pushed down.
        outRect.set(0, spaceHeight, 0, 0);
    }

}
