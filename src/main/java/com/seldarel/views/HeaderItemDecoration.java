package com.seldarel.views;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * RecyclerView.ItemDecoration that takes care about the horizontal (LinearLayout) and grid (GridLayout) case.
 * !Order of adding decorators via addItemDecorator is crucial for calculation of the offsets! Therefore assure,
 * that HeaderItemDecoration is called first via addItemDecoration(decoration, 0).
 */
class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * If we have a linear layout, we span over 1 column,
     * otherwise over GridLayoutManager.getSpanCount columns
     */
    private int spanCount;
    /**
     * Offset of items to add. So we can offset the header by that amount
     */
    private int offset;

    final RecyclerViewHeader header;

    /**
     * @param header Header of the parent
     */
    public HeaderItemDecoration(RecyclerViewHeader header, RecyclerView.LayoutManager manager, int offset) {
        this.header = header;
        // Exact class comparison: subclasses of these managers leave spanCount at 0, so no item
        // gets the offset.
        if (manager.getClass() == LinearLayoutManager.class) {
            spanCount = 1;
        } else if (manager.getClass() == GridLayoutManager.class) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the first row, the first spanCount positions, is pushed to make room. For example,
        // with 3 spans positions 0 to 2 get it.
        int offsetToAdd = parent.getChildLayoutPosition(view) < spanCount ? offset : 0;
        // Read on every pass, so the space follows the header's current alignment.
        if (header.bottomAligned) {
            outRect.bottom = offsetToAdd;
        } else {
            outRect.top = offsetToAdd;
        }
    }

}
