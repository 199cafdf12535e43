/*
 * Adds only a constructor, so all measuring and layout are LinearLayoutManager's own. The wrapping
 * relies on its auto-measure.
 */
package com.seldarel.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear twin of FullyGridLayoutManager, for a RecyclerView inside a ScrollView: the RecyclerView
 * wraps all of its items, which LinearLayoutManager's auto-measure does when the height is
 * unbounded.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
