/*
 * Given to a GridLayoutManager over a LoadMoreWrapperAdapter: header and footer positions return
 * spanCount so that they fill a row, and every other position takes one span. spanCount should
 * match the layout manager's.
 */
package com.seldarel.common;

import android.support.v7.widget.GridLayoutManager;

import com.seldarel.adapter.LoadMoreWrapperAdapter;

/**
 * Header and footer rows of the wrapper take the whole row, goods one span each.
 */
public class GoodsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final LoadMoreWrapperAdapter adapter;
    private final int spanCount;

    public GoodsSpanSizeLookup(LoadMoreWrapperAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isHeader(position) || adapter.isFooter(position) ? spanCount : 1;
    }
}
